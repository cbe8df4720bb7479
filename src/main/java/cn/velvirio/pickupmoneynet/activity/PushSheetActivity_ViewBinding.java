/*
 * Connects PushSheetActivity's bound fields to views found in source and sends taps on the four
 * tab rows to its onViewClicked. Each tab row is looked up once, cast to LinearLayout, stored both
 * in the target's field and in a private field here, and given a debouncing click listener. The
 * private copies let unbind detach those listeners after it has already nulled the target's
 * fields. The constructor is marked for the UI thread, and unbind can succeed only once.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class PushSheetActivity_ViewBinding<T extends PushSheetActivity> implements Unbinder {
    protected T target;

    /**
     * Private references to the four clickable rows. unbind reads these instead of the target's
     * fields, which it sets to null before removing listeners.
     */
    private View view2131624210;
    private View view2131624213;
    private View view2131624216;
    private View view2131624219;

    @UiThread
    public PushSheetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtNorelease = Utils.findRequiredViewAsType(source, R.id.txt_norelease, "field 'txtNorelease'", TextView.class);
        View view;
        // The row is found as a plain View and then cast, because the uncast view is also needed
        // for the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.ll_norelease, "field 'llNorelease' and method 'onViewClicked'");
        target.llNorelease = Utils.castView(view, R.id.ll_norelease, "field 'llNorelease'", LinearLayout.class);
        view2131624210 = view;
        // The listener ignores a click that follows the previous one too closely, so a quick
        // double tap does not send two queries. All four listeners pass the tapped view to
        // onViewClicked, which tells the tabs apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtIng = Utils.findRequiredViewAsType(source, R.id.txt_ing, "field 'txtIng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ing, "field 'llIng' and method 'onViewClicked'");
        target.llIng = Utils.castView(view, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
        view2131624213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtPause = Utils.findRequiredViewAsType(source, R.id.txt_pause, "field 'txtPause'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pause, "field 'llPause' and method 'onViewClicked'");
        target.llPause = Utils.castView(view, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
        view2131624216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtXiajia = Utils.findRequiredViewAsType(source, R.id.txt_xiajia, "field 'txtXiajia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_xiajia, "field 'llXiajia' and method 'onViewClicked'");
        target.llXiajia = Utils.castView(view, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
        view2131624219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the four label views take no listener. They are only assigned for the
        // activity to update.
        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
        target.txtNoreleasetext = Utils.findRequiredViewAsType(source, R.id.txt_noreleasetext, "field 'txtNoreleasetext'", TextView.class);
        target.txtIngtext = Utils.findRequiredViewAsType(source, R.id.txt_ingtext, "field 'txtIngtext'", TextView.class);
        target.txtPausetext = Utils.findRequiredViewAsType(source, R.id.txt_pausetext, "field 'txtPausetext'", TextView.class);
        target.txtXiajiatext = Utils.findRequiredViewAsType(source, R.id.txt_xiajiatext, "field 'txtXiajiatext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, because the first call cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtNorelease = null;
        target.llNorelease = null;
        target.txtIng = null;
        target.llIng = null;
        target.txtPause = null;
        target.llPause = null;
        target.txtXiajia = null;
        target.llXiajia = null;
        target.commonEcyclerview = null;
        target.txtNoreleasetext = null;
        target.txtIngtext = null;
        target.txtPausetext = null;
        target.txtXiajiatext = null;

        // Each row loses its listener before its reference is dropped. The anonymous listeners
        // capture target, so left in place they would keep the activity reachable from the views.
        view2131624210.setOnClickListener(null);
        view2131624210 = null;
        view2131624213.setOnClickListener(null);
        view2131624213 = null;
        view2131624216.setOnClickListener(null);
        view2131624216 = null;
        view2131624219.setOnClickListener(null);
        view2131624219 = null;

        this.target = null;
    }
}
