/*
 * Binds three TextViews of RelNameAutheMainPageActivity from source and gives each one a debounced
 * listener that calls target.onViewClicked. There are no plain, listener-free views here. Each
 * view is found, cast to TextView and kept in a private field. unbind later nulls the target's
 * fields and then detaches the listeners through those private references.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds RelNameAutheMainPageActivity's views by id. The views named in @OnClick forward their
 * clicks to onViewClicked(View), which tells them apart by view id. unbind() clears the fields and
 * removes the listeners.
 */
public class RelNameAutheMainPageActivity_ViewBinding<T extends RelNameAutheMainPageActivity> implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Needed because unbind nulls target.txtPhoneauthe before it removes this view's listener.
     */
    private View viewTxtPhoneauthe;

    private View viewTxtIdentityauthe;

    private View viewTxtAlipayauthe;

    @UiThread
    public RelNameAutheMainPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_phoneauthe, "field 'txtPhoneauthe' and method 'onViewClicked'");
        target.txtPhoneauthe = Utils.castView(view, R.id.txt_phoneauthe, "field 'txtPhoneauthe'", TextView.class);
        viewTxtPhoneauthe = view;
        // The three listeners share one debounce flag, so only the first of two quick taps is
        // delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If txt_identityauthe is missing, txtPhoneauthe is already set and listening when the
        // exception leaves the constructor, and no binding object is returned that could unbind
        // it.
        view = Utils.findRequiredView(source, R.id.txt_identityauthe, "field 'txtIdentityauthe' and method 'onViewClicked'");
        target.txtIdentityauthe = Utils.castView(view, R.id.txt_identityauthe, "field 'txtIdentityauthe'", TextView.class);
        viewTxtIdentityauthe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_alipayauthe, "field 'txtAlipayauthe' and method 'onViewClicked'");
        target.txtAlipayauthe = Utils.castView(view, R.id.txt_alipayauthe, "field 'txtAlipayauthe'", TextView.class);
        viewTxtAlipayauthe = view;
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
        // Guards the detach steps below, whose view references are null after a first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtPhoneauthe = null;
        target.txtIdentityauthe = null;
        target.txtAlipayauthe = null;

        // Detaching drops the listeners that hold target, so no tap reaches onViewClicked after
        // the fields are cleared.
        viewTxtPhoneauthe.setOnClickListener(null);
        viewTxtPhoneauthe = null;
        viewTxtIdentityauthe.setOnClickListener(null);
        viewTxtIdentityauthe = null;
        viewTxtAlipayauthe.setOnClickListener(null);
        viewTxtAlipayauthe = null;

        this.target = null;
    }
}
