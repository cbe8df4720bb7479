/*
 * Looks up the eleven views ExaminePageActivity uses inside the given source view and stores each
 * one in the matching field of the target, in layout order. Three of them, txtReject, txtOkexamine
 * and imgreturntop, also get a debounced click listener that calls target.onViewClicked with the
 * tapped view. The binding keeps its own reference to those three views, so unbind can still
 * detach their listeners after it has nulled the target's fields. Build it once per source on the
 * UI thread; unbind may then run at most once.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds ExaminePageActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class ExaminePageActivity_ViewBinding<T extends ExaminePageActivity> implements Unbinder {
    /**
     * Non-null while bound and null after unbind. The null doubles as the already-unbound flag
     * that unbind checks first.
     */
    protected T target;

    /**
     * Kept as a plain View so unbind can still reach this view to remove its listener after
     * target.txtReject has been nulled.
     */
    private View viewTxtReject;

    private View viewTxtOkexamine;

    private View viewImgReturntop;

    @UiThread
    public ExaminePageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. Lookup and cast are split so that the same uncast view
        // can also carry the listener.
        View view;
        // A missing id or a view of the wrong type throws IllegalStateException quoting this
        // description. Construction stops at the first failure, and any fields set before it stay
        // set on the target. For example, if R.id.txt_reject were absent, txtName through llList
        // would already be assigned when the exception leaves.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
        target.txtPlatname = Utils.findRequiredViewAsType(source, R.id.txt_platname, "field 'txtPlatname'", TextView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_reject, "field 'txtReject' and method 'onViewClicked'");
        target.txtReject = Utils.castView(view, R.id.txt_reject, "field 'txtReject'", TextView.class);
        viewTxtReject = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled. The flag is shared by every such listener, so a fast tap on reject followed by
        // ok-examine delivers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, which lets one onViewClicked serve all three
                // listeners. Capturing target here is why the constructor parameter is final.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_okexamine, "field 'txtOkexamine' and method 'onViewClicked'");
        target.txtOkexamine = Utils.castView(view, R.id.txt_okexamine, "field 'txtOkexamine'", TextView.class);
        viewTxtOkexamine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOperasteptextbox = Utils.findRequiredViewAsType(source, R.id.ll_operasteptextbox, "field 'llOperasteptextbox'", LinearLayout.class);
        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_returntop, "field 'imgreturntop' and method 'onViewClicked'");
        target.imgreturntop = Utils.castView(view, R.id.img_returntop, "field 'imgreturntop'", ImageView.class);
        viewImgReturntop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this guard, a second call would reach viewTxtReject.setOnClickListener on a
        // reference that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any activity code that touches these fields gets a NullPointerException, so
        // such code must not run after unbind.
        target.txtName = null;
        target.txtTel = null;
        target.txtPlatname = null;
        target.llList = null;
        target.txtReject = null;
        target.txtOkexamine = null;
        target.llOperasteptextbox = null;
        target.commonEcyclerview = null;
        target.imgreturntop = null;
        target.coordinator = null;
        target.imageView = null;

        // Detaching drops the anonymous listeners that hold target, so a late tap cannot call
        // onViewClicked while the fields are null.
        viewTxtReject.setOnClickListener(null);
        viewTxtReject = null;
        viewTxtOkexamine.setOnClickListener(null);
        viewTxtOkexamine = null;
        viewImgReturntop.setOnClickListener(null);
        viewImgReturntop = null;

        this.target = null;
    }
}
