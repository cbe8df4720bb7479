/*
 * Binds task summaries for the home and task pages: the title, remaining count, publisher and
 * three income figures. The deadline and principal lines appear only for type "l". Tapping
 * anywhere in a row opens TaskDetailActivity for that task with tag 1. The activity is started
 * from the adapter's stored context with FLAG_ACTIVITY_NEW_TASK.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;

import java.util.List;

public class HpAndTaskMpageRecyclerViewAdapter extends BaseRecyclerViewAdapter<HpAndTaskMainPageTask.ListClass> {

    private Context mContext;

    public HpAndTaskMpageRecyclerViewAdapter(Context mContext, List<HpAndTaskMainPageTask.ListClass> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mContext = mContext;

    }

    @Override
    public void bindData(BaseViewHolder holder, final HpAndTaskMainPageTask.ListClass data, final int position) {
        TextView txt_tasktitle = (TextView) holder.getView(R.id.txt_tasktitle);
        TextView txt_tasktimelimit = (TextView) holder.getView(R.id.txt_tasktimelimit);
        TextView txt_taskorimoney = (TextView) holder.getView(R.id.txt_taskorimoney);
        TextView txt_taskremain = (TextView) holder.getView(R.id.txt_taskremain);
        TextView txt_releasename = (TextView) holder.getView(R.id.txt_releasename);
        TextView txt_icomp = (TextView) holder.getView(R.id.txt_icomp);
        TextView txt_icomg = (TextView) holder.getView(R.id.txt_icomg);
        TextView txt_icomv = (TextView) holder.getView(R.id.txt_icomv);
        LinearLayout ll_headpageitembigbox = (LinearLayout) holder.getView(R.id.ll_headpageitembigbox);
        txt_tasktitle.setText(data.title);
        txt_taskremain.setText("剩余单数:" + data.number);
        txt_releasename.setText("发布者:" + data.name);
        // Each income is turned into text with String.valueOf before setText. An int passed
        // straight to setText would be read as a string resource id.
        txt_icomp.setText(String.valueOf(data.income_p));
        txt_icomg.setText(String.valueOf(data.income_g));
        txt_icomv.setText(String.valueOf(data.income_v));
        // Both branches set visibility explicitly. A reused row from an "l" task would otherwise
        // keep the lines visible for another type, and the reverse.
        switch (data.type) {
            case "l":
                // Text is written only in this branch. Other types hide the views without changing
                // their text.
                txt_tasktimelimit.setText("期限:" + data.deadline);
                txt_taskorimoney.setText("本金:" + data.capital);
                txt_tasktimelimit.setVisibility(View.VISIBLE);
                txt_taskorimoney.setVisibility(View.VISIBLE);
                break;

            default:
                txt_tasktimelimit.setVisibility(View.GONE);
                txt_taskorimoney.setVisibility(View.GONE);
                break;
        }

        // The listener captures the item bound now. Binding the row again replaces the listener,
        // so a reused row opens its current task.
        ll_headpageitembigbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", data.taskId.intValue());
                bundle.putInt("tag", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
