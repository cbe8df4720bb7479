package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds BannerDetailActivity's views by id; findRequiredViewAsType throws if the layout lacks an
 * id or the view has another type. unbind() clears the fields.
 */
public class BannerDetailActivity_ViewBinding<T extends BannerDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BannerDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.bannerdetail = Utils.findRequiredViewAsType(source, R.id.bannerdetail, "field 'bannerdetail'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bannerdetail = null;

        this.target = null;
    }
}
