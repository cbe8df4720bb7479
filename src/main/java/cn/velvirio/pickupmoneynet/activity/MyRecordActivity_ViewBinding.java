/*
 * Binds MyRecordActivity's record list and three text views from a source view into the target's
 * fields. unbind clears them and the target. No click listeners are attached, so unbind only nulls
 * fields, and calling it a second time throws IllegalStateException.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class MyRecordActivity_ViewBinding<T extends MyRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * field null.
   */
  @UiThread
  public MyRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myrecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.myrecord_recyclerview, "field 'myrecordRecyclerview'", RecyclerView.class);
    target.txtInput = Utils.findRequiredViewAsType(source, R.id.txt_input, "field 'txtInput'", TextView.class);
    target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txtIncome'", TextView.class);
    target.txtday = Utils.findRequiredViewAsType(source, R.id.txtday, "field 'txtday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myrecordRecyclerview = null;
    target.txtInput = null;
    target.txtIncome = null;
    target.txtday = null;

    this.target = null;
  }
}
