/*
 * Fills the rows of a user's published tasks with a type icon, a title, the remaining count, and,
 * for one type only, a deadline and a capital line. The task status picks the labels and colours
 * of up to two action buttons and an action code for each. The codes pass through the fields
 * oneTag and twoTag into final copies. The click listeners use those copies either to open the
 * task preview directly or to report pause, republish, restart or delete to the item listener.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;

import java.util.List;

//发布列表适配器
public class PushSheetAdapter extends BaseRecyclerViewAdapter<PushSheetBean.DataToList> {


    /**
     * Working values for the row being bound. They are reset to 0 before each status switch, so
     * they never carry an earlier row's action. Click handlers must not read them directly,
     * because at click time they hold the values of whichever row was bound last.
     */
    private int oneTag = 0;
    private int twoTag = 0;
    /**
     * Used to start the preview screen from the first button.
     */
    private Context context;


    public PushSheetAdapter(Context mContext, List<PushSheetBean.DataToList> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, final PushSheetBean.DataToList data, final int position) {
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView txt_remainnum = (TextView) holder.getView(R.id.txt_remainnum);
        TextView txt_limittime = (TextView) holder.getView(R.id.txt_limittime);
        TextView txt_oriprice = (TextView) holder.getView(R.id.txt_oriprice);
        ImageView img_type = (ImageView) holder.getView(R.id.img_type);
        final TextView txt_statuOne = (TextView) holder.getView(R.id.txt_statuOne);
        final TextView txt_statuTwo = (TextView) holder.getView(R.id.txt_statuTwo);
        // Types q, z, d and t hide the deadline and capital lines; only l shows them. An unknown
        // type leaves the icon and visibility from the recycled view.
        switch (data.getType()) {
            //这里对应的是任务的类型
            case "q":
                img_type.setImageResource(R.mipmap.other);
                //其他类的不显示时间和本金
                hideTimeAndCapital(txt_limittime, txt_oriprice);
                break;
            case "z":
                img_type.setImageResource(R.mipmap.register);
                //注册类的不显示时间和本金
                hideTimeAndCapital(txt_limittime, txt_oriprice);
                break;
            case "d":
                img_type.setImageResource(R.mipmap.ecommerce);
                //电商类的不显示时间和本金
                hideTimeAndCapital(txt_limittime, txt_oriprice);
                break;
            case "l":
                img_type.setImageResource(R.mipmap.money);
                txt_limittime.setVisibility(View.VISIBLE);
                txt_oriprice.setVisibility(View.VISIBLE);
                break;
            case "t":
                img_type.setImageResource(R.mipmap.vote);
                //投票类的不显示时间和本金
                hideTimeAndCapital(txt_limittime, txt_oriprice);
                break;
        }
        txt_title.setText(data.getTitle());
        // Fixed labels and units are joined to the values, so a number of 5, a deadline of 7 and a
        // capital of 20 show as 剩余单数：5单, 期限：7天 and 本金：20元. The deadline and capital are set even
        // when their views are hidden.
        txt_remainnum.setText("剩余单数：" + data.getNumber() + "单");
        txt_limittime.setText("期限：" + data.getDeadline() + "天");
        txt_oriprice.setText("本金：" + data.getCapital() + "元");
        oneTag = 0;
        twoTag = 0;
        //不同的任务状态对应不同的操作
        switch (data.getStatus()) {
            case "d":
                //草稿
                txt_statuOne.setText("预览");
                txt_statuOne.setBackgroundColor(Color.parseColor("#f5aa7c"));
                txt_statuTwo.setVisibility(View.VISIBLE);
                txt_statuTwo.setText("删除");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#54c198"));
                oneTag = 1;
                twoTag = 1;
                break;
            case "j":
                //进行中
                txt_statuOne.setText("暂停");
                txt_statuOne.setBackgroundColor(Color.parseColor("#2684C4"));
                // Only the d and x cases show the second button; here it is hidden and its code
                // stays 0.
                txt_statuTwo.setVisibility(View.GONE);
                oneTag = 2;
                break;
            case "x":
                //下架
                txt_statuOne.setText("再次发布");
                txt_statuOne.setBackgroundColor(Color.parseColor("#2684C4"));
                txt_statuTwo.setVisibility(View.VISIBLE);
                txt_statuTwo.setText("删除");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#54c198"));
                oneTag = 3;
                twoTag = 1;
                break;
            case "z":
                //暂停
                txt_statuOne.setText("重启");
                txt_statuOne.setBackgroundColor(Color.parseColor("#e8be62"));
                txt_statuTwo.setVisibility(View.GONE);
                oneTag = 4;
                break;
        }
        //每一条使用自己的操作类型
        final int itemOneTag = oneTag;
        final int itemTwoTag = twoTag;
        txt_statuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (itemOneTag) {
                    case 1:
                        // Code 1 opens TaskDetailActivity itself, with tag 2 and the row's task
                        // id, instead of calling the listener.
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("tag",2);
                        bundle.putLong("taskId",data.getTaskId());
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is
                        // not an Activity, such as an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        //进入预览模式
                        break;
                    case 2:
                        // Codes 2, 3 and 4 are passed to the listener as 1, 2 and 3, along with
                        // the tapped view and the row position.
                        onItemClickListener.onitemClickListener(view, position, 1);
                        //暂停
                        break;
                    case 3:
                        onItemClickListener.onitemClickListener(view, position, 2);
                        //再次发布
                        break;
                    case 4:
                        onItemClickListener.onitemClickListener(view, position, 3);
                        //重启
                        break;
                }
            }
        });
        txt_statuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (itemTwoTag) {
                    // Delete is reported as 4, so the listener receives four distinct codes across
                    // the two buttons.
                    case 1:
                        //删除
                        onItemClickListener.onitemClickListener(view, position, 4);
                        break;
                }
            }
        });

    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden lines take no space in the row.
     */
    private void hideTimeAndCapital(TextView timeView, TextView capitalView) {
        timeView.setVisibility(View.GONE);
        capitalView.setVisibility(View.GONE);
    }

}
