/*
 * Binds PhonePwdLoginActivity's views with Butter Knife. The constructor looks up two EditText and
 * two TextView fields in the source view and sends clicks on the forgot-password and login
 * TextViews to the target's onViewClicked. unbind then clears the fields and listeners. The
 * constructor must run before unbind, and unbind may run only once.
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

public class PhonePwdLoginActivity_ViewBinding<T extends PhonePwdLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been nulled.
   */
  private View txtForgetPwdView;

  private View txtPhonepwdLoginView;

  @UiThread
  public PhonePwdLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view is not an EditText.
    target.edtInputphoneTel = Utils.findRequiredViewAsType(source, R.id.edt_inputphoneTel, "field 'edtInputphoneTel'", EditText.class);
    target.inputphonePwd = Utils.findRequiredViewAsType(source, R.id.inputphonePwd, "field 'inputphonePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_forgetPwd, "field 'txtForgetPwd' and method 'onViewClicked'");
    target.txtForgetPwd = Utils.castView(view, R.id.txt_forgetPwd, "field 'txtForgetPwd'", TextView.class);
    txtForgetPwdView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phonepwdLogin, "field 'txtPhonepwdLogin' and method 'onViewClicked'");
    target.txtPhonepwdLogin = Utils.castView(view, R.id.txt_phonepwdLogin, "field 'txtPhonepwdLogin'", TextView.class);
    txtPhonepwdLoginView = view;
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
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputphoneTel = null;
    target.inputphonePwd = null;
    target.txtForgetPwd = null;
    target.txtPhonepwdLogin = null;

    txtForgetPwdView.setOnClickListener(null);
    txtForgetPwdView = null;
    txtPhonepwdLoginView.setOnClickListener(null);
    txtPhonepwdLoginView = null;

    this.target = null;
  }
}
