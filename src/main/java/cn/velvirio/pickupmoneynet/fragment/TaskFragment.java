/*
 * Shows a task list with six filter tabs. Each tab click resets all tabs, highlights the chosen
 * one and asks the inherited controller for the list under that tab's one-letter status code,
 * using request id 7. The reply arrives in onUpdateView, which puts a new adapter on the
 * RecyclerView, so the latest reply replaces the list that was shown. The login token is read from
 * YySavePreference, which initEventAndView prepares before the first request.
 */
package cn.velvirio.pickupmoneynet.fragment;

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
import cn.velvirio.pickupmoneynet.adapter.otheradapter.HpAndTaskMpageRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务
 */
@ContentView(R.layout.fragment_task)
public class TaskFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Each tab has a label TextView, an indicator TextView that is visible only while the tab is
     * selected, and a clickable LinearLayout. This is the label of the tab whose indicator is
     * txtSelectarea.
     */
    @BindView(R.id.txt_selectareatext)
    TextView txtSelectareatext;
    @BindView(R.id.ll_selectarea)
    LinearLayout llSelectarea;
    @BindView(R.id.txt_registertext)
    TextView txtRegistertext;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.txt_votetext)
    TextView txtVotetext;
    @BindView(R.id.txt_vote)
    TextView txtVote;
    @BindView(R.id.ll_vote)
    LinearLayout llVote;
    @BindView(R.id.txt_onlinetext)
    TextView txtOnlinetext;
    /**
     * Indicator of the ll_online tab, toggled together with txtOnlinetext.
     */
    @BindView(R.id.txt_onlinejia)
    TextView txtOnlinejia;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.txt_translationtext)
    TextView txtTranslationtext;
    @BindView(R.id.txt_translation)
    TextView txtTranslation;
    @BindView(R.id.ll_translation)
    LinearLayout llTranslation;
    @BindView(R.id.txt_othertext)
    TextView txtOthertext;
    @BindView(R.id.txt_other)
    TextView txtOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    /**
     * Indicator of the ll_selectarea tab, handled like the others in onViewClicked and
     * clearNavSelect.
     */
    @BindView(R.id.txt_selectarea)
    TextView txtSelectarea;
    private List<HpAndTaskMainPageTask.ListClass> mData;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible posts the event, carrying 1 and the same text as the class
        // comment. Hiding the fragment sends nothing.
        if (isVisibleToUser) {
            RxBus.getInstance().send(new RxDataEvent(1, "任务"));
        }
    }

    @Override
    protected void initEventAndView(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        // Initialised with the fragment's context before controllerToMethod reads loginToken from
        // it.
        YySavePreference.init(mContext);
        // The first load uses "j", the code the ll_selectarea tab sends. clearNavSelect is not
        // called here, so the starting highlight is whatever the layout sets.
        controllerToMethod("j");
    }

    /**
     * Every case keeps the same order: clearNavSelect first, so only one indicator stays visible;
     * then show this tab's indicator and color its label #2684C4; then request this tab's code.
     * Example: tapping ll_vote hides all six indicators, shows txtVote and requests "t".
     */
    @OnClick({R.id.ll_selectarea, R.id.ll_register, R.id.ll_vote, R.id.ll_online, R.id.ll_translation, R.id.ll_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selectarea:
                clearNavSelect();
                txtSelectarea.setVisibility(View.VISIBLE);
                txtSelectareatext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("j");
                break;
            case R.id.ll_register:
                clearNavSelect();
                txtRegister.setVisibility(View.VISIBLE);
                txtRegistertext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("z");
                break;
            case R.id.ll_vote:
                clearNavSelect();
                txtVote.setVisibility(View.VISIBLE);
                txtVotetext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("t");
                break;
            case R.id.ll_online:
                clearNavSelect();
                txtOnlinejia.setVisibility(View.VISIBLE);
                txtOnlinetext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("d");
                break;
            case R.id.ll_translation:
                clearNavSelect();
                txtTranslation.setVisibility(View.VISIBLE);
                txtTranslationtext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("l");
                break;
            case R.id.ll_other:
                clearNavSelect();
                txtOther.setVisibility(View.VISIBLE);
                txtOthertext.setTextColor(Color.parseColor("#2684C4"));
                controllerToMethod("q");
                break;
        }
    }

    /**
     * Sends the status code with the fixed arguments "1" and "10", request id 7 and the saved
     * loginToken. The reply is handled by case 7 in onUpdateView.
     */
    public void controllerToMethod(String statu) {
        controller.taskList(statu, "1", "10", 7,
                YySavePreference.getString("loginToken"));
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        // Base handling runs first, and any other request id falls through the switch untouched.
        super.onUpdateView(reqId, response);
        BaseResponse response1;
        HpAndTaskMpageRecyclerViewAdapter adapter;
        HpAndTaskMainPageTask taskBean;
        ArrayList<HpAndTaskMainPageTask.ListClass> mList;
        switch (reqId) {
            case 7:
                // The casts require a BaseResponse whose data is an HpAndTaskMainPageTask and
                // whose list is an ArrayList; otherwise a ClassCastException is thrown.
                response1 = (BaseResponse) response;
                taskBean = (HpAndTaskMainPageTask) response1.data;
                mList = (ArrayList<HpAndTaskMainPageTask.ListClass>) taskBean.list;
                // A fresh adapter is built for each reply, so nothing from the previous tab's list
                // is kept.
                adapter = new HpAndTaskMpageRecyclerViewAdapter(mContext, mList, R.layout.adapter_headpagelistitem);
                commonEcyclerview.setAdapter(adapter);
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                commonEcyclerview.setLayoutManager(manger);
                adapter.setOnItemClickLIistener(this);
                // The toast shows only for an empty list; a null list skips it.
                if (mList != null && mList.size() == 0) {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * INVISIBLE keeps each indicator's space, so the tab row does not shift. Every label gets the
     * unselected color #989898.
     */
    private void clearNavSelect() {

        txtSelectarea.setVisibility(View.INVISIBLE);
        txtRegister.setVisibility(View.INVISIBLE);
        txtVote.setVisibility(View.INVISIBLE);
        txtOnlinejia.setVisibility(View.INVISIBLE);
        txtTranslation.setVisibility(View.INVISIBLE);
        txtOther.setVisibility(View.INVISIBLE);

        txtSelectareatext.setTextColor(Color.parseColor("#989898"));
        txtRegistertext.setTextColor(Color.parseColor("#989898"));
        txtVotetext.setTextColor(Color.parseColor("#989898"));
        txtOnlinetext.setTextColor(Color.parseColor("#989898"));
        txtTranslationtext.setTextColor(Color.parseColor("#989898"));
        txtOthertext.setTextColor(Color.parseColor("#989898"));
    }

    /**
     * Receives item clicks from every adapter built in onUpdateView, which registers this
     * fragment.
     */
    @Override
    public void onitemClickListener(View v, int position, int type) {

    }
}
