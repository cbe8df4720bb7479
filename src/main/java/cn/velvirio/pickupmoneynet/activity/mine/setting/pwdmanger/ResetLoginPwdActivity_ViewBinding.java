/*
 * Binds eight views of ResetLoginPwdActivity: four plain ones (llTopbox, edtOldpwd, textView9,
 * edtNewpwd), each found and type-checked in one call, and four clickable ones, each found, cast
 * and given a debounced listener. Plain and clickable lookups are interleaved in the constructor,
 * but only the clickable ones need a private copy here, since only they have listeners to remove
 * later. All four listeners call the same onViewClicked(View) and pass the tapped view, which is
 * txt_forgetpwd, img_toggleoldpwd, txt_okreset or img_togglenewpwd.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds ResetLoginPwdActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class ResetLoginPwdActivity_ViewBinding<T extends ResetLoginPwdActivity> implements Unbinder {
    protected T target;

    /**
     * The private copies of the four clickable views; unbind() uses them after the matching
     * activity fields are nulled.
     */
    private View viewTxtForgetpwd;

    private View viewImgToggleoldpwd;

    private View viewTxtOkreset;

    private View viewImgTogglenewpwd;

    @UiThread
    public ResetLoginPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does lookup and type check in one step; it is used where no
        // listener is needed.
        target.llTopbox = Utils.findRequiredViewAsType(source, R.id.ll_topbox, "field 'llTopbox'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_forgetpwd, "field 'txtForgetpwd' and method 'onViewClicked'");
        target.txtForgetpwd = Utils.castView(view, R.id.txt_forgetpwd, "field 'txtForgetpwd'", TextView.class);
        viewTxtForgetpwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtOldpwd = Utils.findRequiredViewAsType(source, R.id.edt_oldpwd, "field 'edtOldpwd'", EditText.class);
        // img_toggleoldpwd must be an ImageView in the layout; castView throws
        // IllegalStateException if it has another type.
        view = Utils.findRequiredView(source, R.id.img_toggleoldpwd, "field 'imgToggleoldpwd' and method 'onViewClicked'");
        target.imgToggleoldpwd = Utils.castView(view, R.id.img_toggleoldpwd, "field 'imgToggleoldpwd'", ImageView.class);
        viewImgToggleoldpwd = view;
        // The listener captures the final constructor parameter target, so this view keeps the
        // activity reachable until unbind() sets its listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_okreset, "field 'txtOkreset' and method 'onViewClicked'");
        target.txtOkreset = Utils.castView(view, R.id.txt_okreset, "field 'txtOkreset'", TextView.class);
        viewTxtOkreset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.edtNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_togglenewpwd, "field 'imgTogglenewpwd' and method 'onViewClicked'");
        target.imgTogglenewpwd = Utils.castView(view, R.id.img_togglenewpwd, "field 'imgTogglenewpwd'", ImageView.class);
        viewImgTogglenewpwd = view;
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
        // Guards against a second unbind(), since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTopbox = null;
        target.txtForgetpwd = null;
        target.edtOldpwd = null;
        target.imgToggleoldpwd = null;
        target.txtOkreset = null;
        target.textView9 = null;
        target.edtNewpwd = null;
        target.imgTogglenewpwd = null;

        // The four listeners are removed through the private copies, because the activity fields
        // were cleared just above.
        viewTxtForgetpwd.setOnClickListener(null);
        viewTxtForgetpwd = null;
        viewImgToggleoldpwd.setOnClickListener(null);
        viewImgToggleoldpwd = null;
        viewTxtOkreset.setOnClickListener(null);
        viewTxtOkreset = null;
        viewImgTogglenewpwd.setOnClickListener(null);
        viewImgTogglenewpwd = null;

        this.target = null;
    }
}
