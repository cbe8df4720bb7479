/*
 * ButterKnife Unbinder for ForgetPwdActivity: the constructor finds six views by id, stores them
 * in target's fields, and routes taps on txt_getverCode and txt_login through debounced listeners
 * to target.onViewClicked. unbind, allowed once, nulls those fields, detaches both listeners and
 * clears target.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's listener after target.txtGetverCode is already null.
   */
  private View txtGetverCodeView;

  private View txtLoginView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInoutTel = Utils.findRequiredViewAsType(source, R.id.edt_inoutTel, "field 'edtInoutTel'", EditText.class);
    target.inputverCode = Utils.findRequiredViewAsType(source, R.id.inputverCode, "field 'inputverCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_getverCode, "field 'txtGetverCode' and method 'onViewClicked'");
    target.txtGetverCode = Utils.castView(view, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
    txtGetverCodeView = view;
    // The debounce drops a tap that lands before the main thread has run again after the previous
    // one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtInputnewPwd = Utils.findRequiredViewAsType(source, R.id.edt_inputnewPwd, "field 'edtInputnewPwd'", EditText.class);
    target.edtIntokPwd = Utils.findRequiredViewAsType(source, R.id.edt_intokPwd, "field 'edtIntokPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the stored view references below were cleared
    // along with it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInoutTel = null;
    target.inputverCode = null;
    target.txtGetverCode = null;
    target.edtInputnewPwd = null;
    target.edtIntokPwd = null;
    target.txtLogin = null;

    txtGetverCodeView.setOnClickListener(null);
    txtGetverCodeView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;

    // Clearing target last is what makes any later unbind fail at the check above.
    this.target = null;
  }
}
