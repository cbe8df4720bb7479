/*
 * Finds the four input and button views of PhoneAutheActivity in the given source view and writes
 * them into the activity's fields; txt_getverCode and txt_okcommit also get a click listener. Each
 * clickable view is also kept in a private field here, because unbind() nulls the activity's
 * fields first and still needs the views to detach the listeners. The constructor has to finish
 * before the activity reads any of these fields, and a second unbind() throws
 * IllegalStateException.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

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
 * Binds PhoneAutheActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class PhoneAutheActivity_ViewBinding<T extends PhoneAutheActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.txtGetverCode so unbind() can still reach the view after that field
     * is set to null.
     */
    private View viewTxtGetverCode;

    private View viewTxtOkcommit;

    @UiThread
    public PhoneAutheActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtInputTel = Utils.findRequiredViewAsType(source, R.id.edt_inputTel, "field 'edtInputTel'", EditText.class);
        // findRequiredView throws IllegalStateException naming both the field and the method when
        // the id is absent; castView on the next line then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.txt_getverCode, "field 'txtGetverCode' and method 'onViewClicked'");
        target.txtGetverCode = Utils.castView(view, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
        viewTxtGetverCode = view;
        // The listener captures the constructor's final target rather than this.target, so the
        // view keeps the activity reachable until unbind() sets the listener back to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputverCode = Utils.findRequiredViewAsType(source, R.id.inputverCode, "field 'inputverCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_okcommit, "field 'txtOkcommit' and method 'onViewClicked'");
        target.txtOkcommit = Utils.castView(view, R.id.txt_okcommit, "field 'txtOkcommit'", TextView.class);
        viewTxtOkcommit = view;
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

        target.edtInputTel = null;
        target.txtGetverCode = null;
        target.inputverCode = null;
        target.txtOkcommit = null;

        viewTxtGetverCode.setOnClickListener(null);
        viewTxtGetverCode = null;
        viewTxtOkcommit.setOnClickListener(null);
        viewTxtOkcommit = null;

        this.target = null;
    }
}
