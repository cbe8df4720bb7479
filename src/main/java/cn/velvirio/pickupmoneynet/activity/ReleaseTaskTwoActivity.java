/*
 * Drives the second step of publishing a task: a yes/no choice stored in isOntheshelf, two
 * toggleable option labels, and a dialog for picking how long the task is promoted. initView fills
 * timesData from the fixed hour list. Tapping "yes" opens a grid dialog over that list, and the
 * grid's click listener writes the chosen price into selectTimePrice and the dialog's label.
 * Tapping "no" sets the price back to 0. The Boolean fields are shared between the click handler
 * and the dialog listener, and each selection is shown by swapping the label's left-hand icon.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.TaskTimeSelecteAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.TimeLongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布任务二
 */

@ContentView(R.layout.activity_releasetasktwopage)
public class ReleaseTaskTwoActivity extends BaseActivity {
    @BindView(R.id.txt_type_yes)
    TextView txtTypeYes;
    @BindView(R.id.txt_type_no)
    TextView txtTypeNo;
    @BindView(R.id.edt_inputverimgnum)
    EditText edtInputverimgnum;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.btn_releasetask)
    Button btnReleasetask;
    @BindView(R.id.txt_type_name)
    TextView txtTypeName;
    @BindView(R.id.txt_type_tel)
    TextView txtTypeTel;
    @BindView(R.id.txt_type_platformname)
    TextView txtTypePlatformname;
    @BindView(R.id.txt_type_screenshotimg)
    TextView txtTypeScreenshotimg;

    /**
     * Set true by "yes" and false by "no"; it stays false until one of them is tapped.
     */
    private Boolean isOntheshelf = false;
    /**
     * The name and tel flags start true and are not changed by the click handler in this file;
     * only platformname and screenshotimg are toggled there.
     */
    private Boolean nameIschecked = true;
    private Boolean telIschecked = true;
    private Boolean platformnameIschecked = false;
    private Boolean screenshotimgIschecked = false;
    private List<TimeLongBean> timesData;
    /**
     * Hours offered in the picker, in display order; initTaskTimes wraps each in a TimeLongBean,
     * so grid position i corresponds to timedata[i].
     */
    private Integer[] timedata = {2, 4, 6, 8, 10, 12, 24, 48, 168};
    /**
     * True while a grid cell is shown as selected; the dialog listener sets and clears it.
     */
    private Boolean isSelectTime = false;
    /**
     * Price of the chosen period in 元. It is reset to 0 when "no" is chosen or the period is
     * deselected.
     */
    private Integer selectTimePrice = 0;

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("发布任务");
        // Must run before any dialog opens, because both the grid adapter and the price lookup
        // read timesData.
        initTaskTimes();
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.txt_type_yes, R.id.txt_type_no, R.id.txt_type_name, R.id.txt_type_tel, R.id.txt_type_platformname
            , R.id.txt_type_screenshotimg, R.id.cancle, R.id.btn_releasetask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_type_yes:
                // Resets both yes and no icons before marking the tapped one, so the pair acts as
                // a single choice.
                clearSingleStyle();
                isOntheshelf = true;
                addSelectedStyle(txtTypeYes, R.mipmap.singleselecte);
                // A new dialog and a new adapter over the same timesData are built on every tap of
                // "yes", even when it was already chosen.
                timeLongDailog();
                break;
            case R.id.txt_type_no:
                clearSingleStyle();
                isOntheshelf = false;
                addSelectedStyle(txtTypeNo, R.mipmap.singleselecte);
                // Choosing "no" drops any price picked earlier in the dialog.
                selectTimePrice = 0;
                break;
            case R.id.txt_type_platformname:
                // Each tap flips the flag and swaps the icon to match, so icon and flag stay in
                // step.
                if (platformnameIschecked) {
                    clearSelectedStyle(txtTypePlatformname, R.mipmap.singleunselecte);
                    platformnameIschecked = false;
                } else {
                    addSelectedStyle(txtTypePlatformname, R.mipmap.singleselecte);
                    platformnameIschecked = true;
                }
                break;
            case R.id.txt_type_screenshotimg:
                if (screenshotimgIschecked) {
                    clearSelectedStyle(txtTypeScreenshotimg, R.mipmap.singleunselecte);
                    screenshotimgIschecked = false;
                } else {
                    addSelectedStyle(txtTypeScreenshotimg, R.mipmap.singleselecte);
                    screenshotimgIschecked = true;
                }
                break;

            case R.id.cancle:
                finish();
                break;
            case R.id.btn_releasetask:
                break;
        }
    }

    private void initTaskTimes() {

        // Rebuilds the list on each call; the nine hour values give nine beans in the same order.
        timesData = new ArrayList<TimeLongBean>();
        for (int i = 0; i < timedata.length; i++){
            timesData.add(new TimeLongBean(timedata[i]));
        }
    }

    /**
     * 宣传时间选择Dialog
     */
    private void timeLongDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_timeselect, null);
        GridView gridView = view.findViewById(R.id.gridview);
        TextView  txt_selecthours = view.findViewById(R.id.txt_selecthours);
        gridView.setAdapter(new TaskTimeSelecteAdapter(mContext, timesData, R.layout.adapter_timelongitem));
        builder.setView(view);
        builder.create().show();
        // The listener captures this dialog's gridView and txt_selecthours, so it only updates the
        // dialog that was just opened.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visits every grid item so the tapped one toggles and every other item is drawn
                // unselected. The tapped item is selected if it shows white text.
                for (int i = 0; i < parent.getCount(); i++) {          //遍历GridView
                    // getChildAt(i) returns the i-th child view of the grid, which is compared
                    // with the tapped position below.
                    View item = gridView.getChildAt(i).findViewById(R.id.txt_timeitem);
                    if (position == i) {   //当遍历到的条目位置和当前点击条目位置相同,切换选中状态
                        // Selection is read back from the view itself: white text means the cell
                        // is currently selected, so a second tap on it deselects.
                        if (((TextView) item).getCurrentTextColor() == Color.WHITE) {
                            isSelectTime = false;
                            selectTimePrice = 0;
                            txt_selecthours.setText(String.valueOf(selectTimePrice) + "元");
                            ((TextView) item).setTextColor(Color.parseColor("#282828"));
                            item.setBackground(ContextCompat.getDrawable(BaseActivity.mContext, R.drawable.unselectedtime));
                        } else {
                            isSelectTime = true;
                            ((TextView) item).setTextColor(Color.WHITE);
                            item.setBackground(ContextCompat.getDrawable(BaseActivity.mContext, R.drawable.selectedtime));
                            // Price is hours times 15, e.g. picking 24 gives 360 元. Deselecting
                            // sets it back to 0.
                            selectTimePrice = timesData.get(position).selecthours * 15;
                            txt_selecthours.setText(String.valueOf(selectTimePrice) + "元");
                        }
                    } else {

                        isSelectTime = false;
                        ((TextView) item).setTextColor(Color.parseColor("#282828"));
                        item.setBackground(ContextCompat.getDrawable(BaseActivity.mContext, R.drawable.unselectedtime));
                    }
                }

            }
        });

    }

    /**
     * @param txt
     * @param drawable 给文字添加选中状态
     */
    private void addSelectedStyle(TextView txt, int drawable) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        Drawable adddrawable = ContextCompat.getDrawable(mContext, drawable);
        adddrawable.setBounds(0, 0, adddrawable.getMinimumWidth(), adddrawable.getMinimumHeight());
        txt.setCompoundDrawables(adddrawable, null, null, null);
    }

    /**
     * 给文字清除选中状态
     * @param txt
     * @param drawable
     */
    private void clearSelectedStyle(TextView txt, int drawable) {
        Drawable adddrawable = ContextCompat.getDrawable(mContext, drawable);
        adddrawable.setBounds(0, 0, adddrawable.getMinimumWidth(), adddrawable.getMinimumHeight());
        txt.setCompoundDrawables(adddrawable, null, null, null);
    }

    /**
     * 恢复单选初始状态
     */
    private void clearSingleStyle() {
        // A single drawable instance with one set of bounds is used as the "unselected" icon for
        // both yes and no.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.singleunselecte);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtTypeYes.setCompoundDrawables(drawable, null, null, null);
        txtTypeNo.setCompoundDrawables(drawable, null, null, null);
    }


}
