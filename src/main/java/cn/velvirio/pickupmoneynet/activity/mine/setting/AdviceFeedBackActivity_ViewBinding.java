/*
 * Connects the feedback screen's layout views to its fields and routes taps on the picture and the
 * commit button to onViewClicked. The constructor looks up each view by id in the given root,
 * failing if a required one is missing or has the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every field, listener and the target, so a
 * second call throws.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting;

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

public class AdviceFeedBackActivity_ViewBinding<T extends AdviceFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View imgAddView;

  private View txtCommitView;

  @UiThread
  public AdviceFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtInputcontent = Utils.findRequiredViewAsType(source, R.id.edt_inputcontent, "field 'edtInputcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    // A debouncing listener filters taps that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtInputphone = Utils.findRequiredViewAsType(source, R.id.edt_inputphone, "field 'edtInputphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputcontent = null;
    target.imgAdd = null;
    target.edtInputphone = null;
    target.txtCommit = null;

    // Removing the listeners drops their references to the target, so the views no longer hold on
    // to the activity.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;

    this.target = null;
  }
}
