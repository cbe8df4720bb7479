/*
 * Finds four rows of PwdMangerActivity by id, casts each to LinearLayout, and gives each a
 * debounced listener that calls onViewClicked(View) with the tapped row. All four rows follow one
 * pattern: look up, cast, remember in a private field, attach the listener. unbind() then clears
 * the four activity fields, detaches the four listeners through the private copies and drops
 * target, after which a further unbind() throws.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds PwdMangerActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class PwdMangerActivity_ViewBinding<T extends PwdMangerActivity> implements Unbinder {
    protected T target;

    /**
     * Set once in the constructor; read only by unbind() to call setOnClickListener(null).
     */
    private View viewLlResetloginpwd;

    private View viewLlSetgesturepwd;

    private View viewLlFingerprint;

    private View viewLlResettransactionpwd;

    @UiThread
    public PwdMangerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_resetloginpwd, "field 'llResetloginpwd' and method 'onViewClicked'");
        target.llResetloginpwd = Utils.castView(view, R.id.ll_resetloginpwd, "field 'llResetloginpwd'", LinearLayout.class);
        viewLlResetloginpwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If this id is missing, the constructor throws here; llResetloginpwd above is already set
        // on the activity and its listener attached.
        view = Utils.findRequiredView(source, R.id.ll_setgesturepwd, "field 'llSetgesturepwd' and method 'onViewClicked'");
        target.llSetgesturepwd = Utils.castView(view, R.id.ll_setgesturepwd, "field 'llSetgesturepwd'", LinearLayout.class);
        viewLlSetgesturepwd = view;
        // DebouncingOnClickListener drops clicks that come after one has fired and before the main
        // thread runs its posted re-enable step, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fingerprint, "field 'llFingerprint' and method 'onViewClicked'");
        target.llFingerprint = Utils.castView(view, R.id.ll_fingerprint, "field 'llFingerprint'", LinearLayout.class);
        viewLlFingerprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resettransactionpwd, "field 'llResettransactionpwd' and method 'onViewClicked'");
        target.llResettransactionpwd = Utils.castView(view, R.id.ll_resettransactionpwd, "field 'llResettransactionpwd'", LinearLayout.class);
        viewLlResettransactionpwd = view;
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
        // unbind() works once; the target set to null at its end is what this check detects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llResetloginpwd = null;
        target.llSetgesturepwd = null;
        target.llFingerprint = null;
        target.llResettransactionpwd = null;

        // The private copy is used because target.llResetloginpwd was nulled just above; skipping
        // this would leave the row's listener holding the activity.
        viewLlResetloginpwd.setOnClickListener(null);
        viewLlResetloginpwd = null;
        viewLlSetgesturepwd.setOnClickListener(null);
        viewLlSetgesturepwd = null;
        viewLlFingerprint.setOnClickListener(null);
        viewLlFingerprint = null;
        viewLlResettransactionpwd.setOnClickListener(null);
        viewLlResettransactionpwd = null;

        this.target = null;
    }
}
