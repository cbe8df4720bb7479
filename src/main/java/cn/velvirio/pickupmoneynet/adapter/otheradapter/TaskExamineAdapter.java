/*
 * Binds each PushSheetBean.DataToList record to a task row through BaseRecyclerViewAdapter: it
 * sets the title and remaining count, shows deadline and capital only for type "l", picks a type
 * icon, and writes a status label. The status label is the only view that takes clicks. A tap on
 * it reaches the base adapter's item click listener only while the record's status is "d".
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;

import java.util.List;

public class TaskExamineAdapter extends BaseRecyclerViewAdapter<PushSheetBean.DataToList> {

    private Context context;

    public TaskExamineAdapter(Context mContext, List<PushSheetBean.DataToList> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    /**
     * Called for each row with its record and adapter position. getType() and getStatus() must be
     * non-null, because both equals and a String switch throw NullPointerException on null.
     */
    @Override
    public void bindData(BaseViewHolder holder, final PushSheetBean.DataToList data, final int position) {
        TextView txt_title = holder.getView(R.id.txt_title);
        TextView txt_remainnum = holder.getView(R.id.txt_remainnum);
        TextView txt_limittime = holder.getView(R.id.txt_limittime);
        final TextView txt_oriprice = holder.getView(R.id.txt_oriprice);
        final TextView txt_statuOne = holder.getView(R.id.txt_statuOne);
        TextView txt_statuTwo = holder.getView(R.id.txt_statuTwo);
        ImageView img_type = holder.getView(R.id.img_type);
        txt_title.setText(data.getTitle());
        // With a number of 5 this yields 剩余单数5单.
        txt_remainnum.setText("剩余单数" + data.getNumber() + "单");
        //判断是否是赚钱还是注册 来显示页面信息
        //deadline	期限 单位天
        // capital	本金 单位元
        if (data.getType().equals("l")) {
            txt_limittime.setVisibility(View.VISIBLE);
            txt_oriprice.setVisibility(View.VISIBLE);
            txt_limittime.setText("期限：" + data.getDeadline() + "天");
            txt_oriprice.setText("本金：" + data.getCapital() + "元");
        } else {
            // Hiding both views for every other type matters because row views are reused. Without
            // it, a reused row would keep the deadline and capital of an earlier "l" record.
            txt_limittime.setVisibility(View.GONE);
            txt_oriprice.setVisibility(View.GONE);
        }
        // The second status view is hidden for every record, so only txt_statuOne shows status
        // text.
        txt_statuTwo.setVisibility(View.GONE);
        //icon	图标 d,电商,l, 赚钱,t, 投票,z 注册,q 其它,
        switch (data.getType()) {
            case "d":
                //电商
                img_type.setImageResource(R.mipmap.ecommerce);
                break;
            case "l":
                //赚钱
                img_type.setImageResource(R.mipmap.money);
                break;
            case "t":
                //投票
                img_type.setImageResource(R.mipmap.vote);
                break;
            case "z":
                //注册
                img_type.setImageResource(R.mipmap.register);
                break;
            case "q":
                //其它
                img_type.setImageResource(R.mipmap.other);
                break;
            // An unknown type leaves the icon as it already was.
            default:
                break;
        }
        // Maps status codes to labels: a is invalid, y is submitted, d is awaiting review, s is
        // failed, p is unqualified and t is awaiting submission. Any other code leaves the text
        // unchanged.
        switch (data.getStatus()) {
            case "a":
                txt_statuOne.setText("失效");
                break;
            case "y":
                txt_statuOne.setText("已提交");
                break;
            case "d":
                txt_statuOne.setText("待审核");
                break;
            case "s":
                txt_statuOne.setText("失败");
                break;
            case "p":
                txt_statuOne.setText("不合格");
                break;
            case "t":
                txt_statuOne.setText("待提交");
                break;
            default:
                break;
        }
        // 只有待审核状态的点击会回调出去
        txt_statuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The status is read again at click time from the bound record, so the check uses
                // its current value rather than the value it had when bound.
                switch (data.getStatus()) {
                    case "d":
                        txt_statuOne.setText("待审核");
                        // Passes the clicked view, the row position and action code 1 to the
                        // listener field held by the base adapter.
                        onItemClickListener.onitemClickListener(v, position, 1);
                        break;
                    default:
                        break;
                }
            }
        });


    }
}
