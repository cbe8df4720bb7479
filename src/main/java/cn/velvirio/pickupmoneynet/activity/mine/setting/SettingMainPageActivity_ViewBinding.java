/*
 * Wires five LinearLayout rows of SettingMainPageActivity: each is found by id, cast, stored both
 * in the activity and in a private field here, and given a debounced click listener. Every
 * listener forwards to the same onViewClicked(View), so the five rows share one handler. Because
 * unbind() clears the activity fields before removing the listeners, the private copies are what
 * make the removal possible. Adding a row means adding it in three places: a private field, a
 * block in the constructor, and two lines in unbind().
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds SettingMainPageActivity's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class SettingMainPageActivity_ViewBinding<T extends SettingMainPageActivity> implements Unbinder {
    protected T target;

    /**
     * One private View per clickable row; each is set in the constructor and cleared only in
     * unbind().
     */
    private View viewLlPwdmanger;

    private View viewLlAdvicefeedback;

    private View viewLlAboutus;

    private View viewLlClearcache;

    private View viewLlSignout;

    @UiThread
    public SettingMainPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each row: assigned by findRequiredView, then cast and copied before the next
        // row overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_pwdmanger, "field 'llPwdmanger' and method 'onViewClicked'");
        target.llPwdmanger = Utils.castView(view, R.id.ll_pwdmanger, "field 'llPwdmanger'", LinearLayout.class);
        viewLlPwdmanger = view;
        // The anonymous listener holds the final constructor parameter target, so the view keeps
        // the activity reachable until the listener is set back to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the row that was clicked, so here p0.getId() is R.id.ll_pwdmanger.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advicefeedback, "field 'llAdvicefeedback' and method 'onViewClicked'");
        target.llAdvicefeedback = Utils.castView(view, R.id.ll_advicefeedback, "field 'llAdvicefeedback'", LinearLayout.class);
        viewLlAdvicefeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onViewClicked'");
        target.llAboutus = Utils.castView(view, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
        viewLlAboutus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clearcache, "field 'llClearcache' and method 'onViewClicked'");
        target.llClearcache = Utils.castView(view, R.id.ll_clearcache, "field 'llClearcache'", LinearLayout.class);
        viewLlClearcache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signout, "field 'llSignout' and method 'onViewClicked'");
        target.llSignout = Utils.castView(view, R.id.ll_signout, "field 'llSignout'", LinearLayout.class);
        viewLlSignout = view;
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
        // Second call throws, because target is null after the first unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llPwdmanger = null;
        target.llAdvicefeedback = null;
        target.llAboutus = null;
        target.llClearcache = null;
        target.llSignout = null;

        // Listeners go through the private copies, since the activity fields were nulled just
        // above.
        viewLlPwdmanger.setOnClickListener(null);
        viewLlPwdmanger = null;
        viewLlAdvicefeedback.setOnClickListener(null);
        viewLlAdvicefeedback = null;
        viewLlAboutus.setOnClickListener(null);
        viewLlAboutus = null;
        viewLlClearcache.setOnClickListener(null);
        viewLlClearcache = null;
        viewLlSignout.setOnClickListener(null);
        viewLlSignout = null;

        this.target = null;
    }
}
