/*
 * A ButterKnife Unbinder for UpgradeMemActivity: the constructor looks up thirteen views in source
 * by id and stores each in the matching field of target. Two of them, txt_upgrade_GG and
 * txt_upgrade_VV, also get a debounced click listener that forwards to target.onViewClicked, and
 * the binder keeps those two views itself. unbind nulls every field the constructor set, removes
 * both listeners and drops target, so it may run only once; a second call throws.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * @desc 升级会员页面
 */
public class UpgradeMemActivity_ViewBinding<T extends UpgradeMemActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what unbind checks to reject a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can still reach this view to clear its click listener after target's own field
   * has been nulled.
   */
  private View txtUpgradeGGView;

  private View txtUpgradeVVView;

  @UiThread
  public UpgradeMemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.imgUserimg = Utils.findRequiredViewAsType(source, R.id.img_userimg, "field 'imgUserimg'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtMemType = Utils.findRequiredViewAsType(source, R.id.txt_memType, "field 'txtMemType'", TextView.class);
    target.llShowmemType = Utils.findRequiredViewAsType(source, R.id.ll_showmemType, "field 'llShowmemType'", LinearLayout.class);
    target.txtUpgradeG = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_G, "field 'txtUpgradeG'", TextView.class);
    target.txtUpgradeGprice = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_Gprice, "field 'txtUpgradeGprice'", TextView.class);
    // Views with a click binding are found untyped first, so the one reference can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_upgrade_GG, "field 'txtUpgradeGG' and method 'onViewClicked'");
    target.txtUpgradeGG = Utils.castView(view, R.id.txt_upgrade_GG, "field 'txtUpgradeGG'", TextView.class);
    txtUpgradeGGView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtUpgradeV = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_V, "field 'txtUpgradeV'", TextView.class);
    target.txtUpgradeVprice = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_Vprice, "field 'txtUpgradeVprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_upgrade_VV, "field 'txtUpgradeVV' and method 'onViewClicked'");
    target.txtUpgradeVV = Utils.castView(view, R.id.txt_upgrade_VV, "field 'txtUpgradeVV'", TextView.class);
    txtUpgradeVVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtVipToast = Utils.findRequiredViewAsType(source, R.id.txt_vipToast, "field 'txtVipToast'", TextView.class);
    target.relUpgrade_gbox = Utils.findRequiredViewAsType(source, R.id.rel_upgrade_gbox, "field 'relUpgrade_gbox'", RelativeLayout.class);
    target.relUpgrade_vbox = Utils.findRequiredViewAsType(source, R.id.rel_upgrade_vbox, "field 'relUpgrade_vbox'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard a second unbind would go on to call setOnClickListener on the view
    // references that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserimg = null;
    target.txtUsername = null;
    target.txtMemType = null;
    target.llShowmemType = null;
    target.txtUpgradeG = null;
    target.txtUpgradeGprice = null;
    target.txtUpgradeGG = null;
    target.txtUpgradeV = null;
    target.txtUpgradeVprice = null;
    target.txtUpgradeVV = null;
    target.txtVipToast = null;
    target.relUpgrade_gbox = null;
    target.relUpgrade_vbox = null;

    // The anonymous listeners capture target, so detaching them keeps a view that outlives the
    // activity from holding it.
    txtUpgradeGGView.setOnClickListener(null);
    txtUpgradeGGView = null;
    txtUpgradeVVView.setOnClickListener(null);
    txtUpgradeVVView = null;

    this.target = null;
  }
}
