/*
 * Binds nine views of ReleaseTaskTwoActivity from source. Eight of them, every one except
 * edtInputverimgnum, get a debounced click listener that forwards to target.onViewClicked, so one
 * handler receives taps on txtTypeYes, txtTypeNo, cancle, btnReleasetask and the four txtType
 * fields. Each clickable view is stored twice: in the target's field and in a private View field
 * here, which unbind uses to detach the listeners after clearing the target. Lookups run top to
 * bottom and stop at the first missing id or wrong type.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds ReleaseTaskTwoActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class ReleaseTaskTwoActivity_ViewBinding<T extends ReleaseTaskTwoActivity> implements Unbinder {
    protected T target;

    /**
     * These eight references exist so that unbind can reach each view after the target's fields
     * are nulled. They match the eight listeners set below, one to one.
     */
    private View viewTxtTypeYes;

    private View viewTxtTypeNo;

    private View viewCancle;

    private View viewBtnReleasetask;

    private View viewTxtTypeName;

    private View viewTxtTypeTel;

    private View viewTxtTypePlatformname;

    private View viewTxtTypeScreenshotimg;

    @UiThread
    public ReleaseTaskTwoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Two clickable views come first. A missing txt_type_yes leaves the target entirely
        // unbound, while a missing txt_type_no leaves only txtTypeYes set, with its listener
        // already attached.
        view = Utils.findRequiredView(source, R.id.txt_type_yes, "field 'txtTypeYes' and method 'onViewClicked'");
        target.txtTypeYes = Utils.castView(view, R.id.txt_type_yes, "field 'txtTypeYes'", TextView.class);
        viewTxtTypeYes = view;
        // The debounce flag is shared by all eight listeners, so a fast tap on txtTypeYes followed
        // by txtTypeNo delivers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_no, "field 'txtTypeNo' and method 'onViewClicked'");
        target.txtTypeNo = Utils.castView(view, R.id.txt_type_no, "field 'txtTypeNo'", TextView.class);
        viewTxtTypeNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the only view here without a listener. Its type check still throws if the view
        // at this id is not an EditText.
        target.edtInputverimgnum = Utils.findRequiredViewAsType(source, R.id.edt_inputverimgnum, "field 'edtInputverimgnum'", EditText.class);
        // The field and the id are both spelled cancle, and the description repeats that spelling.
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_releasetask must be a Button. A TextView at that id passes findRequiredView but
        // fails castView.
        view = Utils.findRequiredView(source, R.id.btn_releasetask, "field 'btnReleasetask' and method 'onViewClicked'");
        target.btnReleasetask = Utils.castView(view, R.id.btn_releasetask, "field 'btnReleasetask'", Button.class);
        viewBtnReleasetask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end, four more TextViews are wired the same way. With eight sources
        // feeding one handler, p0 is the only thing that tells the clicks apart.
        view = Utils.findRequiredView(source, R.id.txt_type_name, "field 'txtTypeName' and method 'onViewClicked'");
        target.txtTypeName = Utils.castView(view, R.id.txt_type_name, "field 'txtTypeName'", TextView.class);
        viewTxtTypeName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_tel, "field 'txtTypeTel' and method 'onViewClicked'");
        target.txtTypeTel = Utils.castView(view, R.id.txt_type_tel, "field 'txtTypeTel'", TextView.class);
        viewTxtTypeTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_platformname, "field 'txtTypePlatformname' and method 'onViewClicked'");
        target.txtTypePlatformname = Utils.castView(view, R.id.txt_type_platformname, "field 'txtTypePlatformname'", TextView.class);
        viewTxtTypePlatformname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_screenshotimg, "field 'txtTypeScreenshotimg' and method 'onViewClicked'");
        target.txtTypeScreenshotimg = Utils.castView(view, R.id.txt_type_screenshotimg, "field 'txtTypeScreenshotimg'", TextView.class);
        viewTxtTypeScreenshotimg = view;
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
        // Without this guard, a second call would hit null view references in the detach steps
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nine fields are nulled here, including edtInputverimgnum, which has no listener and so
        // no entry in the detach list below.
        target.txtTypeYes = null;
        target.txtTypeNo = null;
        target.edtInputverimgnum = null;
        target.cancle = null;
        target.btnReleasetask = null;
        target.txtTypeName = null;
        target.txtTypeTel = null;
        target.txtTypePlatformname = null;
        target.txtTypeScreenshotimg = null;

        // There are eight detach steps, one per listener. Skipping one would leave a listener
        // holding target on that view, still able to call onViewClicked after the fields are null.
        viewTxtTypeYes.setOnClickListener(null);
        viewTxtTypeYes = null;
        viewTxtTypeNo.setOnClickListener(null);
        viewTxtTypeNo = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewBtnReleasetask.setOnClickListener(null);
        viewBtnReleasetask = null;
        viewTxtTypeName.setOnClickListener(null);
        viewTxtTypeName = null;
        viewTxtTypeTel.setOnClickListener(null);
        viewTxtTypeTel = null;
        viewTxtTypePlatformname.setOnClickListener(null);
        viewTxtTypePlatformname = null;
        viewTxtTypeScreenshotimg.setOnClickListener(null);
        viewTxtTypeScreenshotimg = null;

        this.target = null;
    }
}
