/*
 * Binds MineFragment's layout by finding thirteen views under the source view by id and storing
 * each in a field of the target fragment. Five of those views also get a click listener that
 * forwards to the target's onViewClicked(View). unbind() undoes this: it clears the fields,
 * removes the five listeners and drops the target. A second call to unbind() throws.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * target stays non-null from the constructor until unbind(), and its null value is what marks the
 * bindings as already cleared.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * These five views are kept only so unbind() can detach their click listeners; the target's own
   * fields are cleared separately.
   */
  private View viewTxtTime;

  private View viewTxtRecharge;

  private View viewTxtPutforwrd;

  private View viewMinepageListview;

  private View viewRelPersonalbox;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error. A layout that drops or
    // retypes one of these ids therefore fails here, at bind time.
    target.imgUserheadimg = Utils.findRequiredViewAsType(source, R.id.img_userheadimg, "field 'imgUserheadimg'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtUserid = Utils.findRequiredViewAsType(source, R.id.txt_userid, "field 'txtUserid'", TextView.class);
    // Clickable views are looked up once and then cast, so the same View instance is stored in the
    // target and remembered here for unbind().
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    viewTxtTime = view;
    // The debouncing listener filters rapid repeat clicks. All five views share onViewClicked,
    // which gets the clicked view so it can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMsgnum = Utils.findRequiredViewAsType(source, R.id.txt_msgnum, "field 'txtMsgnum'", TextView.class);
    target.remainp = Utils.findRequiredViewAsType(source, R.id.remainp, "field 'remainp'", TextView.class);
    target.txtRemainprice = Utils.findRequiredViewAsType(source, R.id.txt_remainprice, "field 'txtRemainprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'txtRecharge'", TextView.class);
    viewTxtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_putforwrd, "field 'txtPutforwrd' and method 'onViewClicked'");
    target.txtPutforwrd = Utils.castView(view, R.id.txt_putforwrd, "field 'txtPutforwrd'", TextView.class);
    viewTxtPutforwrd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtIcome = Utils.findRequiredViewAsType(source, R.id.txt_icome, "field 'txtIcome'", TextView.class);
    target.nowver = Utils.findRequiredViewAsType(source, R.id.nowver, "field 'nowver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minepage_listview, "field 'minepageListview' and method 'onViewClicked'");
    target.minepageListview = Utils.castView(view, R.id.minepage_listview, "field 'minepageListview'", RecyclerView.class);
    viewMinepageListview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_personalbox, "field 'relpersonalbox' and method 'onViewClicked'");
    target.relpersonalbox = Utils.castView(view, R.id.rel_personalbox, "field 'relpersonalbox'", RelativeLayout.class);
    viewRelPersonalbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserheadimg = null;
    target.txtUsername = null;
    target.txtUserid = null;
    target.txtTime = null;
    target.txtMsgnum = null;
    target.remainp = null;
    target.txtRemainprice = null;
    target.txtRecharge = null;
    target.txtPutforwrd = null;
    target.txtIcome = null;
    target.nowver = null;
    target.minepageListview = null;
    target.relpersonalbox = null;

    // Each anonymous listener holds the target, so removing the listener, and not only the
    // reference, keeps a view that outlives the fragment from holding on to it.
    viewTxtTime.setOnClickListener(null);
    viewTxtTime = null;
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;
    viewTxtPutforwrd.setOnClickListener(null);
    viewTxtPutforwrd = null;
    viewMinepageListview.setOnClickListener(null);
    viewMinepageListview = null;
    viewRelPersonalbox.setOnClickListener(null);
    viewRelPersonalbox = null;

    this.target = null;
  }
}
