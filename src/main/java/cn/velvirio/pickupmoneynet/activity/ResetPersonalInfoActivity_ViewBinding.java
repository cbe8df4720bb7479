/*
 * Connects ResetPersonalInfoActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up the avatar image, nickname field and save text in source,
 * assigns them to the target, and routes clicks on the avatar and save views to onViewClicked. The
 * two clickable views are kept in fields so unbind can remove their listeners and clear every
 * reference.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class ResetPersonalInfoActivity_ViewBinding<T extends ResetPersonalInfoActivity> implements Unbinder {
  protected T target;

  private View view2131624129;

  private View view2131624288;

  @UiThread
  public ResetPersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string to name the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.img_userimg, "field 'imgUserimg' and method 'onViewClicked'");
    target.imgUserimg = Utils.castView(view, R.id.img_userimg, "field 'imgUserimg'", ImageView.class);
    view2131624129 = view;
    // DebouncingOnClickListener merges rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOldnickname = Utils.findRequiredViewAsType(source, R.id.edt_oldnickname, "field 'edtOldnickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
    view2131624288 = view;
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
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserimg = null;
    target.edtOldnickname = null;
    target.txtSave = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // the activity.
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624288.setOnClickListener(null);
    view2131624288 = null;

    this.target = null;
  }
}
