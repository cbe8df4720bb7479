/*
 * Fills TaskDetailActivity's view fields by looking up each id in the source view and checking its
 * type. It also connects the cancel and declaration views to onViewClicked. The two clickable
 * views are kept so unbind can detach their listeners; unbind then clears every field and the
 * target, and a second call throws.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that as its already-released flag.
   */
  protected T target;

  /**
   * Cancel view, kept only so unbind can remove its click listener.
   */
  private View view2131624315;

  /**
   * Declaration view, kept for the same reason.
   */
  private View view2131624316;

  /**
   * Must run on the UI thread with a source view that contains every id below.
   * findRequiredViewAsType throws IllegalStateException naming the field if a view is missing, and
   * castView throws if the view has another type.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTasktitle = Utils.findRequiredViewAsType(source, R.id.txt_tasktitle, "field 'txtTasktitle'", TextView.class);
    target.txtOriPrice = Utils.findRequiredViewAsType(source, R.id.txt_oriPrice, "field 'txtOriPrice'", TextView.class);
    target.txtOriPricetext = Utils.findRequiredViewAsType(source, R.id.txt_oriPricetext, "field 'txtOriPricetext'", TextView.class);
    target.txtTasktype = Utils.findRequiredViewAsType(source, R.id.txt_tasktype, "field 'txtTasktype'", TextView.class);
    target.txtReleaseperson = Utils.findRequiredViewAsType(source, R.id.txt_releaseperson, "field 'txtReleaseperson'", TextView.class);
    target.txtReleasepersontext = Utils.findRequiredViewAsType(source, R.id.txt_releasepersontext, "field 'txtReleasepersontext'", TextView.class);
    target.txtLimiTtime = Utils.findRequiredViewAsType(source, R.id.txt_limiTtime, "field 'txtLimiTtime'", TextView.class);
    target.txtLimiTtimetext = Utils.findRequiredViewAsType(source, R.id.txt_limiTtimetext, "field 'txtLimiTtimetext'", TextView.class);
    target.txtIcomP = Utils.findRequiredViewAsType(source, R.id.txt_icomP, "field 'txtIcomP'", TextView.class);
    target.txtIcomeG = Utils.findRequiredViewAsType(source, R.id.txt_icomeG, "field 'txtIcomeG'", TextView.class);
    target.txtIcomeV = Utils.findRequiredViewAsType(source, R.id.txt_icomeV, "field 'txtIcomeV'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
    // Looked up untyped first so the same view can fill the field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.txt_cancleJoinTask, "field 'txtCancleJoinTask' and method 'onViewClicked'");
    target.txtCancleJoinTask = Utils.castView(view, R.id.txt_cancleJoinTask, "field 'txtCancleJoinTask'", TextView.class);
    view2131624315 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_declaration, "field 'txtDeclaration' and method 'onViewClicked'");
    target.txtDeclaration = Utils.castView(view, R.id.txt_declaration, "field 'txtDeclaration'", TextView.class);
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottombox = Utils.findRequiredViewAsType(source, R.id.ll_bottombox, "field 'llBottombox'", LinearLayout.class);
  }

  /**
   * Nulls the fields so the activity stops holding its views, then detaches both listeners, which
   * capture target. Throws if called again after the bindings were cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTasktitle = null;
    target.txtOriPrice = null;
    target.txtOriPricetext = null;
    target.txtTasktype = null;
    target.txtReleaseperson = null;
    target.txtReleasepersontext = null;
    target.txtLimiTtime = null;
    target.txtLimiTtimetext = null;
    target.txtIcomP = null;
    target.txtIcomeG = null;
    target.txtIcomeV = null;
    target.imageView = null;
    target.commonEcyclerview = null;
    target.txtCancleJoinTask = null;
    target.txtDeclaration = null;
    target.llBottombox = null;

    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;

    // Clearing target last is what the check at the top tests on a repeated call.
    this.target = null;
  }
}
