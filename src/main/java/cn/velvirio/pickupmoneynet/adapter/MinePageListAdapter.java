/*
 * Fills the rows of the mine page with an icon and a name, and reports a tap on a row's box to the
 * item listener.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.MinePageListBean;

import java.util.List;

public class MinePageListAdapter extends BaseRecyclerViewAdapter<MinePageListBean> {

    public MinePageListAdapter(Context mContext, List<MinePageListBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, MinePageListBean data, int position) {
        ImageView img_classimg = (ImageView) holder.getView(R.id.img_classimg);
        TextView txt_classname = (TextView) holder.getView(R.id.txt_classname);
        LinearLayout ll_classbox=(LinearLayout)holder.getView(R.id.ll_classbox);
        // classImg is used as a drawable resource id, not as a path or URL.
        img_classimg.setImageResource(data.classImg);
        txt_classname.setText(data.className);
        ll_classbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole box is the tap target; the listener gets the tapped view, the row
                // position and code 1.
                onItemClickListener.onitemClickListener(view, position, 1);
            }
        });
    }
}
