/*
 * Binds the user's taken tasks into rows with a title, the publisher, a type icon and label, and
 * two action buttons. The task status sets each button's text, colour and action. The type sets
 * the icon and decides whether the deadline and principal lines stay visible. The status writes
 * two tags into fields that every bind overwrites, so each row's click listeners read final copies
 * of them. A button either starts AddMessageInfoActivity or TaskDetailActivity from the adapter's
 * context, or passes the tap to the base adapter's item listener.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.AddMessageInfoActivity;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.javabean.DoSingleTaskResponse;

import java.util.List;

public class DoSingleTaskAdapter extends BaseRecyclerViewAdapter<DoSingleTaskResponse.DataToList> {
    private Context context;
    /**
     * Written only inside bindData. Both tags go back to 0 at the start of each bind.
     */
    private int oneTag = 0;
    private int twoTag = 0;
    public DoSingleTaskAdapter(Context mContext, List<DoSingleTaskResponse.DataToList> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, final DoSingleTaskResponse.DataToList data, final int position) {
        // The reset is needed because these fields outlive each bind. Without it, a "y" or
        // unknown-status row would take the tags of the row bound just before it.
        oneTag = 0;
        twoTag = 0;
        TextView txt_tasktitle = (TextView) holder.getView(R.id.txt_tasktitle);
        TextView txt_tasktimelimit = (TextView) holder.getView(R.id.txt_tasktimelimit);
        TextView txt_taskorimoney = (TextView) holder.getView(R.id.txt_taskorimoney);
        TextView txt_taskremain = (TextView) holder.getView(R.id.txt_taskremain);
        TextView txt_releasename = (TextView) holder.getView(R.id.txt_releasename);
        TextView txt_tasktype = (TextView) holder.getView(R.id.txt_tasktype);
        ImageView img_taskimg = (ImageView) holder.getView(R.id.img_taskimg);
        TextView txt_statuOne = (TextView) holder.getView(R.id.txt_statuOne);
        TextView txt_statuTwo = (TextView) holder.getView(R.id.txt_statuTwo);
        txt_tasktitle.setText(data.title);
        txt_taskremain.setText("剩余单数:" + data.number);
        txt_releasename.setText("发布者:" + data.name);
        // The remaining-count line is always hidden, even though its text is filled in just above.
        txt_taskremain.setVisibility(View.GONE);
        // Both lines are shown again on every bind, because a reused row may still be GONE from an
        // earlier type that hid them.
        txt_tasktimelimit.setVisibility(View.VISIBLE);
        txt_taskorimoney.setVisibility(View.VISIBLE);
        // Types "q", "z", "d" and "t" hide the deadline and principal lines. Type "l" keeps them.
        // An unknown type sets no icon or type text and also keeps both lines visible.
        switch (data.type) {
            case "q":
                img_taskimg.setImageResource(R.mipmap.other);
                txt_tasktype.setText("类型:其他");
                hideTimeAndCapital(txt_tasktimelimit,txt_taskorimoney);
                break;
            case "z":
                img_taskimg.setImageResource(R.mipmap.register);
                txt_tasktype.setText("类型:注册");
                hideTimeAndCapital(txt_tasktimelimit,txt_taskorimoney);
                break;
            case "d":
                img_taskimg.setImageResource(R.mipmap.ecommerce);
                txt_tasktype.setText("类型:电商");
                hideTimeAndCapital(txt_tasktimelimit,txt_taskorimoney);
                break;
            case "l":
                img_taskimg.setImageResource(R.mipmap.money);
                txt_tasktype.setText("类型:理财");
                break;
            case "t":
                img_taskimg.setImageResource(R.mipmap.vote);
                txt_tasktype.setText("类型:投票");
                hideTimeAndCapital(txt_tasktimelimit,txt_taskorimoney);
                break;
            default:
                break;
        }
        // Tag meanings: oneTag 1 opens AddMessageInfoActivity. twoTag 1 opens TaskDetailActivity.
        // twoTag 2 passes the tap to the item listener as type 1. A tag of 0 means the button does
        // nothing. A reused row starts from the layout's button colour and a shown second button.
        txt_statuOne.setBackgroundColor(Color.parseColor("#2684C4"));
        txt_statuTwo.setBackgroundColor(Color.parseColor("#2684C4"));
        txt_statuTwo.setVisibility(View.VISIBLE);
        // Example: status "p" gives oneTag 1 and twoTag 2, so the first button opens
        // AddMessageInfoActivity and the second passes its tap to the item listener. Status "y"
        // leaves both tags at 0 and hides the second button.
        switch (data.status) {
            case "d":
                txt_statuOne.setText("审核中");
                txt_statuOne.setBackgroundColor(Color.parseColor("#f5aa7c"));
                txt_statuTwo.setText("查看");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#54c198"));
                twoTag = 1;
                break;
            // Case "s" keeps the default blue on both buttons, set just above.
            case "s":
                txt_statuOne.setText("失败");
                txt_statuTwo.setText("删除");
                twoTag = 2;
                break;
            case "t":
                txt_statuOne.setText("报单");
                txt_statuTwo.setText("查看");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#54c198"));
                oneTag = 1;
                twoTag = 1;
                break;
            case "a":
                txt_statuOne.setText("失效");
                txt_statuOne.setBackgroundColor(Color.parseColor("#e8be62"));
                txt_statuTwo.setText("查看");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#54c198"));
                twoTag = 1;
                break;
            case "y":
                txt_statuOne.setText("已完成");
                txt_statuOne.setBackgroundColor(Color.parseColor("#3e8abe"));
                txt_statuTwo.setVisibility(View.GONE);
                break;
            case "p":
                txt_statuOne.setText("二次报单");
                txt_statuTwo.setText("删除");
                txt_statuTwo.setBackgroundColor(Color.parseColor("#dc1562"));
                oneTag = 1;
                twoTag = 2;
                break;
            // An unknown status keeps the reset colours and both tags at 0, so neither button
            // acts. It sets no button text.
            default:
                break;
        }
        // Keep this item's tags; the fields are overwritten by every bind
        final int itemOneTag = oneTag;
        final int itemTwoTag = twoTag;
        txt_statuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (itemOneTag) {
                    case 1:
                        // Statuses "t" and "p" get here. The id is passed under the key "receiveId".
                        long receiveId = data.receiveId;
                        Intent intent = new Intent(context, AddMessageInfoActivity.class);
                        // Starting an activity from a context that is not an Activity needs
                        // NEW_TASK, and the adapter's context may be of that kind.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putLong("receiveId", receiveId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        txt_statuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (itemTwoTag) {
                    case 1:
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Rows in this list send tag 2 to the detail screen. The home-page task
                        // list sends tag 1.
                        bundle.putInt("tag",2);
                        bundle.putLong("taskId",data.taskId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;
                    case 2:
                        // The delete action is handled by the item listener. It gets the position
                        // captured at bind time and type 1.
                        onItemClickListener.onitemClickListener(v, position, 1);
                        break;
                    default:
                        break;
                }

            }
        });
        // Both texts are set for every type, including types whose lines were hidden above.
        txt_tasktimelimit.setText("期限:" + data.deadline);
        txt_taskorimoney.setText("本金:" + data.capital);
    }

    /**
     * Hides both views; bindData shows them again before the type is read.
     */
    private void hideTimeAndCapital(TextView timeView,TextView capitalView){
        timeView.setVisibility(View.GONE);
        capitalView.setVisibility(View.GONE);
    }


}
