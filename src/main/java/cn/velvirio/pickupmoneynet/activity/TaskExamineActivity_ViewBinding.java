/*
 * Connects TaskExamineActivity to its layout: the constructor looks up each view by id under
 * source, stores it in the activity's field, and hooks the four tab containers to onViewClicked.
 * It keeps its own references to those four containers so that unbind can detach their listeners
 * after nulling every field. unbind may be called only once, and a second call throws.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class TaskExamineActivity_ViewBinding<T extends TaskExamineActivity> implements Unbinder {
  /**
   * Stays set until unbind, whose null check uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Each of the four view fields holds one tab container whose click listener unbind must later
   * remove.
   */
  private View view2131624083;

  private View view2131624317;

  private View view2131624320;

  private View view2131624095;

  @UiThread
  public TaskExamineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing under source or the view is
    // not a TextView.
    target.txtAlltext = Utils.findRequiredViewAsType(source, R.id.txt_alltext, "field 'txtAlltext'", TextView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
    // One lookup serves both the field and the click wiring, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131624083 = view;
    // The debouncing base class ignores further clicks until the main thread has run once after
    // the previous click, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.txtNoexaminetext = Utils.findRequiredViewAsType(source, R.id.txt_noexaminetext, "field 'txtNoexaminetext'", TextView.class);
    target.txtNoexamine = Utils.findRequiredViewAsType(source, R.id.txt_noexamine, "field 'txtNoexamine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noexamine, "field 'llNoexamine' and method 'onViewClicked'");
    target.llNoexamine = Utils.castView(view, R.id.ll_noexamine, "field 'llNoexamine'", LinearLayout.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoqualifiedtext = Utils.findRequiredViewAsType(source, R.id.txt_noqualifiedtext, "field 'txtNoqualifiedtext'", TextView.class);
    target.txtNoqualified = Utils.findRequiredViewAsType(source, R.id.txt_noqualified, "field 'txtNoqualified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noqualified, "field 'llNoqualified' and method 'onViewClicked'");
    target.llNoqualified = Utils.castView(view, R.id.ll_noqualified, "field 'llNoqualified'", LinearLayout.class);
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFinishedtext = Utils.findRequiredViewAsType(source, R.id.txt_finishedtext, "field 'txtFinishedtext'", TextView.class);
    target.txtFinished = Utils.findRequiredViewAsType(source, R.id.txt_finished, "field 'txtFinished'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finished, "field 'llFinished' and method 'onViewClicked'");
    target.llFinished = Utils.castView(view, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAlltext = null;
    target.txtAll = null;
    target.llAll = null;
    target.txtNoexaminetext = null;
    target.txtNoexamine = null;
    target.llNoexamine = null;
    target.txtNoqualifiedtext = null;
    target.txtNoqualified = null;
    target.llNoqualified = null;
    target.txtFinishedtext = null;
    target.txtFinished = null;
    target.llFinished = null;
    target.commonEcyclerview = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views.
    view2131624083.setOnClickListener(null);
    view2131624083 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;

    // Marks the binding as cleared, which the null check at the start of unbind relies on.
    this.target = null;
  }
}
