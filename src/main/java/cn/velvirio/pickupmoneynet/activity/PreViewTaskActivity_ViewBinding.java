/*
 * Assigns PreViewTaskActivity's view fields from the views in source and later clears them. The
 * constructor looks up each view by its resource id and stores it in the matching field of target.
 * unbind sets those fields and the stored target to null. It can succeed only once: a second call
 * finds target null and throws IllegalStateException.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class PreViewTaskActivity_ViewBinding<T extends PreViewTaskActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PreViewTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of another type fails here with the
        // library's exception instead of leaving a null field for the activity to hit later.
        target.txtTasktitle = Utils.findRequiredViewAsType(source, R.id.txt_tasktitle, "field 'txtTasktitle'", TextView.class);
        target.txtTasktype = Utils.findRequiredViewAsType(source, R.id.txt_tasktype, "field 'txtTasktype'", TextView.class);
        target.txtIcomP = Utils.findRequiredViewAsType(source, R.id.txt_icomP, "field 'txtIcomP'", TextView.class);
        target.txtIcomeG = Utils.findRequiredViewAsType(source, R.id.txt_icomeG, "field 'txtIcomeG'", TextView.class);
        target.txtIcomeV = Utils.findRequiredViewAsType(source, R.id.txt_icomeV, "field 'txtIcomeV'", TextView.class);
        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check is what rejects a repeated unbind, because the first call clears target
        // at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtTasktitle = null;
        target.txtTasktype = null;
        target.txtIcomP = null;
        target.txtIcomeG = null;
        target.txtIcomeV = null;
        target.commonEcyclerview = null;

        this.target = null;
    }
}
