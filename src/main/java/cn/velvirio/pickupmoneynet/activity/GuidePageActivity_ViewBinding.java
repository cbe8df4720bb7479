/*
 * Binds GuidePageActivity's annotated view fields to views looked up in the given source view, and
 * routes clicks on the start text to onViewClicked. unbind undoes all of it: it nulls each bound
 * field, removes the click listener and drops the target, so one binder can be cleared only once.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131624127;

  @UiThread
  public GuidePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, with a message naming the
    // field.
    target.guideviewpager = Utils.findRequiredViewAsType(source, R.id.guideviewpager, "field 'guideviewpager'", ViewPager.class);
    View view;
    // The start text is looked up once and serves both as a bound field and as the click source
    // for onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_nowstart, "field 'txtNowstart' and method 'onViewClicked'");
    target.txtNowstart = Utils.castView(view, R.id.txt_nowstart, "field 'txtNowstart'", TextView.class);
    view2131624127 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNowstart = Utils.findRequiredViewAsType(source, R.id.ll_nowstart, "field 'llNowstart'", LinearLayout.class);
    target.llIndicatorbox = Utils.findRequiredViewAsType(source, R.id.ll_indicatorbox, "field 'llIndicatorbox'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTitledesc = Utils.findRequiredViewAsType(source, R.id.txt_titledesc, "field 'txtTitledesc'", TextView.class);
    target.txtFirstindicator = Utils.findRequiredViewAsType(source, R.id.txt_firstindicator, "field 'txtFirstindicator'", TextView.class);
    target.txtSecondindicator = Utils.findRequiredViewAsType(source, R.id.txt_secondindicator, "field 'txtSecondindicator'", TextView.class);
    target.txtThirdindicator = Utils.findRequiredViewAsType(source, R.id.txt_thirdindicator, "field 'txtThirdindicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideviewpager = null;
    target.txtNowstart = null;
    target.llNowstart = null;
    target.llIndicatorbox = null;
    target.txtTitle = null;
    target.txtTitledesc = null;
    target.txtFirstindicator = null;
    target.txtSecondindicator = null;
    target.txtThirdindicator = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view2131624127.setOnClickListener(null);
    view2131624127 = null;

    this.target = null;
  }
}
