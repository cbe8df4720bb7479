/*
 * Fills four view fields of SeePhoneAutheActivity from the source view; imgReset and textView8
 * also get click listeners, while txtTopview and llTopbox are only looked up. Each lookup stands
 * alone, so a missing id stops the constructor at that view and leaves the earlier fields set.
 * unbind() undoes the work in order: activity fields first, then listeners through the private
 * copies, then target, whose null value marks the binding as spent.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds SeePhoneAutheActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class SeePhoneAutheActivity_ViewBinding<T extends SeePhoneAutheActivity> implements Unbinder {
    protected T target;

    /**
     * Private copy of the img_reset view, the only handle left for removing its listener once
     * target.imgReset is nulled.
     */
    private View viewImgReset;

    private View viewTextView8;

    @UiThread
    public SeePhoneAutheActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_reset, "field 'imgReset' and method 'onViewClicked'");
        target.imgReset = Utils.castView(view, R.id.img_reset, "field 'imgReset'", ImageView.class);
        viewImgReset = view;
        // DebouncingOnClickListener drops clicks that arrive after one has fired and before the
        // main thread runs its posted re-enable step, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTopview = Utils.findRequiredViewAsType(source, R.id.txt_topview, "field 'txtTopview'", TextView.class);
        target.llTopbox = Utils.findRequiredViewAsType(source, R.id.ll_topbox, "field 'llTopbox'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textView8, "field 'textView8' and method 'onViewClicked'");
        target.textView8 = Utils.castView(view, R.id.textView8, "field 'textView8'", TextView.class);
        viewTextView8 = view;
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
        // A null target means unbind() already ran; a second call fails here instead of reaching
        // the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgReset = null;
        target.txtTopview = null;
        target.llTopbox = null;
        target.textView8 = null;

        viewImgReset.setOnClickListener(null);
        viewImgReset = null;
        viewTextView8.setOnClickListener(null);
        viewTextView8 = null;

        this.target = null;
    }
}
