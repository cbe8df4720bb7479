/*
 * Binds message rows that show the sender name, content and time. A tap anywhere on a row goes to
 * the base adapter's item listener with the row position and type 1. The listener is called
 * without a null check, so it must be set before any row is tapped.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.javabean.MsgmainPageBean;

import java.util.List;

public class MsgMainPageAdapter extends BaseRecyclerViewAdapter<MsgmainPageBean> {

    private List<MsgmainPageBean> msgData;

    public MsgMainPageAdapter(Context mContext, List<MsgmainPageBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, MsgmainPageBean data, final int position) {
        TextView txt_username = (TextView) holder.getView(R.id.txt_username);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        TextView txt_time = (TextView) holder.getView(R.id.txt_time);
        LinearLayout ll_msgitem = (LinearLayout) holder.getView(R.id.ll_msgitem);
        txt_username.setText(data.name);
        txt_content.setText(data.content);
        txt_time.setText(data.time);
        ll_msgitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was last bound.
                onItemClickListener.onitemClickListener(v, position, 1);
            }
        });

    }
}
