/*
 * Shows one image per row. Glide loads each data item, used as an image address string, into the
 * row's image view.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class ExaminePageAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;

    public ExaminePageAdapter(Context mContext, List mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, Object data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.txt_test);
        // Items are raw Objects cast to String, so a list holding anything else throws
        // ClassCastException when a row is bound.
        Glide.with(mContext).load((String) data).into(imageView);
    }
}
