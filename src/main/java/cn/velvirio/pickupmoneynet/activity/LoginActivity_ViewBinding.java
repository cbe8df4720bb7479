/*
 * Binds five TextViews, txtWechatLogin through txtNewUserRegister, from source onto the target,
 * and gives every one a debounced listener that calls target.onViewClicked with the tapped view.
 * Each view is found with findRequiredView, cast separately, and also kept in a private View
 * field. That way unbind, after nulling the target's fields, can still reach the views and clear
 * their listeners. Binding happens once on the UI thread, and unbind may run once afterwards.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds LoginActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Null once unbind has run, which is what makes a second unbind throw.
     */
    protected T target;

    /**
     * One private reference per clickable view. unbind clears all five in declaration order.
     */
    private View viewTxtWechatLogin;

    private View viewTxtQqLogin;

    private View viewTxtPhonePwdLogin;

    private View viewTxtPhoneVerLogin;

    private View viewTxtNewUserRegister;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Holds the current view between lookup, cast and listener setup, and is overwritten for
        // each of the five.
        View view;
        // The description names both the field and the method, so a missing txt_wechatLogin is
        // reported for both uses. The IllegalStateException aborts the whole binding.
        view = Utils.findRequiredView(source, R.id.txt_wechatLogin, "field 'txtWechatLogin' and method 'onViewClicked'");
        // castView checks that the found view is a TextView. A Button would still pass, since
        // Button extends TextView, but an ImageView at this id would throw.
        target.txtWechatLogin = Utils.castView(view, R.id.txt_wechatLogin, "field 'txtWechatLogin'", TextView.class);
        viewTxtWechatLogin = view;
        // Each listener captures target, which is why the constructor parameter is declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_qqLogin, "field 'txtQqLogin' and method 'onViewClicked'");
        target.txtQqLogin = Utils.castView(view, R.id.txt_qqLogin, "field 'txtQqLogin'", TextView.class);
        viewTxtQqLogin = view;
        // All five listeners share the library's single debounce flag, so tapping txtWechatLogin
        // and then txtQqLogin in quick succession delivers only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_phonePwdLogin, "field 'txtPhonePwdLogin' and method 'onViewClicked'");
        target.txtPhonePwdLogin = Utils.castView(view, R.id.txt_phonePwdLogin, "field 'txtPhonePwdLogin'", TextView.class);
        viewTxtPhonePwdLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_phoneVerLogin, "field 'txtPhoneVerLogin' and method 'onViewClicked'");
        target.txtPhoneVerLogin = Utils.castView(view, R.id.txt_phoneVerLogin, "field 'txtPhoneVerLogin'", TextView.class);
        viewTxtPhoneVerLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_newUserRegister, "field 'txtNewUserRegister' and method 'onViewClicked'");
        target.txtNewUserRegister = Utils.castView(view, R.id.txt_newUserRegister, "field 'txtNewUserRegister'", TextView.class);
        viewTxtNewUserRegister = view;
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
        // Guards the listener-removal lines below, whose view references are already null after a
        // first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Activity code that reads these fields after this point gets a NullPointerException.
        target.txtWechatLogin = null;
        target.txtQqLogin = null;
        target.txtPhonePwdLogin = null;
        target.txtPhoneVerLogin = null;
        target.txtNewUserRegister = null;

        // Detaching stops taps from reaching a target whose fields are cleared, and drops the
        // listeners that hold the target.
        viewTxtWechatLogin.setOnClickListener(null);
        viewTxtWechatLogin = null;
        viewTxtQqLogin.setOnClickListener(null);
        viewTxtQqLogin = null;
        viewTxtPhonePwdLogin.setOnClickListener(null);
        viewTxtPhonePwdLogin = null;
        viewTxtPhoneVerLogin.setOnClickListener(null);
        viewTxtPhoneVerLogin = null;
        viewTxtNewUserRegister.setOnClickListener(null);
        viewTxtNewUserRegister = null;

        this.target = null;
    }
}
