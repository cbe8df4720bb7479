/*
 * Finds the seven views InviteFriendActrivity uses inside source and assigns each to the target.
 * imgSavealbum and imgNowshare are bound first, and each gets a debounced listener that forwards
 * to target.onViewClicked. unbind nulls all seven fields, then detaches those two listeners
 * through the binding's own view references, and it may be called only once.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds InviteFriendActrivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class InviteFriendActrivity_ViewBinding<T extends InviteFriendActrivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.imgSavealbum because unbind clears that field before it removes the
     * listener through this reference.
     */
    private View viewImgSavealbum;

    private View viewImgNowshare;

    @UiThread
    public InviteFriendActrivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If img_savealbum is absent, this throws before any field is set, so the target is left
        // with no bindings. A later failure, say at img_userimg, leaves the first six fields set.
        view = Utils.findRequiredView(source, R.id.img_savealbum, "field 'imgSavealbum' and method 'onViewClicked'");
        target.imgSavealbum = Utils.castView(view, R.id.img_savealbum, "field 'imgSavealbum'", ImageView.class);
        viewImgSavealbum = view;
        // Debounced: a tap that arrives before an earlier click on any debounced view has been
        // handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_nowshare, "field 'imgNowshare' and method 'onViewClicked'");
        target.imgNowshare = Utils.castView(view, R.id.img_nowshare, "field 'imgNowshare'", ImageView.class);
        viewImgNowshare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imginviteqrcode = Utils.findRequiredViewAsType(source, R.id.imginviteqrcode, "field 'imginviteqrcode'", ImageView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.txtInvitecode = Utils.findRequiredViewAsType(source, R.id.txt_invitecode, "field 'txtInvitecode'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.imgUserimg = Utils.findRequiredViewAsType(source, R.id.img_userimg, "field 'imgUserimg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this check, a repeat call would call setOnClickListener on viewImgSavealbum
        // after it has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgSavealbum = null;
        target.imgNowshare = null;
        target.imginviteqrcode = null;
        target.txtUsername = null;
        target.txtInvitecode = null;
        target.imageView3 = null;
        target.imgUserimg = null;

        // Removes the listeners that capture target, so a late tap cannot call onViewClicked on a
        // target whose fields are now null.
        viewImgSavealbum.setOnClickListener(null);
        viewImgSavealbum = null;
        viewImgNowshare.setOnClickListener(null);
        viewImgNowshare = null;

        this.target = null;
    }
}
