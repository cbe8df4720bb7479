/*
 * Binds ReleaseTaskActivity's form views from source and sends taps on eleven of them to the
 * activity's single onViewClicked method. The clickable views are txtCancle, txtRelease,
 * llSelectendtime, imgaddorshowimg, the five txtType option views, txtTypeYes and txtTypeNo. Each
 * is looked up, cast to its field type, kept in a private field here and given a debouncing
 * listener. The remaining inputs, labels, rows and the image list are only looked up and assigned.
 * unbind undoes this once: it nulls the target's fields, detaches the eleven listeners, then drops
 * the target.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * 发布任务
 */
public class ReleaseTaskActivity_ViewBinding<T extends ReleaseTaskActivity> implements Unbinder {
    protected T target;

    /**
     * Holds one private reference per clickable view, filled in the same order as declared. unbind
     * uses these because it has already nulled the target's fields by the time it removes
     * listeners.
     */
    private View view2131624244;
    private View view2131624245;
    private View view2131624246;
    private View view2131624247;
    private View view2131624268;
    private View view2131624267;
    private View view2131624243;
    private View view2131624249;
    private View view2131624262;
    private View view2131624263;
    private View view2131624193;

    /**
     * Every lookup below throws if its id is absent from source or has another view type, so the
     * layout must contain all of these views.
     */
    @UiThread
    public ReleaseTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each option view gets its own identical listener. Which option was tapped is decided in
        // onViewClicked from the view id, not here.
        view = Utils.findRequiredView(source, R.id.txt_type_toupiao, "field 'txtTypeToupiao' and method 'onViewClicked'");
        target.txtTypeToupiao = Utils.castView(view, R.id.txt_type_toupiao, "field 'txtTypeToupiao'", TextView.class);
        view2131624244 = view;
        // The listener passes along the tapped view itself, so onViewClicked receives the same
        // object that is stored in the field and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_dianshang, "field 'txtTypeDianshang' and method 'onViewClicked'");
        target.txtTypeDianshang = Utils.castView(view, R.id.txt_type_dianshang, "field 'txtTypeDianshang'", TextView.class);
        view2131624245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_licai, "field 'txtTypeLicai' and method 'onViewClicked'");
        target.txtTypeLicai = Utils.castView(view, R.id.txt_type_licai, "field 'txtTypeLicai'", TextView.class);
        view2131624246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_other, "field 'txtTypeOther' and method 'onViewClicked'");
        target.txtTypeOther = Utils.castView(view, R.id.txt_type_other, "field 'txtTypeOther'", TextView.class);
        view2131624247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields with no listener attached, so taps on them never
        // reach onViewClicked.
        target.edtInputtitle = Utils.findRequiredViewAsType(source, R.id.edt_inputtitle, "field 'edtInputtitle'", EditText.class);
        target.txtEnddate = Utils.findRequiredViewAsType(source, R.id.txt_enddate, "field 'txtEnddate'", TextView.class);
        target.edtInputnum = Utils.findRequiredViewAsType(source, R.id.edt_inputnum, "field 'edtInputnum'", EditText.class);
        target.edtInputoriprice = Utils.findRequiredViewAsType(source, R.id.edt_inputoriprice, "field 'edtInputoriprice'", EditText.class);
        target.llOriprice = Utils.findRequiredViewAsType(source, R.id.ll_oriprice, "field 'llOriprice'", LinearLayout.class);
        target.txtEnsureprice = Utils.findRequiredViewAsType(source, R.id.txt_ensureprice, "field 'txtEnsureprice'", TextView.class);
        // txtCancle and txtRelease use the same handler as the option views, so onViewClicked must
        // tell cancel and release apart by id.
        view = Utils.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
        target.txtCancle = Utils.castView(view, R.id.txt_cancle, "field 'txtCancle'", TextView.class);
        view2131624268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_release, "field 'txtRelease' and method 'onViewClicked'");
        target.txtRelease = Utils.castView(view, R.id.txt_release, "field 'txtRelease'", TextView.class);
        view2131624267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtShowenddate = Utils.findRequiredViewAsType(source, R.id.txt_showenddate, "field 'txtShowenddate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_type_register, "field 'txtTypeRegister' and method 'onViewClicked'");
        target.txtTypeRegister = Utils.castView(view, R.id.txt_type_register, "field 'txtTypeRegister'", TextView.class);
        view2131624243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole llSelectendtime row is cast to LinearLayout and made clickable, so a tap
        // anywhere on it reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_selectendtime, "field 'llSelectendtime' and method 'onViewClicked'");
        target.llSelectendtime = Utils.castView(view, R.id.ll_selectendtime, "field 'llSelectendtime'", LinearLayout.class);
        view2131624249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_yes, "field 'txtTypeYes' and method 'onViewClicked'");
        target.txtTypeYes = Utils.castView(view, R.id.txt_type_yes, "field 'txtTypeYes'", TextView.class);
        view2131624262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_type_no, "field 'txtTypeNo' and method 'onViewClicked'");
        target.txtTypeNo = Utils.castView(view, R.id.txt_type_no, "field 'txtTypeNo'", TextView.class);
        view2131624263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quoted field names serve only in the error message when a lookup fails. The binding
        // itself goes by R.id.img_addOrshowimg and the cast to ImageView.
        view = Utils.findRequiredView(source, R.id.img_addOrshowimg, "field 'imgaddorshowimg' and method 'onViewClicked'");
        target.imgaddorshowimg = Utils.castView(view, R.id.img_addOrshowimg, "field 'imgaddorshowimg'", ImageView.class);
        view2131624193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // uplodeImgRecyclerview is only assigned. No adapter or layout manager is set on it here.
        target.uplodeImgRecyclerview = Utils.findRequiredViewAsType(source, R.id.uplodeImgRecyclerview, "field 'uplodeImgRecyclerview'", RecyclerView.class);
        target.edtOperastepcontent = Utils.findRequiredViewAsType(source, R.id.edt_operastepcontent, "field 'edtOperastepcontent'", EditText.class);
        target.edtInputtaskicome = Utils.findRequiredViewAsType(source, R.id.edt_inputtaskicome, "field 'edtInputtaskicome'", EditText.class);
        target.llTaskicome = Utils.findRequiredViewAsType(source, R.id.ll_taskicome, "field 'llTaskicome'", LinearLayout.class);
        target.llTaskoriprice = Utils.findRequiredViewAsType(source, R.id.ll_taskoriprice, "field 'llTaskoriprice'", LinearLayout.class);
        target.llTasklimit = Utils.findRequiredViewAsType(source, R.id.ll_tasklimit, "field 'llTasklimit'", LinearLayout.class);
        target.edtInputtaskoriprice = Utils.findRequiredViewAsType(source, R.id.edt_inputtaskoriprice, "field 'edtInputtaskoriprice'", EditText.class);
        target.edtInputtasklimit = Utils.findRequiredViewAsType(source, R.id.edt_inputtasklimit, "field 'edtInputtasklimit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target was set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty-six bound fields are nulled, including the clickable ones, so the activity
        // keeps no view references after unbind.
        target.txtTypeToupiao = null;
        target.txtTypeDianshang = null;
        target.txtTypeLicai = null;
        target.txtTypeOther = null;
        target.edtInputtitle = null;
        target.txtEnddate = null;
        target.edtInputnum = null;
        target.edtInputoriprice = null;
        target.llOriprice = null;
        target.txtEnsureprice = null;
        target.txtCancle = null;
        target.txtRelease = null;
        target.txtShowenddate = null;
        target.txtTypeRegister = null;
        target.llSelectendtime = null;
        target.txtTypeYes = null;
        target.txtTypeNo = null;
        target.imgaddorshowimg = null;
        target.uplodeImgRecyclerview = null;
        target.edtOperastepcontent = null;
        target.edtInputtaskicome = null;
        target.llTaskicome = null;
        target.llTaskoriprice = null;
        target.llTasklimit = null;
        target.edtInputtaskoriprice = null;
        target.edtInputtasklimit = null;

        // Each stored view loses its listener before its reference is dropped. The anonymous
        // listeners capture target, so leaving them attached would keep the activity reachable
        // from its views.
        view2131624244.setOnClickListener(null);
        view2131624244 = null;
        view2131624245.setOnClickListener(null);
        view2131624245 = null;
        view2131624246.setOnClickListener(null);
        view2131624246 = null;
        view2131624247.setOnClickListener(null);
        view2131624247 = null;
        view2131624268.setOnClickListener(null);
        view2131624268 = null;
        view2131624267.setOnClickListener(null);
        view2131624267 = null;
        view2131624243.setOnClickListener(null);
        view2131624243 = null;
        view2131624249.setOnClickListener(null);
        view2131624249 = null;
        view2131624262.setOnClickListener(null);
        view2131624262 = null;
        view2131624263.setOnClickListener(null);
        view2131624263 = null;
        view2131624193.setOnClickListener(null);
        view2131624193 = null;

        // Clearing target last is what makes a repeated unbind fail at the null check above.
        this.target = null;
    }
}
