/*
 * Connects the activity's fields to the views with the matching ids in the inflated layout and
 * sends clicks on the add-image and submit views to its onViewClicked, which switches on the view
 * id. The constructor keeps the two clickable views so unbind can remove their listeners. unbind
 * then nulls every bound field and the target.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

public class AddMessageInfoActivity_ViewBinding<T extends AddMessageInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear this view's click listener.
   */
  private View view2131624063;

  private View view2131624065;

  @UiThread
  public AddMessageInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent from the layout or the view has another type.
    target.edtInputname = Utils.findRequiredViewAsType(source, R.id.edt_inputname, "field 'edtInputname'", EditText.class);
    target.edtInputplname = Utils.findRequiredViewAsType(source, R.id.edt_inputplname, "field 'edtInputplname'", EditText.class);
    target.edtInputtel = Utils.findRequiredViewAsType(source, R.id.edt_inputtel, "field 'edtInputtel'", EditText.class);
    target.verimgGridview = Utils.findRequiredViewAsType(source, R.id.verimg_gridview, "field 'verimgGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.img_addimg, "field 'imgAddimg' and method 'onViewClicked'");
    target.imgAddimg = Utils.castView(view, R.id.img_addimg, "field 'imgAddimg'", ImageView.class);
    view2131624063 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap does not submit or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okcommit, "field 'okcommit' and method 'onViewClicked'");
    target.okcommit = Utils.castView(view, R.id.okcommit, "field 'okcommit'", TextView.class);
    view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llverimgbox = Utils.findRequiredViewAsType(source, R.id.ll_verimgbox, "field 'llverimgbox'", LinearLayout.class);
    target.edtUserdesc = Utils.findRequiredViewAsType(source, R.id.edt_userdesc, "field 'edtUserdesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtInputname = null;
    target.edtInputplname = null;
    target.edtInputtel = null;
    target.verimgGridview = null;
    target.imgAddimg = null;
    target.okcommit = null;
    target.llverimgbox = null;
    target.edtUserdesc = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    view2131624063.setOnClickListener(null);
    view2131624063 = null;
    view2131624065.setOnClickListener(null);
    view2131624065 = null;

    this.target = null;
  }
}
