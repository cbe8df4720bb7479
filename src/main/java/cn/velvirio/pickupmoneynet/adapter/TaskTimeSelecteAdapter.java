/*
 * Shows each duration option as text: whole days from 24 hours up, and hours below that.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.TimeLongBean;

import java.util.List;

public class TaskTimeSelecteAdapter extends MyBaseAdapter<TimeLongBean> {


    public TaskTimeSelecteAdapter(Context context, List<TimeLongBean> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(ViewHolder holder, TimeLongBean timeLongBean, int position) {

        TextView txt_timeitem = (TextView) (holder.getViewId(R.id.txt_timeitem));
        // Integer division drops the leftover hours. For example, 36 gives "1天" and 48 gives "2天",
        // while 23 stays "23小时".
        if (timeLongBean.selecthours>=24) {
            int day = timeLongBean.selecthours / 24;
            txt_timeitem.setText(day + "天");
        } else {
            txt_timeitem.setText(timeLongBean.selecthours + "小时");
        }



    }
}
