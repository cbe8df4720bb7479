package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds TaskExmaineTwoActivity's views by id; findRequiredViewAsType throws if the layout lacks an
 * id or the view has another type. unbind() clears the fields.
 */
public class TaskExmaineTwoActivity_ViewBinding<T extends TaskExmaineTwoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TaskExmaineTwoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonEcyclerview = null;

        this.target = null;
    }
}
