/*
 * Lists pushed tasks under one of four status tabs and lets the user pause, resume or delete a
 * task, or open the release screen. A tab click resets all tab indicators, highlights the tapped
 * tab, stores its type letter in selectType and queries the list with request id 71. Replies
 * arrive in onUpdateView keyed by request id. Id 71 rebuilds the list adapter. Ids 129, 130 and
 * 131 show a toast and, on success, query the same tab again. Row clicks reach onitemClickListener
 * with a type code that picks the controller call for that row's task.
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
import cn.velvirio.pickupmoneynet.adapter.PushSheetAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import java.util.ArrayList;

/**
 * 约定：
 * 1.推单正在发布的任务tab type=d
 * 2.推单正在进行的任务tab type=j
 * 3.推单暂停的任务tab  type=z
 * 4.推单下架的任务tab  type=x
 */
@ContentView(R.layout.activity_pushsheet)
public class PushSheetActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @Override
    public void initView(Bundle savedInstanceState) {
        // The first query uses the initial selectType of d, so the screen opens on the first tab's
        // tasks.
        setToolBarTitle("推单列表");
        controllerToMethod(selectType);
    }


    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    private Boolean isChecked = true;
    /**
     * Holds the type letter of the selected tab, one of d, j, z or x as listed in the class
     * comment. Every successful action in onUpdateView queries again with this letter, so the list
     * refreshes for the tab the user is on.
     */
    private String selectType = "d";

    @BindView(R.id.txt_norelease)
    TextView txtNorelease;
    @BindView(R.id.ll_norelease)
    LinearLayout llNorelease;
    @BindView(R.id.txt_ing)
    TextView txtIng;
    @BindView(R.id.ll_ing)
    LinearLayout llIng;
    @BindView(R.id.txt_pause)
    TextView txtPause;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.txt_xiajia)
    TextView txtXiajia;
    @BindView(R.id.ll_xiajia)
    LinearLayout llXiajia;
    @BindView(R.id.txt_noreleasetext)
    TextView txtNoreleasetext;
    @BindView(R.id.txt_ingtext)
    TextView txtIngtext;
    @BindView(R.id.txt_pausetext)
    TextView txtPausetext;
    @BindView(R.id.txt_xiajiatext)
    TextView txtXiajiatext;

    /**
     * 点击对应回调的item对象
     */
    private ArrayList<PushSheetBean.DataToList> dataToLists;

    /**
     * 重置tab选中状态
     */
    private void clearNavSelect() {
        txtNorelease.setVisibility(View.INVISIBLE);
        txtIng.setVisibility(View.INVISIBLE);
        txtPause.setVisibility(View.INVISIBLE);
        txtXiajia.setVisibility(View.INVISIBLE);
        // #989898 is the unselected label color. onViewClicked then recolors one label #2684C4 and
        // shows one indicator, so after a click only the tapped tab looks selected.
        txtNoreleasetext.setTextColor(Color.parseColor("#989898"));
        txtIngtext.setTextColor(Color.parseColor("#989898"));
        txtPausetext.setTextColor(Color.parseColor("#989898"));
        txtXiajiatext.setTextColor(Color.parseColor("#989898"));
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 71://查询任务列表
                BaseResponse baseResponse = (BaseResponse) response;
                // The list is kept in a field so that onitemClickListener can turn a clicked
                // position into a task id. Each list reply replaces it.
                dataToLists = ((PushSheetBean) baseResponse.data).list;
                // An empty or missing list only shows a toast. The adapter below is still rebuilt
                // with this same value, so the previous tab's rows do not stay on screen.
                if (dataToLists == null || dataToLists.size() <= 0) {
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                // Each list reply creates a new adapter and layout manager and sets this activity
                // as the adapter's click listener. As a result, row positions always refer to
                // dataToLists from the same reply.
                PushSheetAdapter adapter = new PushSheetAdapter(mContext, dataToLists, R.layout.adapter_pushsheet);
                commonEcyclerview.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                commonEcyclerview.setLayoutManager(manager);
                adapter.setOnItemClickLIistener(this);
                break;
            case 129://删除任务
                BaseResponse res = (BaseResponse) response;
                // Only the exact msg "success" triggers a refresh. Any other msg is shown to the
                // user as it came, and the list is left unchanged.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                    controllerToMethod(selectType);
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 130://暂停任务
                BaseResponse res1 = (BaseResponse) response;
                if (res1.msg.equals("success")) {
                    Toast.makeText(mActivity, "暂停成功", Toast.LENGTH_SHORT).show();
                    controllerToMethod(selectType);
                } else {
                    Toast.makeText(mActivity, res1.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 131://重启任务
                BaseResponse res2 = (BaseResponse) response;
                if (res2.msg.equals("success")) {
                    Toast.makeText(mActivity, "重启成功", Toast.LENGTH_SHORT).show();
                    controllerToMethod(selectType);
                } else {
                    Toast.makeText(mActivity, res2.msg, Toast.LENGTH_SHORT).show();
                }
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


    /**
     * Every branch runs in the same order: clear all tabs, mark the tapped one, set selectType,
     * then query. selectType is therefore updated before the request, and later refreshes reuse
     * it.
     */
    @OnClick({R.id.ll_norelease, R.id.ll_ing, R.id.ll_pause, R.id.ll_xiajia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_norelease:
                clearNavSelect();
                txtNorelease.setVisibility(View.VISIBLE);
                txtNoreleasetext.setTextColor(Color.parseColor("#2684C4"));
                selectType = "d";
                controllerToMethod(selectType);
                break;
            case R.id.ll_ing:
                clearNavSelect();
                txtIng.setVisibility(View.VISIBLE);
                txtIngtext.setTextColor(Color.parseColor("#2684C4"));
                selectType = "j";
                controllerToMethod(selectType);
                break;
            case R.id.ll_pause:
                clearNavSelect();
                txtPause.setVisibility(View.VISIBLE);
                txtPausetext.setTextColor(Color.parseColor("#2684C4"));
                selectType = "z";
                controllerToMethod(selectType);
                break;
            case R.id.ll_xiajia:
                clearNavSelect();
                txtXiajia.setVisibility(View.VISIBLE);
                txtXiajiatext.setTextColor(Color.parseColor("#2684C4"));
                selectType = "x";
                controllerToMethod(selectType);
                break;
        }
    }

    /**
     * 查询任务列表
     */
    private void controllerToMethod(String statu) {
        // Always asks for page 1 with 10 items, so a tab shows at most its first ten tasks.
        // Request id 71 is the one onUpdateView matches to rebuild the list.
        controller.queryReleaseTasks(token, statu, 1, 10, 71);
    }

    /**
     * 点击对应的接口数据
     */
    @Override
    public void onitemClickListener(View v, int position, int type) {
        // The adapter supplies type for the tapped control. The request ids 130, 131 and 129 send
        // each reply to the matching case in onUpdateView, which refreshes the tab on success.
        switch (type) {
            case 1://暂停进行中的任务
                controller.stopJTask(token, dataToLists.get(position).getTaskId(), 130);
                break;
            case 2://跳到发布任务界面
                // Opens ReleaseTaskActivity with no extras. Nothing is sent to the controller for
                // this type.
                startActivity(ReleaseTaskActivity.class, null);
                break;
            case 3://继续暂停的任务
                controller.doingZTask(token, dataToLists.get(position).getTaskId(), 131);
                break;
            case 4://删除任务
                controller.deleteTask(token, dataToLists.get(position).getTaskId(), 129);
                break;
        }
    }



}
