/*
 * Connects a DoSingleTaskActivity to its layout. The constructor fills all nineteen view fields of
 * the activity and gives each of the six tab rows a click listener that forwards to onViewClicked;
 * unbind undoes both. The six tab rows are also kept in private fields here, because unbind needs
 * them to remove the listeners after it has nulled the activity's own fields.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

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

public class DoSingleTaskActivity_ViewBinding<T extends DoSingleTaskActivity> implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which is how a second unbind is detected and
   * rejected.
   */
  protected T target;

  /**
   * Holds the all-tab row so its listener can be detached in unbind; each of the next five fields
   * does the same for one more tab, in the order they are bound below.
   */
  private View view2131624083;

  private View view2131624086;

  private View view2131624089;

  private View view2131624092;

  private View view2131624095;

  private View view2131624098;

  @UiThread
  public DoSingleTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row: it is fetched first as a plain View, then cast into the
    // activity field, kept in the matching private field and given a listener.
    View view;
    // Lookups throw if an id is missing or the view has another type. The message names the field
    // and, for tab rows, the click method, so a layout mismatch fails at binding rather than on
    // first use.
    target.txtAlltext = Utils.findRequiredViewAsType(source, R.id.txt_alltext, "field 'txtAlltext'", TextView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txtAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131624083 = view;
    // All six listeners call the same onViewClicked, which picks the tab by the clicked view's id;
    // the debouncing base ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoreporttext = Utils.findRequiredViewAsType(source, R.id.txt_noreporttext, "field 'txtNoreporttext'", TextView.class);
    target.txtNoreport = Utils.findRequiredViewAsType(source, R.id.txt_noreport, "field 'txtNoreport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noreport, "field 'llNoreport' and method 'onViewClicked'");
    target.llNoreport = Utils.castView(view, R.id.ll_noreport, "field 'llNoreport'", LinearLayout.class);
    view2131624086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExamineingtext = Utils.findRequiredViewAsType(source, R.id.txt_examineingtext, "field 'txtExamineingtext'", TextView.class);
    target.txtExamineing = Utils.findRequiredViewAsType(source, R.id.txt_examineing, "field 'txtExamineing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_examineing, "field 'llExamineing' and method 'onViewClicked'");
    target.llExamineing = Utils.castView(view, R.id.ll_examineing, "field 'llExamineing'", LinearLayout.class);
    view2131624089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRejecttext = Utils.findRequiredViewAsType(source, R.id.txt_rejecttext, "field 'txtRejecttext'", TextView.class);
    target.txtReject = Utils.findRequiredViewAsType(source, R.id.txt_reject, "field 'txtReject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reject, "field 'llReject' and method 'onViewClicked'");
    target.llReject = Utils.castView(view, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    view2131624092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFinishedtext = Utils.findRequiredViewAsType(source, R.id.txt_finishedtext, "field 'txtFinishedtext'", TextView.class);
    target.txtFinished = Utils.findRequiredViewAsType(source, R.id.txt_finished, "field 'txtFinished'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finished, "field 'llFinished' and method 'onViewClicked'");
    target.llFinished = Utils.castView(view, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFailtext = Utils.findRequiredViewAsType(source, R.id.txt_failtext, "field 'txtFailtext'", TextView.class);
    target.txtFail = Utils.findRequiredViewAsType(source, R.id.txt_fail, "field 'txtFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fail, "field 'llFail' and method 'onViewClicked'");
    target.llFail = Utils.castView(view, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no listener here; the activity sets its adapter and item clicks itself
    // once data arrives.
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Runs only once per bound instance; the check comes before anything is cleared, so a repeated
    // call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAlltext = null;
    target.txtAll = null;
    target.llAll = null;
    target.txtNoreporttext = null;
    target.txtNoreport = null;
    target.llNoreport = null;
    target.txtExamineingtext = null;
    target.txtExamineing = null;
    target.llExamineing = null;
    target.txtRejecttext = null;
    target.txtReject = null;
    target.llReject = null;
    target.txtFinishedtext = null;
    target.txtFinished = null;
    target.llFinished = null;
    target.txtFailtext = null;
    target.txtFail = null;
    target.llFail = null;
    target.commonEcyclerview = null;

    // Listeners are removed through the private fields because the activity's own fields were
    // already nulled above, and each private field is then dropped.
    view2131624083.setOnClickListener(null);
    view2131624083 = null;
    view2131624086.setOnClickListener(null);
    view2131624086 = null;
    view2131624089.setOnClickListener(null);
    view2131624089 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;

    // Clearing the target last is what makes the next unbind throw.
    this.target = null;
  }
}
