/*
 * Sets a preview title in the toolbar and binds views for a task's title, type, three income
 * values and a step list. initView sets the title and then calls initOperaData.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.TestPreViewOperaStepBean;
import cn.velvirio.pickupmoneynet.anno.ContentView;

import java.util.List;

@ContentView(R.layout.activity_previewtask)
public class PreViewTaskActivity extends BaseActivity {


    private List<TestPreViewOperaStepBean> operaData;
    @BindView(R.id.txt_tasktitle)
    TextView txtTasktitle;
    @BindView(R.id.txt_tasktype)
    TextView txtTasktype;
    @BindView(R.id.txt_icomP)
    TextView txtIcomP;
    @BindView(R.id.txt_icomeG)
    TextView txtIcomeG;
    @BindView(R.id.txt_icomeV)
    TextView txtIcomeV;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("预览任务");
        initOperaData();
    }

    private void initOperaData() {

    }


    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }
}
