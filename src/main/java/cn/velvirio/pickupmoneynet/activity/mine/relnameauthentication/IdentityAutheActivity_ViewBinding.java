/*
 * Wires the views in IdentityAutheActivity's layout to its annotated fields and routes commit taps
 * to onViewClicked. The constructor looks up each view by id in source and fails if one is missing
 * or mistyped. unbind nulls every field, detaches the listener and may run only once.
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

public class IdentityAutheActivity_ViewBinding<T extends IdentityAutheActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can clear the listener it set on the commit view.
   */
  private View view2131624069;

  @UiThread
  public IdentityAutheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInputname = Utils.findRequiredViewAsType(source, R.id.edt_inputname, "field 'edtInputname'", EditText.class);
    target.txtGetverCode = Utils.findRequiredViewAsType(source, R.id.txt_getverCode, "field 'txtGetverCode'", TextView.class);
    target.identitynum = Utils.findRequiredViewAsType(source, R.id.identitynum, "field 'identitynum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    view2131624069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the activity's switch on getId can match
        // txt_commit.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared on the last line, so a second unbind throws here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputname = null;
    target.txtGetverCode = null;
    target.identitynum = null;
    target.txtCommit = null;

    view2131624069.setOnClickListener(null);
    view2131624069 = null;

    this.target = null;
  }
}
