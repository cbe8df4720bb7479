/*
 * Wires the views in AlipayAutheActivity's layout to its annotated fields and sends taps on the
 * commit view to onViewClicked. The constructor finds each view by id in source, failing at once
 * if one is missing or has the wrong type. unbind reverses this by nulling every field and
 * detaching the listener, and it must run at most once.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class AlipayAutheActivity_ViewBinding<T extends AlipayAutheActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View view2131624069;

  @UiThread
  public AlipayAutheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtAlipayname = Utils.findRequiredViewAsType(source, R.id.edt_alipayname, "field 'edtAlipayname'", EditText.class);
    target.txtGetverCode = Utils.findRequiredViewAsType(source, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
    target.edtAlipaycount = Utils.findRequiredViewAsType(source, R.id.edt_alipaycount, "field 'edtAlipaycount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    view2131624069 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so one burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txt_toastmsg = Utils.findRequiredViewAsType(source, R.id.txt_toastmsg, "field 'txt_toastmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtAlipayname = null;
    target.txtGetverCode = null;
    target.edtAlipaycount = null;
    target.txtCommit = null;
    target.txt_toastmsg = null;

    view2131624069.setOnClickListener(null);
    view2131624069 = null;

    this.target = null;
  }
}
