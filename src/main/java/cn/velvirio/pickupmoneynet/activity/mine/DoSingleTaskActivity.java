/*
 * Lists the user's received tasks, filtered by a row of six status tabs, and lets the user delete
 * an entry. Tapping a tab restyles the row, stores its status code in statu and sends a query; the
 * reply arrives in onUpdateView under id 79, which rebuilds the list. A delete goes out under id
 * 128, and on success the list is queried again with the stored status.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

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
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.DoSingleTaskAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.DoSingleTaskResponse;
import cn.velvirio.pickupmoneynet.javabean.predevelop.DoSingleTaskBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_dosingletask)
public class DoSingleTaskActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.txt_alltext)
    TextView txtAlltext;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.txt_noreporttext)
    TextView txtNoreporttext;
    @BindView(R.id.txt_noreport)
    TextView txtNoreport;
    @BindView(R.id.ll_noreport)
    LinearLayout llNoreport;
    @BindView(R.id.txt_examineingtext)
    TextView txtExamineingtext;
    @BindView(R.id.txt_examineing)
    TextView txtExamineing;
    @BindView(R.id.ll_examineing)
    LinearLayout llExamineing;
    @BindView(R.id.txt_rejecttext)
    TextView txtRejecttext;
    @BindView(R.id.txt_reject)
    TextView txtReject;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.txt_finishedtext)
    TextView txtFinishedtext;
    @BindView(R.id.txt_finished)
    TextView txtFinished;
    @BindView(R.id.ll_finished)
    LinearLayout llFinished;
    @BindView(R.id.txt_failtext)
    TextView txtFailtext;
    @BindView(R.id.txt_fail)
    TextView txtFail;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;

    /**
     * Current status filter sent with every query; null means no filter, which is both the initial
     * value and the value the all tab sets.
     */
    private String statu = null;
    private List<DoSingleTaskBean> listData;
    /**
     * Rows from the latest query reply. Adapter positions index into this list, so it must be the
     * same list the adapter was built with.
     */
    private ArrayList<DoSingleTaskResponse.DataToList> data;

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 79:
                BaseResponse baseResponse = (BaseResponse) response;
                DoSingleTaskResponse bean = (DoSingleTaskResponse) baseResponse.data;
                data =
                        (ArrayList<DoSingleTaskResponse.DataToList>) bean.list;
                // A new adapter and layout manager are created on every reply, so each refresh
                // replaces the whole list and registers this activity again as the item click
                // listener.
                DoSingleTaskAdapter adapter = new DoSingleTaskAdapter(mContext, data, R.layout.adapter_dosingletasklist);
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                commonEcyclerview.setLayoutManager(manger);
                commonEcyclerview.setAdapter(adapter);
                adapter.setOnItemClickLIistener(this);

                // The adapter is installed before this check, so the toast comes in addition to
                // the new adapter, not instead of it.
                if (data == null || data.size() == 0) {
                    Toast.makeText(mActivity, "没有数据哦", Toast.LENGTH_SHORT).show();
                }
                break;

            case 128:
                BaseResponse res = (BaseResponse) response;
                // Only the exact message success counts as a deleted entry; any other message is
                // shown to the user as it is, and no new query is sent.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                    // Queries again with the tab that is currently selected, so the list reloads
                    // under the same filter.
                    controllerToMethod(statu);
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("做单任务");
        // The first load uses the initial null status, which is the same unfiltered query the all
        // tab sends.
        controllerToMethod(statu);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * Resets all six tabs to the unselected look by hiding each indicator and greying each label;
     * callers then highlight only the tapped tab.
     */
    private void clearNavStyle() {
        txtAll.setVisibility(View.INVISIBLE);
        txtNoreport.setVisibility(View.INVISIBLE);
        txtExamineing.setVisibility(View.INVISIBLE);
        txtReject.setVisibility(View.INVISIBLE);
        txtFinished.setVisibility(View.INVISIBLE);
        txtFail.setVisibility(View.INVISIBLE);
        txtAlltext.setTextColor(Color.parseColor("#989898"));
        txtNoreporttext.setTextColor(Color.parseColor("#989898"));
        txtExamineingtext.setTextColor(Color.parseColor("#989898"));
        txtRejecttext.setTextColor(Color.parseColor("#989898"));
        txtFinishedtext.setTextColor(Color.parseColor("#989898"));
        txtFailtext.setTextColor(Color.parseColor("#989898"));
    }

    private void controllerToMethod(String statu) {
        // The arguments 1 and 10 never change, so queries differ only in the status. The final 79
        // is the id that onUpdateView matches to build the list.
        controller.queryReceiveTasks(token, 1, 10, statu, 79);
    }

    @OnClick({R.id.ll_all, R.id.ll_noreport, R.id.ll_examineing, R.id.ll_reject, R.id.ll_finished, R.id.ll_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                clearNavStyle();
                txtAll.setVisibility(View.VISIBLE);
                txtAlltext.setTextColor(Color.parseColor("#2684C4"));
                statu = null;
                controllerToMethod(statu);
                break;
            case R.id.ll_noreport:
                clearNavStyle();
                txtNoreport.setVisibility(View.VISIBLE);
                txtNoreporttext.setTextColor(Color.parseColor("#2684C4"));
                statu = "t";
                controllerToMethod(statu);
                break;
            case R.id.ll_examineing:
                clearNavStyle();
                txtExamineing.setVisibility(View.VISIBLE);
                txtExamineingtext.setTextColor(Color.parseColor("#2684C4"));
                statu = "d";
                controllerToMethod(statu);
                break;
            case R.id.ll_reject:
                clearNavStyle();
                txtReject.setVisibility(View.VISIBLE);
                txtRejecttext.setTextColor(Color.parseColor("#2684C4"));
                statu = "p";
                controllerToMethod(statu);
                break;
            case R.id.ll_finished:
                clearNavStyle();
                txtFinished.setVisibility(View.VISIBLE);
                txtFinishedtext.setTextColor(Color.parseColor("#2684C4"));
                statu = "y";
                controllerToMethod(statu);
                break;
            case R.id.ll_fail:
                clearNavStyle();
                txtFail.setVisibility(View.VISIBLE);
                txtFailtext.setTextColor(Color.parseColor("#2684C4"));
                statu = "s";
                controllerToMethod(statu);
                break;
        }
    }

    @Override
    public void onitemClickListener(View v, int position, int type) {
        switch (type) {
            case 1:
                long receiveId = data.get(position).receiveId;
                controller.deleteReceive1(token, receiveId, 128);
                break;
        }
    }
}
