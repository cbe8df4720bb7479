/*
 * Wires MorningClockActivity's view fields to the views under a given root. Each view is looked up
 * by id and cast to its field's type, failing with the quoted field name if it is absent. The
 * record link and the join button get debouncing click listeners that forward to onViewClicked.
 * unbind reverses all of this, nulling every field and listener, and may be called only once.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class MorningClockActivity_ViewBinding<T extends MorningClockActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the record link's listener.
   */
  private View view2131624158;

  /**
   * Kept so unbind can detach the join button's listener.
   */
  private View view2131624163;

  @UiThread
  public MorningClockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtRuleOne = Utils.findRequiredViewAsType(source, R.id.txt_ruleOne, "field 'txtRuleOne'", TextView.class);
    target.txtRuleTwo = Utils.findRequiredViewAsType(source, R.id.txt_ruleTwo, "field 'txtRuleTwo'", TextView.class);
    target.txtRuleThree = Utils.findRequiredViewAsType(source, R.id.txt_ruleThree, "field 'txtRuleThree'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_myrecord, "field 'txtMyrecord' and method 'onViewClicked'");
    target.txtMyrecord = Utils.castView(view, R.id.txt_myrecord, "field 'txtMyrecord'", TextView.class);
    view2131624158 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_totalPrice, "field 'txtTotalPrice'", TextView.class);
    target.txtJoinNum = Utils.findRequiredViewAsType(source, R.id.txt_joinNum, "field 'txtJoinNum'", TextView.class);
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
    target.txt_more = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txt_more'", TextView.class);
    target.txtDate1 = Utils.findRequiredViewAsType(source, R.id.txt_date1, "field 'txtDate1'", TextView.class);
    target.txtDate2 = Utils.findRequiredViewAsType(source, R.id.txt_date2, "field 'txtDate2'", TextView.class);
    target.txtJoinTime = Utils.findRequiredViewAsType(source, R.id.txt_joinTime, "field 'txtJoinTime'", TextView.class);
    target.txtColockTime = Utils.findRequiredViewAsType(source, R.id.txt_colockTime, "field 'txtColockTime'", TextView.class);
    target.txtFirststep = Utils.findRequiredViewAsType(source, R.id.txt_firststep, "field 'txtFirststep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_joinClock, "field 'txtJoinClock' and method 'onViewClicked'");
    target.txtJoinClock = Utils.castView(view, R.id.txt_joinClock, "field 'txtJoinClock'", TextView.class);
    view2131624163 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtRuleOne = null;
    target.txtRuleTwo = null;
    target.txtRuleThree = null;
    target.txtMyrecord = null;
    target.txtTotalPrice = null;
    target.txtJoinNum = null;
    target.commonEcyclerview = null;
    target.txt_more = null;
    target.txtDate1 = null;
    target.txtDate2 = null;
    target.txtJoinTime = null;
    target.txtColockTime = null;
    target.txtFirststep = null;
    target.txtJoinClock = null;

    // Removing the listeners stops the views holding a reference back to the activity through the
    // anonymous listeners.
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;

    this.target = null;
  }
}
