/*
 * Binds the gesture screen's two view fields. The constructor finds each id in the source view and
 * casts it to the field type, throwing if a view is missing or of another type. unbind clears the
 * same fields.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.customview.UnlockView;

public class SetGeturePwdUnlockActivity_ViewBinding<T extends SetGeturePwdUnlockActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetGeturePwdUnlockActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.unlockview = Utils.findRequiredViewAsType(source, R.id.unlockview, "field 'unlockview'", UnlockView.class);
    target.txtSettext = Utils.findRequiredViewAsType(source, R.id.txt_settext, "field 'txtSettext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockview = null;
    target.txtSettext = null;
  }
}
