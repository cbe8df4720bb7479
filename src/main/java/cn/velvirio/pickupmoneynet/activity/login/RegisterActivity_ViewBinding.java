/*
 * Connects a RegisterActivity to its layout. The constructor looks up each required view under the
 * source view, casts it and stores it in the activity's fields, and routes clicks on the
 * verification-code and register texts to the activity's onViewClicked. unbind reverses this and
 * may run only once after construction, since a second call throws.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached below; the next field does the same
   * for the register text.
   */
  private View view2131624071;

  private View view2131624242;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInoutnickName = Utils.findRequiredViewAsType(source, R.id.edt_inoutnickName, "field 'edtInoutnickName'", EditText.class);
    target.edtInoutTel = Utils.findRequiredViewAsType(source, R.id.edt_inoutTel, "field 'edtInoutTel'", EditText.class);
    target.inputverCode = Utils.findRequiredViewAsType(source, R.id.inputverCode, "field 'inputverCode'", EditText.class);
    // Fetched as a plain View first because it is both stored in a field and given a listener; the
    // message names both uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.txt_getverCode, "field 'txtGetverCode' and method 'onViewClicked'");
    target.txtGetverCode = Utils.castView(view, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
    view2131624071 = view;
    // Both clickable texts share one handler, so onViewClicked must tell them apart by the view it
    // receives; the debouncing base ignores a further click that comes right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputPwd = Utils.findRequiredViewAsType(source, R.id.edt_inputPwd, "field 'edtInputPwd'", EditText.class);
    target.edtInputokPwd = Utils.findRequiredViewAsType(source, R.id.edt_inputokPwd, "field 'edtInputokPwd'", EditText.class);
    target.edtInputinviteCode = Utils.findRequiredViewAsType(source, R.id.edt_inputinviteCode, "field 'edtInputinviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_registerBtn, "field 'txtRegisterBtn' and method 'onViewClicked'");
    target.txtRegisterBtn = Utils.castView(view, R.id.txt_registerBtn, "field 'txtRegisterBtn'", TextView.class);
    view2131624242 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInoutnickName = null;
    target.edtInoutTel = null;
    target.inputverCode = null;
    target.txtGetverCode = null;
    target.edtInputPwd = null;
    target.edtInputokPwd = null;
    target.edtInputinviteCode = null;
    target.txtRegisterBtn = null;

    view2131624071.setOnClickListener(null);
    view2131624071 = null;
    view2131624242.setOnClickListener(null);
    view2131624242 = null;

    this.target = null;
  }
}
