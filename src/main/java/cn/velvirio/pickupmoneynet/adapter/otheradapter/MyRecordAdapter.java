/*
 * Binds check-in record rows: the date, a status label and an income line, each styled by the
 * punch status code. Codes "D" and "J" show no income. "Y" shows the income with a plus sign and
 * "N" with a minus sign, each with its own colours.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;

import java.util.List;

/**
 * Items are the nested entries of MyRecordBean's paged list.
 */
public class MyRecordAdapter extends BaseRecyclerViewAdapter<MyRecordBean.Lists.ListToData> {

    public MyRecordAdapter(Context mContext, List<MyRecordBean.Lists.ListToData> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, MyRecordBean.Lists.ListToData data, final int position) {
        TextView txt_colocktime = (TextView) holder.getView(R.id.txt_colocktime);
        TextView txt_colockstatu = (TextView) holder.getView(R.id.txt_colockstatu);
        TextView txt_colockicom = (TextView) holder.getView(R.id.txt_colockicom);
        txt_colocktime.setText(data.date);
        // equals is called on isPunch, so a null code throws NullPointerException. A code other
        // than these four changes no view except the date.
        if (data.isPunch.equals("D")){
            txt_colockstatu.setText("待打卡");
            txt_colockicom.setText("");
            txt_colockstatu.setTextColor(Color.parseColor("#989898"));
        }else if (data.isPunch.equals("Y")){
            txt_colockstatu.setText("打卡成功");
            // A double is joined to the text in Java's default format. For example, an income of
            // 5.0 shows "+5.0" and 12.5 shows "+12.5".
            txt_colockicom.setText("+"+data.income);
            txt_colockicom.setTextColor(Color.parseColor("#282828"));
            txt_colockstatu.setTextColor(Color.parseColor("#4F99D6"));
        }else if (data.isPunch.equals("N")){
            txt_colockstatu.setText("打卡失败");
            // The minus sign is put before the stored value, so an income of 5.0 reads "-5.0".
            txt_colockicom.setText("-"+data.income);
            txt_colockstatu.setTextColor(Color.parseColor("#FD8B4C"));
            // The failed case colors the income text orange; the success case sets it back to the
            // layout's colour, and the others show no income.
            txt_colockicom.setTextColor(Color.parseColor("#FD8B4C"));
        }else if (data.isPunch.equals("J")){
            txt_colockstatu.setText("结算中");
            txt_colockicom.setText("");
            txt_colockstatu.setTextColor(Color.parseColor("#989898"));
        }

    }
}
