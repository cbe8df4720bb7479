package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds WantToCooperationActivity's views by id; findRequiredViewAsType throws if the layout lacks
 * an id or the view has another type. unbind() clears the fields.
 */
public class WantToCooperationActivity_ViewBinding<T extends WantToCooperationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WantToCooperationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_bigbox = Utils.findRequiredViewAsType(source, R.id.ll_bigbox, "field 'll_bigbox'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_bigbox = null;

        this.target = null;
    }
}
