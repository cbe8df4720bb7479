/*
 * Shows each selected task image in a cell through MyBaseAdapter, loading the bean's taskimg with
 * Glide, and wires a small delete icon on top. A tap on that icon reports the cell's position with
 * action code 1 to the base adapter's item click listener, which decides what follows.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.MyBaseAdapter;
import cn.velvirio.pickupmoneynet.javabean.UpLodeTaskImgBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class UpGradeVerimgAdapter extends MyBaseAdapter<UpLodeTaskImgBean> {

    private Context mContext;

    /**
     * The raw List goes straight to the base class, so its elements must be UpLodeTaskImgBean for
     * convert to receive them.
     */
    public UpGradeVerimgAdapter(Context context, List list, int layout) {
        super(context, list, layout);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, UpLodeTaskImgBean upLodeTaskImgBean, final int position) {
        ImageView img_showselectimg = holder.getViewId(R.id.img_showselectimg);
        ImageView img_delsmallicon = holder.getViewId(R.id.img_delsmallicon);
        Glide.with(mContext).load(upLodeTaskImgBean.taskimg).into(img_showselectimg);
        img_delsmallicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the cell is bound, so the index reported is the
                // one from bind time.
                onItemClickListener.onItemClickListener(v, position, 1);
            }
        });
    }
}
