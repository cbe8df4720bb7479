/*
 * Fills each income row with its description, its time shown as a date, and the amount earned.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.predevelop.MyIcomeBean;
import cn.velvirio.pickupmoneynet.utils.Util;

import java.util.List;

//我的收益适配器
public class MyIcomeAdapter extends BaseRecyclerViewAdapter<MyIcomeBean.Data.DataToList> {

    public MyIcomeAdapter(Context mContext, List<MyIcomeBean.Data.DataToList> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, MyIcomeBean.Data.DataToList data, int position) {
     TextView txt_icomname=(TextView)holder.getView(R.id.txt_icomname);
     TextView txt_reportnum=(TextView)holder.getView(R.id.txt_reportnum);
     TextView txt_icome=(TextView)holder.getView(R.id.txt_icome);
     txt_icomname.setText(data.des);
     // time is kept as a string and parsed with Long.valueOf before formatting, so a null or
     // non-numeric time throws during the bind.
     txt_reportnum.setText(Util.stampToDate1(Long.valueOf(data.time)));
     // An income of 12.5 shows as 收益12.5元.
     txt_icome.setText("收益"+data.income+"元");
    }
}
