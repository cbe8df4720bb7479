/*
 * Connects the earnings layout's three text views and its RecyclerView to the activity, throwing
 * if an id is missing or has another type. unbind nulls the fields and throws if it is called a
 * second time.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class MyIcomeActivity_ViewBinding<T extends MyIcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyIcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when its view cannot be found.
    target.txtTasknum = Utils.findRequiredViewAsType(source, R.id.txt_tasknum, "field 'txtTasknum'", TextView.class);
    target.txtReportnum = Utils.findRequiredViewAsType(source, R.id.txt_reportnum, "field 'txtReportnum'", TextView.class);
    target.txtTotalicome = Utils.findRequiredViewAsType(source, R.id.txt_totalicome, "field 'txtTotalicome'", TextView.class);
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTasknum = null;
    target.txtReportnum = null;
    target.txtTotalicome = null;
    target.commonEcyclerview = null;

    this.target = null;
  }
}
