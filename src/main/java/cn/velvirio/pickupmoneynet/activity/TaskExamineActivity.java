/*
 * Lists tasks awaiting review and filters them by status through four tabs: all, "d", "p" and "y".
 * The first load and each tab tap both go through controllerToMethod, which sends queryReviewTasks
 * with request id 70. onUpdateView then replaces the list, the adapter and the layout manager with
 * the new result. The fetched rows stay in dataToLists, which item clicks index by position to
 * open TaskExmaineTwoActivity with that row's task id, status and type.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.TaskExamineAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;

/**
 * 任务审核页面
 */
@ContentView(R.layout.activity_taskexamine)
public class TaskExamineActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.txt_alltext)
    TextView txtAlltext;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.txt_noexaminetext)
    TextView txtNoexaminetext;
    @BindView(R.id.txt_noexamine)
    TextView txtNoexamine;
    @BindView(R.id.ll_noexamine)
    LinearLayout llNoexamine;
    @BindView(R.id.txt_noqualifiedtext)
    TextView txtNoqualifiedtext;
    @BindView(R.id.txt_noqualified)
    TextView txtNoqualified;
    @BindView(R.id.ll_noqualified)
    LinearLayout llNoqualified;
    @BindView(R.id.txt_finishedtext)
    TextView txtFinishedtext;
    @BindView(R.id.txt_finished)
    TextView txtFinished;
    @BindView(R.id.ll_finished)
    LinearLayout llFinished;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;

    /**
     * Replaced by every response 70 and handed to the adapter as is, so a click position always
     * refers to the rows currently shown.
     */
    private ArrayList<PushSheetBean.DataToList> dataToLists;
    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("任务审核");

        // A null status is the same filter the all tab sends.
        controllerToMethod(null);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

        switch (reqId){
            case 70:
                BaseResponse res = (BaseResponse) response;
                PushSheetBean bean = (PushSheetBean) res.data;
                this.dataToLists = bean.list;

                // A fresh adapter per response discards the previous tab's rows; a null or empty
                // list still gets an adapter, so the old rows vanish before the toast appears.
                TaskExamineAdapter adapter = new TaskExamineAdapter(mContext,dataToLists,R.layout.adapter_pushsheet);
                commonEcyclerview.setAdapter(adapter);
                if(dataToLists == null || dataToLists.size() == 0){
                    Toast.makeText(mActivity,"没有数据哦",Toast.LENGTH_SHORT).show();
                }

                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                commonEcyclerview.setLayoutManager(manager);

                // Registered on each new adapter, because the old adapter is dropped along with
                // its listener.
                adapter.setOnItemClickLIistener(this);

                break;
        }
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * Resets all four tabs to unselected, with the indicator hidden and the text grey, so that
     * after a tap only the chosen tab is highlighted.
     */
    private void clearNavSelect(){
        txtAll.setVisibility(View.INVISIBLE);
        txtNoexamine.setVisibility(View.INVISIBLE);
        txtNoqualified.setVisibility(View.INVISIBLE);
        txtFinished.setVisibility(View.INVISIBLE);

        txtAlltext.setTextColor(Color.parseColor("#989898"));
        txtNoexaminetext.setTextColor(Color.parseColor("#989898"));
        txtNoqualifiedtext.setTextColor(Color.parseColor("#989898"));
        txtFinishedtext.setTextColor(Color.parseColor("#989898"));

    }
    @OnClick({R.id.ll_all, R.id.ll_noexamine, R.id.ll_noqualified, R.id.ll_finished})
    public void onViewClicked(View view) {
        // Each case clears the bar, highlights its own tab in blue and queries with its code;
        // TaskExmaineTwoActivity titles "d" as pending review, "p" as unqualified and "y" as
        // finished.
        switch (view.getId()) {
            case R.id.ll_all:
                clearNavSelect();
                txtAll.setVisibility(View.VISIBLE);
                txtAlltext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod(null);
                break;
            case R.id.ll_noexamine:
                clearNavSelect();
                txtNoexamine.setVisibility(View.VISIBLE);
                txtNoexaminetext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("d");
                break;
            case R.id.ll_noqualified:
                clearNavSelect();
                txtNoqualified.setVisibility(View.VISIBLE);
                txtNoqualifiedtext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("p");
                break;
            case R.id.ll_finished:
                clearNavSelect();
                txtFinished.setVisibility(View.VISIBLE);
                txtFinishedtext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("y");
                break;
        }

    }

    private void controllerToMethod(String statu){
        // The arguments 1 and 10 are fixed, so every query asks for the same slice; 70 is the id
        // that onUpdateView matches.
        controller.queryReviewTasks(token,statu,1,10,70);
    }

    @Override
    public void onitemClickListener(View v, int position, int type) {
        // Only click type 1 opens the next page; other types are ignored.
        switch (type){
            case 1:
                //跳下一页
                Bundle bundle = new Bundle();
                // Status and type go along so the next page can pick its title and its row icon.
                bundle.putLong("taskId",dataToLists.get(position).getTaskId());
                bundle.putString("status",dataToLists.get(position).getStatus());//获取当前的状态，下一页是不一样
                bundle.putString("type",dataToLists.get(position).getType());//该任务的类型
                startActivity(TaskExmaineTwoActivity.class,bundle);
                break;
        }
    }
}
