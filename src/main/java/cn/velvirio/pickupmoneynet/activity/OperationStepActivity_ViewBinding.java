/*
 * Binds six views of OperationStepActivity from source. operasteprecyclerview, llNextstep and
 * llTitle become plain fields. txtNextstep, btnCommitsave and imgaddOrshowimg also get debounced
 * listeners that call target.onViewClicked. Lookups run in layout order and interleave plain and
 * clickable views. unbind reverses the wiring by nulling the fields and then detaching the three
 * listeners through the private references kept here.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds OperationStepActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class OperationStepActivity_ViewBinding<T extends OperationStepActivity> implements Unbinder {
    protected T target;

    /**
     * Lets unbind reach txtNextstep's view after the target field has been cleared.
     */
    private View viewTxtNextstep;

    private View viewBtnCommitsave;

    private View viewImgAddOrshowimg;

    @UiThread
    public OperationStepActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This is the first lookup. If operasteprecyclerview is missing, nothing is bound and no
        // listener is ever attached.
        target.operasteprecyclerview = Utils.findRequiredViewAsType(source, R.id.operasteprecyclerview, "field 'operasteprecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_nextstep, "field 'txtNextstep' and method 'onViewClicked'");
        target.txtNextstep = Utils.castView(view, R.id.txt_nextstep, "field 'txtNextstep'", TextView.class);
        viewTxtNextstep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNextstep = Utils.findRequiredViewAsType(source, R.id.ll_nextstep, "field 'llNextstep'", LinearLayout.class);
        // btnCommitsave is cast to Button. A plain TextView at btn_commitsave would pass the
        // lookup but fail this cast.
        view = Utils.findRequiredView(source, R.id.btn_commitsave, "field 'btnCommitsave' and method 'onViewClicked'");
        target.btnCommitsave = Utils.castView(view, R.id.btn_commitsave, "field 'btnCommitsave'", Button.class);
        viewBtnCommitsave = view;
        // Debounced with a flag shared by all three listeners, so a second tap landing before the
        // first is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The field is spelled imgaddOrshowimg while the id is img_addOrshowimg. The description
        // uses the field name, so an error message names the Java field.
        view = Utils.findRequiredView(source, R.id.img_addOrshowimg, "field 'imgaddOrshowimg' and method 'onViewClicked'");
        target.imgaddOrshowimg = Utils.castView(view, R.id.img_addOrshowimg, "field 'imgaddOrshowimg'", ImageView.class);
        viewImgAddOrshowimg = view;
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
        // A repeat call would otherwise dereference the listener-view fields, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.operasteprecyclerview = null;
        target.txtNextstep = null;
        target.llNextstep = null;
        target.btnCommitsave = null;
        target.llTitle = null;
        target.imgaddOrshowimg = null;

        // Each detach removes a listener holding target, so no click reaches onViewClicked after
        // its fields are null.
        viewTxtNextstep.setOnClickListener(null);
        viewTxtNextstep = null;
        viewBtnCommitsave.setOnClickListener(null);
        viewBtnCommitsave = null;
        viewImgAddOrshowimg.setOnClickListener(null);
        viewImgAddOrshowimg = null;

        this.target = null;
    }
}
