/*
 * Wires HeadpageFragment's views: the constructor finds each required view in source by id, casts
 * it and stores it in the fragment's field, and gives five text views a debouncing click listener
 * that forwards to target.onViewClicked. Those five views are also kept in private fields so
 * unbind can still detach their listeners after clearing the fragment's fields. The banner and
 * recycler view are bound without listeners. unbind may be called only once: it nulls target, and
 * a second call throws.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

import com.youth.banner.Banner;

/**
 * Binds HeadpageFragment's views by id. The views named in @OnClick forward their clicks to
 * onViewClicked(View), which tells them apart by view id. unbind() clears the fields and removes
 * the listeners.
 */
public class HeadpageFragment_ViewBinding<T extends HeadpageFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared check.
     */
    protected T target;

    /**
     * Held apart from the fragment's field so unbind can remove the listener after that field is
     * set to null; the four fields below follow the same rule.
     */
    private View viewTxtInvitefriend;

    private View viewTxtMorningcolock;

    private View viewTxtReleasetask;

    private View viewTxtPushsheetlist;

    private View viewTxtTaskexamine;

    @UiThread
    public HeadpageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the description names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.txt_invitefriend, "field 'txtInvitefriend' and method 'onViewClicked'");
        target.txtInvitefriend = Utils.castView(view, R.id.txt_invitefriend, "field 'txtInvitefriend'", TextView.class);
        viewTxtInvitefriend = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked tells the five views apart by its id.
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast in one step; these two views get no click listener and so need no
        // private field.
        target.headpgerbanner = Utils.findRequiredViewAsType(source, R.id.headpgerbanner, "field 'headpgerbanner'", Banner.class);
        target.headpagerecyclerView = Utils.findRequiredViewAsType(source, R.id.headpagerecyclerView, "field 'headpagerecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_morningcolock, "field 'txtMorningcolock' and method 'onViewClicked'");
        target.txtMorningcolock = Utils.castView(view, R.id.txt_morningcolock, "field 'txtMorningcolock'", TextView.class);
        viewTxtMorningcolock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_releasetask, "field 'txtReleasetask' and method 'onViewClicked'");
        target.txtReleasetask = Utils.castView(view, R.id.txt_releasetask, "field 'txtReleasetask'", TextView.class);
        viewTxtReleasetask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pushsheetlist, "field 'txtPushsheetlist' and method 'onViewClicked'");
        target.txtPushsheetlist = Utils.castView(view, R.id.txt_pushsheetlist, "field 'txtPushsheetlist'", TextView.class);
        viewTxtPushsheetlist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_taskexamine, "field 'txtTaskexamine' and method 'onViewClicked'");
        target.txtTaskexamine = Utils.castView(view, R.id.txt_taskexamine, "field 'txtTaskexamine'", TextView.class);
        viewTxtTaskexamine = view;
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
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here the fragment's view fields are null, so its code may touch them only while
        // bound.
        target.txtInvitefriend = null;
        target.headpgerbanner = null;
        target.headpagerecyclerView = null;
        target.txtMorningcolock = null;
        target.txtReleasetask = null;
        target.txtPushsheetlist = null;
        target.txtTaskexamine = null;

        // Each listener is detached before the reference is dropped, so the view no longer calls
        // into the fragment.
        viewTxtInvitefriend.setOnClickListener(null);
        viewTxtInvitefriend = null;
        viewTxtMorningcolock.setOnClickListener(null);
        viewTxtMorningcolock = null;
        viewTxtReleasetask.setOnClickListener(null);
        viewTxtReleasetask = null;
        viewTxtPushsheetlist.setOnClickListener(null);
        viewTxtPushsheetlist = null;
        viewTxtTaskexamine.setOnClickListener(null);
        viewTxtTaskexamine = null;

        // Marks the binding as cleared for the check above.
        this.target = null;
    }
}
