/*
 * Second review step for one task. It reads taskId, status and type from the extras that
 * TaskExamineActivity sends, titles the page by status, and asks queryReviewList for the task's
 * entries with request id 132. onUpdateView builds the list with an icon chosen by type and keeps
 * the rows in dataToLists. A click on a row opens ExaminePageActivity for that row's receiveId.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.TaskExmaineTwoAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.TaskExamineTwoResponse;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;

/**
 * 任务审核二页
 */
@ContentView(R.layout.activity_taskexaminetwopage)
public class TaskExmaineTwoActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    /**
     * Copied from the launching bundle in initView; type is read again when the response arrives.
     */
    private long taskId;
    private String status;
    private String type;
    private ArrayList<TaskExamineTwoResponse.Data> dataToLists;
    @Override
    public void initView(Bundle savedInstanceState) {
        // This default title stays when status matches none of the three codes; status must be
        // non-null, since a switch on a null String throws.
        setToolBarTitle("待审核");
        Intent intent = getIntent();
        // Assumes the activity was started with extras, because getExtras returns null otherwise.
        Bundle bundle = intent.getExtras();
        taskId = bundle.getLong("taskId");
        status = bundle.getString("status");
        type = bundle.getString("type");

        switch (status){
            case "d":
                setToolBarTitle("待审核");
                break;
            case "p":
                setToolBarTitle("不合格");
                break;
            case "y":
                setToolBarTitle("已完成");
                break;
        }

        // 132 is the id that onUpdateView matches; the arguments 1 and 10 are fixed.
        controller.queryReviewList(token,taskId,status,1,10,132);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 132:
                BaseResponse res = (BaseResponse) response;
                TaskExamineTwoResponse bean = (TaskExamineTwoResponse) res.data;
                this.dataToLists = (ArrayList<TaskExamineTwoResponse.Data>) bean.list;

                TaskExmaineTwoAdapter adapter = new TaskExmaineTwoAdapter(mContext,dataToLists,R.layout.adapter_twoexamine);
                // Picks the row icon from the task type, and an unlisted code skips setTypeToImg;
                // like status, type must not be null here.
                switch (type) {
                    case "q":
                        adapter.setTypeToImg(R.mipmap.other);
                        break;
                    case "z":
                        adapter.setTypeToImg(R.mipmap.register);
                        break;
                    case "d":
                        adapter.setTypeToImg(R.mipmap.ecommerce);
                        break;
                    case "l":
                        adapter.setTypeToImg(R.mipmap.money);
                        break;
                    case "t":
                        adapter.setTypeToImg(R.mipmap.vote);
                        break;
                }
                commonEcyclerview.setAdapter(adapter);

                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                commonEcyclerview.setLayoutManager(manager);

                adapter.setOnItemClickLIistener(this);
                break;
        }
    }

    /**
     * Only delegates to the parent, so titles behave as the parent sets them.
     */
    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void onitemClickListener(View v, int position, int type) {

        // Only click type 1 navigates.
        switch (type){
            case 1:
                //跳下一页
                Bundle bundle = new Bundle();
                // The clicked row's receiveId and a tag of 1 go to ExaminePageActivity.
                bundle.putLong("receiveId",dataToLists.get(position).receiveId);
                bundle.putInt("tag",1);
                startActivity(ExaminePageActivity.class,bundle);
                break;
        }
    }
}
