/*
 * Shows task steps as a zigzag: each row holds a left box and a right box, and the row's position
 * picks which box shows the step's number, text and image. Whether the links between boxes show
 * depends on the size of the whole list, not on the row.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class PreViewTaskStepAdapter extends BaseRecyclerViewAdapter<OperaStepBean> {
    private Context context;
    /**
     * The list passed to the constructor, read here to get the step count.
     */
    private List<OperaStepBean> mdata;

    public PreViewTaskStepAdapter(Context mContext, List<OperaStepBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        context = mContext;
        mdata = mDatas;
    }

    @Override
    public void bindData(BaseViewHolder holder, OperaStepBean data, int position) {
        LinearLayout ll_leftBox = (LinearLayout) holder.getView(R.id.ll_leftBox);
        LinearLayout ll_rightBox = (LinearLayout) holder.getView(R.id.ll_rightBox);
        LinearLayout ll_rightlink = (LinearLayout) holder.getView(R.id.ll_rightlink);
        LinearLayout ll_leftlink = (LinearLayout) holder.getView(R.id.ll_leftlink);
        ImageView img_leftstepimg = (ImageView) holder.getView(R.id.img_leftstepimg);
        ImageView img_rightstepimg = (ImageView) holder.getView(R.id.img_rightstepimg);
        TextView txt_leftstepdesc = (TextView) holder.getView(R.id.txt_leftstepdesc);
        TextView txt_rightstepdesc = (TextView) holder.getView(R.id.txt_rightstepdesc);
        TextView txt_leftstepnum = (TextView) holder.getView(R.id.txtleftstepnum);
        TextView txt_rightstepnum = (TextView) holder.getView(R.id.txt_rightstepnum);
        YyLogUtil.i("TAG", "POSITION的值为：" + position);
        // Both number labels get the step number, position plus one, although only one box is
        // visible.
        txt_leftstepnum.setText(String.valueOf(position + 1));
        txt_rightstepnum.setText(String.valueOf(position + 1));
        //判断下是否是最后一条，用于隐藏下方的连接处
        if (position == mdata.size()) {
            ll_rightlink.setVisibility(View.GONE);
            ll_leftlink.setVisibility(View.GONE);
        }

        //每一条的位置
        if (position % 2 == 1) {
            //偶数位置
            ll_rightBox.setVisibility(View.VISIBLE);
            ll_leftBox.setVisibility(View.GONE);
            txt_rightstepdesc.setText(data.content);
            // Glide loads data.image into the image of the visible side only.
            Glide.with(context).load(data.image).into(img_rightstepimg);
        } else {
            //奇数
            ll_leftBox.setVisibility(View.VISIBLE);
            ll_rightBox.setVisibility(View.GONE);
            txt_leftstepdesc.setText(data.content);
            Glide.with(context).load(data.image).into(img_leftstepimg);
        }

        // This block runs last and sets both links on every row, so it decides what shows. With 3
        // steps every row shows the left link; with 4 steps every row shows the right link.
        int size = mdata.size();
        //获取数据集合的长度，判断是否是奇数
        if (size % 2 == 1) {
            //右侧不显示连接处
            ll_leftlink.setVisibility(View.VISIBLE);
            ll_rightlink.setVisibility(View.GONE);
        } else {
            //左侧不显示连接处
            ll_rightlink.setVisibility(View.VISIBLE);
            ll_leftlink.setVisibility(View.GONE);
        }
    }
}
