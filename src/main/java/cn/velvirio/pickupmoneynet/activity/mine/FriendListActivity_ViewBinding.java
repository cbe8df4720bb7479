/*
 * Connects the friend list layout's five views to the activity's fields, and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls each field, and it may run only once per binding.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class FriendListActivity_ViewBinding<T extends FriendListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.imgFirstfriendheadimg = Utils.findRequiredViewAsType(source, R.id.img_firstfriendheadimg, "field 'imgFirstfriendheadimg'", ImageView.class);
    target.txtFirstfriendname = Utils.findRequiredViewAsType(source, R.id.txt_firstfriendname, "field 'txtFirstfriendname'", TextView.class);
    target.txtAlreadyinvite = Utils.findRequiredViewAsType(source, R.id.txt_alreadyinvite, "field 'txtAlreadyinvite'", TextView.class);
    target.txtAlreadyicom = Utils.findRequiredViewAsType(source, R.id.txt_alreadyicom, "field 'txtAlreadyicom'", TextView.class);
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFirstfriendheadimg = null;
    target.txtFirstfriendname = null;
    target.txtAlreadyinvite = null;
    target.txtAlreadyicom = null;
    target.commonEcyclerview = null;

    // Clearing target is what marks this binding as spent for the check above.
    this.target = null;
  }
}
