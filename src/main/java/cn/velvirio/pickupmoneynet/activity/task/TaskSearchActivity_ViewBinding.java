/*
 * Binds TaskSearchActivity's eight annotated view fields. The constructor looks up each id in the
 * source view, casts it to the field's type and stores it on the target, and unbind nulls the same
 * fields. findRequiredViewAsType throws when an id is absent or the view has another type, naming
 * the quoted field in its message. The ids here must match the BindView ids in the activity, and
 * every field the activity uses must be set here before its initView code touches them.
 */
package cn.velvirio.pickupmoneynet.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class TaskSearchActivity_ViewBinding<T extends TaskSearchActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; being null afterwards is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public TaskSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llCentersearch = Utils.findRequiredViewAsType(source, R.id.ll_centersearch, "field 'llCentersearch'", LinearLayout.class);
    target.hotGridview = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hotGridview'", GridView.class);
    target.historyGridview = Utils.findRequiredViewAsType(source, R.id.history_gridview, "field 'historyGridview'", GridView.class);
    target.common_ecyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'common_ecyclerview'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llFirstshow = Utils.findRequiredViewAsType(source, R.id.ll_firstshow, "field 'llFirstshow'", LinearLayout.class);
    target.llCommonlayout = Utils.findRequiredViewAsType(source, R.id.ll_commonlayout, "field 'llCommonlayout'", LinearLayout.class);
    target.imgDeltotalhistory = Utils.findRequiredViewAsType(source, R.id.img_deltotalhistory, "field 'imgDeltotalhistory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy keeps the activity reachable for the clearing below, while this.target is
    // nulled first so a second call throws at the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views once
    // unbinding is done.
    target.llCentersearch = null;
    target.hotGridview = null;
    target.historyGridview = null;
    target.common_ecyclerview = null;
    target.edtSearch = null;
    target.llFirstshow = null;
    target.llCommonlayout = null;
    target.imgDeltotalhistory = null;
  }
}
