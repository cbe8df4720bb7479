/*
 * Connects the recharge layout's seven views to the activity's fields and routes taps on the
 * recharge-type and next-step views to onViewClicked. Those two taps go through
 * DebouncingOnClickListener, which drops a rapid repeat. The binding keeps both clickable views so
 * that unbind can take their listeners off. unbind then nulls every field, and a second call
 * throws.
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

public class MemrechargeActivity_ViewBinding<T extends MemrechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View rechargeTypeView;

  private View nextstepView;

  @UiThread
  public MemrechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtRechargeaccount = Utils.findRequiredViewAsType(source, R.id.txt_rechargeaccount, "field 'txtRechargeaccount'", TextView.class);
    // findRequiredView returns a plain View that receives the listener, and castView then gives
    // the field its TextView type. The message names both the field and the method, so it points
    // to both if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_rechargeType, "field 'txtRechargeType' and method 'onViewClicked'");
    target.txtRechargeType = Utils.castView(view, R.id.txt_rechargeType, "field 'txtRechargeType'", TextView.class);
    rechargeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked switches on its id to tell the two buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtRechargeprice = Utils.findRequiredViewAsType(source, R.id.txt_rechargeprice, "field 'txtRechargeprice'", TextView.class);
    target.edtInputchargeprice = Utils.findRequiredViewAsType(source, R.id.edt_inputchargeprice, "field 'edtInputchargeprice'", EditText.class);
    target.llRechargebox = Utils.findRequiredViewAsType(source, R.id.ll_rechargebox, "field 'llRechargebox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_nextstep, "field 'txtNextstep' and method 'onViewClicked'");
    target.txtNextstep = Utils.castView(view, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
    nextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtRechargeaccount = null;
    target.txtRechargeType = null;
    target.txtUsername = null;
    target.txtRechargeprice = null;
    target.edtInputchargeprice = null;
    target.llRechargebox = null;
    target.txtNextstep = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    rechargeTypeView.setOnClickListener(null);
    rechargeTypeView = null;
    nextstepView.setOnClickListener(null);
    nextstepView = null;

    this.target = null;
  }
}
