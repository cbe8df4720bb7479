/*
 * Binds MsgFragment's four @BindView fields from the source view and sends clicks on ll_usermsgbox
 * to the target's no-argument onViewClicked(). unbind() clears those fields, removes that listener
 * and drops the target. A second call to unbind() throws.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  private View viewLlUsermsgbox;

  @UiThread
  public MsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source or the view has the wrong class, so
    // the layout must contain all four ids.
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
    target.img_imgimg = Utils.findRequiredViewAsType(source, R.id.img_imgimg, "field 'img_imgimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_usermsgbox, "field 'll_usermsgbox' and method 'onViewClicked'");
    target.ll_usermsgbox = Utils.castView(view, R.id.ll_usermsgbox, "field 'll_usermsgbox'", LinearLayout.class);
    viewLlUsermsgbox = view;
    // Only ll_usermsgbox is clickable, and since the handler takes no argument, the clicked view
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llAdminbox = Utils.findRequiredViewAsType(source, R.id.ll_adminbox, "field 'llAdminbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonEcyclerview = null;
    target.img_imgimg = null;
    target.ll_usermsgbox = null;
    target.llAdminbox = null;

    // The listener holds the target, so it is removed before the reference is dropped.
    viewLlUsermsgbox.setOnClickListener(null);
    viewLlUsermsgbox = null;

    this.target = null;
  }
}
