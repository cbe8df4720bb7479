/*
 * Connects a TaskFragment to its inflated layout. The constructor looks up each bound view in
 * source and stores it in the fragment's field. For the six tab layouts it also installs a click
 * listener that forwards to onViewClicked. unbind reverses this: it nulls the fragment's fields,
 * detaches those six listeners and drops the target, after which a second unbind throws.
 * Construction must come before the fragment reads any bound field, since those fields stay null
 * until then.
 */
package cn.velvirio.pickupmoneynet.fragment;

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

/**
 * Accepts TaskFragment or any subclass as T. target is non-null from construction until unbind
 * completes.
 */
public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
    protected T target;

    /**
     * These six fields each keep one tab layout, so unbind can remove its click listener after the
     * fragment's own field has been nulled.
     */
    private View view2131624474;
    private View view2131624477;
    private View view2131624480;
    private View view2131624483;
    private View view2131624486;
    private View view2131624489;

    /**
     * Must run on the main thread, as the annotation states. A required view that is missing from
     * source, or is of the wrong type, makes the lookup throw IllegalStateException, naming the
     * field from the quoted description.
     */
    @UiThread
    public TaskFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable tab layout: it is found untyped first, so the same reference
        // can be cast into the field, kept, and given a listener.
        View view;
        target.txtSelectareatext = Utils.findRequiredViewAsType(source, R.id.txt_selectareatext, "field 'txtSelectareatext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_selectarea, "field 'llSelectarea' and method 'onViewClicked'");
        target.llSelectarea = Utils.castView(view, R.id.ll_selectarea, "field 'llSelectarea'", LinearLayout.class);
        view2131624474 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // handling has been re-enabled. It then calls doClick, which passes the clicked view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtRegistertext = Utils.findRequiredViewAsType(source, R.id.txt_registertext, "field 'txtRegistertext'", TextView.class);
        target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txtRegister'", TextView.class);
        // The same pattern repeats for the other five tabs: look up the layout, cast it into the
        // field, keep the reference and attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
        target.llRegister = Utils.castView(view, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        view2131624477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtVotetext = Utils.findRequiredViewAsType(source, R.id.txt_votetext, "field 'txtVotetext'", TextView.class);
        target.txtVote = Utils.findRequiredViewAsType(source, R.id.txt_vote, "field 'txtVote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vote, "field 'llVote' and method 'onViewClicked'");
        target.llVote = Utils.castView(view, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
        view2131624480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtOnlinetext = Utils.findRequiredViewAsType(source, R.id.txt_onlinetext, "field 'txtOnlinetext'", TextView.class);
        target.txtOnlinejia = Utils.findRequiredViewAsType(source, R.id.txt_onlinejia, "field 'txtOnlinejia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
        target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
        view2131624483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTranslationtext = Utils.findRequiredViewAsType(source, R.id.txt_translationtext, "field 'txtTranslationtext'", TextView.class);
        target.txtTranslation = Utils.findRequiredViewAsType(source, R.id.txt_translation, "field 'txtTranslation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_translation, "field 'llTranslation' and method 'onViewClicked'");
        target.llTranslation = Utils.castView(view, R.id.ll_translation, "field 'llTranslation'", LinearLayout.class);
        view2131624486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtOthertext = Utils.findRequiredViewAsType(source, R.id.txt_othertext, "field 'txtOthertext'", TextView.class);
        target.txtOther = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txtOther'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
        target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        view2131624489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the ll_selectarea indicator take no clicks, so they are only looked up and
        // cast.
        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
        target.txtSelectarea = Utils.findRequiredViewAsType(source, R.id.txt_selectarea, "field 'txtSelectarea'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call, because target becomes null only at the end of a completed
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these references lets the views be released while the fragment instance stays
        // alive.
        target.txtSelectareatext = null;
        target.llSelectarea = null;
        target.txtRegistertext = null;
        target.txtRegister = null;
        target.llRegister = null;
        target.txtVotetext = null;
        target.txtVote = null;
        target.llVote = null;
        target.txtOnlinetext = null;
        target.txtOnlinejia = null;
        target.llOnline = null;
        target.txtTranslationtext = null;
        target.txtTranslation = null;
        target.llTranslation = null;
        target.txtOthertext = null;
        target.txtOther = null;
        target.llOther = null;
        target.commonEcyclerview = null;
        target.txtSelectarea = null;

        // Listeners are cleared through the kept references, because the fragment's fields are
        // already null here. This also stops the views holding the fragment through the anonymous
        // listeners, which capture target.
        view2131624474.setOnClickListener(null);
        view2131624474 = null;
        view2131624477.setOnClickListener(null);
        view2131624477 = null;
        view2131624480.setOnClickListener(null);
        view2131624480 = null;
        view2131624483.setOnClickListener(null);
        view2131624483 = null;
        view2131624486.setOnClickListener(null);
        view2131624486 = null;
        view2131624489.setOnClickListener(null);
        view2131624489 = null;

        // Set last, so the guard above fires only after every field and listener has been cleared.
        this.target = null;
    }
}
