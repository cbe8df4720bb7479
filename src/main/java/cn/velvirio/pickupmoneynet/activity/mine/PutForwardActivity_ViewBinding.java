/*
 * Binds PutForwardActivity's fields to views found by id in a source view and sends clicks on the
 * type label and the next-step view to onViewClicked. The constructor looks up each required view
 * and throws if one is missing or of the wrong type. unbind undoes all of it: it nulls the fields,
 * detaches both click listeners and drops the target, and a second call throws.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class PutForwardActivity_ViewBinding<T extends PutForwardActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the two clickable views so that unbind can remove their listeners.
   */
  private View view2131624223;

  private View view2131624196;

  @UiThread
  public PutForwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPutforwardaccount = Utils.findRequiredViewAsType(source, R.id.txt_putforwardaccount, "field 'txtPutforwardaccount'", TextView.class);
    // This view is both a field and a click target, so it is found once as a View, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_putforwardType, "field 'txtPutforwardType' and method 'onViewClicked'");
    target.txtPutforwardType = Utils.castView(view, R.id.txt_putforwardType, "field 'txtPutforwardType'", TextView.class);
    view2131624223 = view;
    // The debouncing listener drops repeat taps that come in before the previous click is handled,
    // so onViewClicked does not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtOkputforwardprice = Utils.findRequiredViewAsType(source, R.id.txt_okputforwardprice, "field 'txtOkputforwardprice'", TextView.class);
    target.txtNotputforward = Utils.findRequiredViewAsType(source, R.id.txt_notputforward, "field 'txtNotputforward'", TextView.class);
    target.txtRechargeprice = Utils.findRequiredViewAsType(source, R.id.txt_rechargeprice, "field 'txtRechargeprice'", TextView.class);
    target.edtPutforwardprice = Utils.findRequiredViewAsType(source, R.id.edt_putforwardprice, "field 'edtPutforwardprice'", EditText.class);
    target.llRechargebox = Utils.findRequiredViewAsType(source, R.id.ll_rechargebox, "field 'llRechargebox'", LinearLayout.class);
    target.toastmsg = Utils.findRequiredViewAsType(source, R.id.toastmsg, "field 'toastmsg'", TextView.class);
    target.toast2 = Utils.findRequiredViewAsType(source, R.id.toast2, "field 'toast2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_nextstep, "field 'txtNextstep' and method 'onViewClicked'");
    target.txtNextstep = Utils.castView(view, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
    view2131624196 = view;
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
    // A cleared target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPutforwardaccount = null;
    target.txtPutforwardType = null;
    target.txtUsername = null;
    target.txtOkputforwardprice = null;
    target.txtNotputforward = null;
    target.txtRechargeprice = null;
    target.edtPutforwardprice = null;
    target.llRechargebox = null;
    target.toastmsg = null;
    target.toast2 = null;
    target.txtNextstep = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view2131624223.setOnClickListener(null);
    view2131624223 = null;
    view2131624196.setOnClickListener(null);
    view2131624196 = null;

    this.target = null;
  }
}
