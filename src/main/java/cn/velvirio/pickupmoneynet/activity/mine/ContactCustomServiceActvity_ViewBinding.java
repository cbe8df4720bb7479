/*
 * Fills the four view fields of a ContactCustomServiceActvity from its layout when constructed and
 * clears them on unbind. No listeners are attached here, because the activity sets its own
 * long-press handlers.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class ContactCustomServiceActvity_ViewBinding<T extends ContactCustomServiceActvity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactCustomServiceActvity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type, so a layout without these ids
    // fails at binding time.
    target.llQqcontactnum = Utils.findRequiredViewAsType(source, R.id.ll_qqcontactnum, "field 'llQqcontactnum'", LinearLayout.class);
    target.llQqcongroup = Utils.findRequiredViewAsType(source, R.id.ll_qqcongroup, "field 'llQqcongroup'", LinearLayout.class);
    target.txtNumOne = Utils.findRequiredViewAsType(source, R.id.txt_numOne, "field 'txtNumOne'", TextView.class);
    target.txtNumTwo = Utils.findRequiredViewAsType(source, R.id.txt_numTwo, "field 'txtNumTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a finished unbind, so a second call throws before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQqcontactnum = null;
    target.llQqcongroup = null;
    target.txtNumOne = null;
    target.txtNumTwo = null;

    this.target = null;
  }
}
