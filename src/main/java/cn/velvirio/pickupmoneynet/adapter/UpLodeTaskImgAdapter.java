/*
 * Shows chosen task images as thumbnails loaded by Glide, each with a delete button. A delete
 * removes the entry from the list shared with the caller, redraws all rows and reports the new
 * image count through the ItemClick callback. The callback is called without a check, so
 * setOnclickListener must be called before any delete is tapped.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.UpLodeTaskImgBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class UpLodeTaskImgAdapter extends BaseRecyclerViewAdapter<UpLodeTaskImgBean> {
    private Context mContext;
    /**
     * This is the same list object that was given to the base adapter. A removal here changes what
     * the base adapter shows and what the caller holds.
     */
    private List<UpLodeTaskImgBean> mdatas;

    public UpLodeTaskImgAdapter(Context mContext, List<UpLodeTaskImgBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mContext = mContext;
        this.mdatas = mDatas;
    }

    @Override
    public void bindData(BaseViewHolder holder, UpLodeTaskImgBean data, final int position) {
        ImageView img_show = (ImageView) holder.getView(R.id.img_showimg);
        Glide.with(mContext).load(data.taskimg).into(img_show);
        ImageView img_delimg = (ImageView) holder.getView(R.id.img_delimg);
        img_delimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a removal, the full refresh binds every row again, so each delete button
                // gets its current position.
                mdatas.remove(position);
                notifyDataSetChanged();
                click.itemClick(mdatas.size());
            }
        });
    }

    public void setOnclickListener(ItemClick itemClick) {
        click = itemClick;
    }

    private ItemClick click;

    public interface ItemClick {
        /**
         * Receives the list size after a removal. For example, deleting one of three images passes
         * 2.
         */
        void itemClick(int imgNum);
    }
}
