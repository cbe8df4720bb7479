/*
 * Shows the user's record screen. initView styles the toolbar and status bar and sends query 138
 * with the token. When the reply reaches onUpdateView, it fills three totals and a vertical list.
 * Request id 138 ties the call to its case in onUpdateView, so changing one without the other
 * leaves the screen unfilled.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.MyRecordAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.MyRecordBean;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的战绩页面;
 */
@ContentView(R.layout.activity_myrecord)
public class MyRecordActivity extends BaseActivity {
    private List<MyRecordBean> myrecorddata;
    @BindView(R.id.myrecord_recyclerview)
    RecyclerView myrecordRecyclerview;

    @BindView(R.id.txt_input)
    TextView txtInput;
    @BindView(R.id.txt_income)
    TextView txtIncome;
    @BindView(R.id.txtday)
    TextView txtday;




    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("我的战绩");
        tvTitle.setTextColor(Color.WHITE);
        setToolBarColor(Color.parseColor("#1261A1"));
        // From API 21 the content is laid out under a status bar tinted the toolbar's blue. From
        // API 23 the visibility flags are replaced by LAYOUT_FULLSCREEN alone, so LAYOUT_STABLE
        // only stays in effect on API 21 and 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor("#1261A1"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            }


        controller.queryMyRecord(token,138);
    }



    //左上角返回按钮样式
    @Override
    protected void setBackIcon() {
        // After the base setup, swaps in a white back arrow that finishes the activity; this runs
        // only when a toolbar exists, and isShowBacking here always returns true.
        super.setBackIcon();
        if (getToolbar() != null) {
            if (isShowBacking()) {
                imgLeft.setImageResource(R.mipmap.whitereturn);
                imgLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Expects response to be a BaseResponse whose data is a MyRecordBean holding a list of
     * ListToData rows. Any other type throws ClassCastException, and a null bean or list throws
     * NullPointerException.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 138:
               BaseResponse res = (BaseResponse) response;
                MyRecordBean bean =(MyRecordBean)res.data;
                MyRecordBean.Lists lists =bean.list;
                // This cast needs lists.list to be an ArrayList at runtime, not just any List.
                ArrayList<MyRecordBean.Lists.ListToData> data = (ArrayList<MyRecordBean.Lists.ListToData>) lists.list;
                // String concatenation turns each value into text, so a numeric value never
                // reaches the setText(int) overload, which would read it as a resource id.
                txtInput.setText(bean.input+"");
               txtIncome.setText(bean.income+"");
               txtday.setText(bean.day+"");
                // Each reply builds a new adapter and layout manager, replacing whatever the list
                // showed before.
                MyRecordAdapter adapter = new MyRecordAdapter(mContext, data, R.layout.adapter_myrecord);
                myrecordRecyclerview.setAdapter(adapter);
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                manger.setOrientation(LinearLayoutManager.VERTICAL);
                myrecordRecyclerview.setLayoutManager(manger);

                break;
            default:
                break;
        }

    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
