/*
 * Shows each morning-reading user's avatar as a round image loaded by Glide.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;

import com.bumptech.glide.Glide;

import java.util.List;

//晨读图片适配器
public class MorningClockImageAdapter extends BaseRecyclerViewAdapter<MorningClockImageBean> {

    /**
     * Kept because Glide.with needs a context on each bind.
     */
    private Context context;

    public MorningClockImageAdapter(Context mContext, List<MorningClockImageBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, MorningClockImageBean data, int position) {
        ImageView img_morningclockimg = (ImageView) holder.getView(R.id.img_morningclockimg);
        // userImage is loaded as the Glide source and cut to a circle by GlideCircleTransform. The
        // test drawable is shown instead when the load fails.
        Glide.with(context)
                .load(data.userImage)
                .transform(new GlideCircleTransform(context))
                .error(R.drawable.test)
                .into(img_morningclockimg);
    }
}
