/*
 * Binds MainActivity's layout to its fields and routes clicks on four tab containers (headpage,
 * task, msg, mine) to its onViewClicked. The constructor looks up each id under the given source
 * view and stores the typed view on the target. For each container it also keeps the uncast view
 * in a field, so a listener can be added now and removed later. unbind reverses all of it and
 * clears target, so calls must come in order: construct once, then unbind at most once.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads a null here as bindings already
   * cleared.
   */
  protected T target;

  /**
   * This field and the three like it below hold the clickable containers only so unbind can detach
   * their listeners.
   */
  private View view2131624144;

  private View view2131624147;

  private View view2131624150;

  private View view2131624153;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids,
   * or holds one as another view type, fails here instead of leaving a field null.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainpageviewpager = Utils.findRequiredViewAsType(source, R.id.mainpageviewpager, "field 'mainpageviewpager'", ViewPager.class);
    target.imgHeadpage = Utils.findRequiredViewAsType(source, R.id.img_headpage, "field 'imgHeadpage'", ImageView.class);
    target.rdbHeadpage = Utils.findRequiredViewAsType(source, R.id.rdb_headpage, "field 'rdbHeadpage'", TextView.class);
    // One lookup serves both the field and the click handler; the uncast view is the one that
    // holds the listener.
    view = Utils.findRequiredView(source, R.id.ll_headpage, "field 'llHeadpage' and method 'onViewClicked'");
    target.llHeadpage = Utils.castView(view, R.id.ll_headpage, "field 'llHeadpage'", LinearLayout.class);
    view2131624144 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched. All four containers call the same onViewClicked, which has to tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
    target.rdbTask = Utils.findRequiredViewAsType(source, R.id.rdb_task, "field 'rdbTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.rdbMsg = Utils.findRequiredViewAsType(source, R.id.rdb_msg, "field 'rdbMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.rdbMine = Utils.findRequiredViewAsType(source, R.id.rdb_mine, "field 'rdbMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mianpageRadiogroup = Utils.findRequiredViewAsType(source, R.id.mianpageRadiogroup, "field 'mianpageRadiogroup'", RadioGroup.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainpageviewpager = null;
    target.imgHeadpage = null;
    target.rdbHeadpage = null;
    target.llHeadpage = null;
    target.imgTask = null;
    target.rdbTask = null;
    target.llTask = null;
    target.imgMsg = null;
    target.rdbMsg = null;
    target.llMsg = null;
    target.imgMine = null;
    target.rdbMine = null;
    target.llMine = null;
    target.mianpageRadiogroup = null;
    target.activityMain = null;

    // Listeners go first because each anonymous listener captures target, so removing them drops
    // the containers' path back to the activity.
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;

    this.target = null;
  }
}
