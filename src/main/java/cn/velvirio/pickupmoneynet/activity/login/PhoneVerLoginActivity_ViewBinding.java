/*
 * Binds PhoneVerLoginActivity's two EditTexts and two TextViews from source, and gives
 * txtGetverCode and txtLogin debounced listeners that call target.onViewClicked. The binding keeps
 * those two views itself, so unbind can remove their listeners after nulling all four target
 * fields. unbind throws if it is called twice.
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

/**
 * Binds PhoneVerLoginActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class PhoneVerLoginActivity_ViewBinding<T extends PhoneVerLoginActivity> implements Unbinder {
    protected T target;

    /**
     * Lets unbind detach txtGetverCode's listener after the target field has been cleared.
     */
    private View viewTxtGetverCode;

    private View viewTxtLogin;

    @UiThread
    public PhoneVerLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Looked up first. If edtInoutTel is missing or is not an EditText, the constructor throws
        // before any listener is attached.
        target.edtInoutTel = Utils.findRequiredViewAsType(source, R.id.edt_inoutTel, "field 'edtInoutTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_getverCode, "field 'txtGetverCode' and method 'onViewClicked'");
        target.txtGetverCode = Utils.castView(view, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
        viewTxtGetverCode = view;
        // Debounced with a flag shared across listeners, so tapping txtGetverCode and then
        // txtLogin before the first click has been handled delivers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputverCode = Utils.findRequiredViewAsType(source, R.id.inputverCode, "field 'inputverCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
        target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
        viewTxtLogin = view;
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
        // A second call would otherwise call setOnClickListener on view references that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtInoutTel = null;
        target.txtGetverCode = null;
        target.inputverCode = null;
        target.txtLogin = null;

        // Removing the listeners stops late taps from calling onViewClicked on a target whose
        // fields are null.
        viewTxtGetverCode.setOnClickListener(null);
        viewTxtGetverCode = null;
        viewTxtLogin.setOnClickListener(null);
        viewTxtLogin = null;

        this.target = null;
    }
}
