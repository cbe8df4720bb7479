/*
 * Shows the earnings screen. initView styles the toolbar and status bar and sends request 78.
 * onUpdateView writes the task count, the receive count and the total income, then lists the
 * income records in a RecyclerView. The back arrow and colour setup work the same way as on the
 * friend list screen.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.adapter.MyIcomeAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.predevelop.MyIcomeBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;

@ContentView(R.layout.activity_myicome)
public class MyIcomeActivity extends BaseActivity {
    @BindView(R.id.txt_tasknum)
    TextView txtTasknum;//任务数
    @BindView(R.id.txt_reportnum)
    TextView txtReportnum;
    @BindView(R.id.txt_totalicome)
    TextView txtTotalicome;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;

    @Override
    public void onUpdateView(int reqId, Object response) {
        // Only id 78 is handled; any other id is ignored.
        switch (reqId) {
            case 78://我的收益界面接口
                BaseResponse res = (BaseResponse) response;
                MyIcomeBean bean = (MyIcomeBean) res.data;
                // The nested list is used as it arrives; an empty list simply yields an empty
                // RecyclerView.
                MyIcomeBean.Data data = bean.list;
                ArrayList<MyIcomeBean.Data.DataToList> mData = (ArrayList<MyIcomeBean.Data.DataToList>) data.list;
                // Concatenating with "" turns each value into text, so a numeric value is never
                // passed to setText as a string resource id.
                txtTasknum.setText(""+bean.number_task);
                txtReportnum.setText(""+bean.number_receive);
                txtTotalicome.setText(""+bean.income);
                MyIcomeAdapter adapter = new MyIcomeAdapter(mContext, mData, R.layout.adapter_myicome);//只传递数据列表与布局文件
                commonEcyclerview.setAdapter(adapter);
                // A LinearLayoutManager is vertical by default, so no orientation is set here.
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                commonEcyclerview.setLayoutManager(manger);
                break;
            default:
                break;
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("我的收益");
        tvTitle.setTextColor(Color.WHITE);
        setStutsBarAndToolBarColor("#2684C4", "#2684C4");
        //初始化数据
        controller.queryMyIncome(token, 78);
    }
    private void initMyIcomeData() {

    }

    /**
     * 设置返回按钮状态
     */
    @Override
    protected void setBackIcon() {
        super.setBackIcon();
        // Without a toolbar nothing is changed beyond the base behaviour.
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
     * Color.parseColor throws on a string it cannot read. On API 23 and up the second
     * setSystemUiVisibility replaces the earlier flags with LAYOUT_FULLSCREEN alone.
     */
    private void setStutsBarAndToolBarColor(String toolBarColor, String statusBarColo) {
        setToolBarColor(Color.parseColor(toolBarColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor(statusBarColo));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

    }
    @Override
    protected boolean isShowBacking() {
        // Returning true lets setBackIcon install the white arrow.
        return true;
    }
}
