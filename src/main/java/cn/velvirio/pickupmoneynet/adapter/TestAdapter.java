/*
 * Binds step rows that each have a delete icon. The step data itself is not shown. A tap on the
 * icon goes to the base adapter's listener with the row position and type 1.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;

import java.util.List;

public class TestAdapter extends MyBaseAdapter<OperaStepBean> {


    public TestAdapter(Context context, List<OperaStepBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(ViewHolder holder, OperaStepBean operaStepBean, final int position) {
        ImageView delitemimg = (ImageView) (holder.getViewId(R.id.img_delitemimg));
        delitemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here. If none is set, taps on the icon are ignored.
                if (onItemClickListener!=null)
                {
                    onItemClickListener.onItemClickListener(v,position,1);
                }
            }
        });



    }

}
