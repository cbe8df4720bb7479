/*
 * Fills ranked friend rows: each row shows a rank taken from its position, the friend's name, a
 * masked phone number and a date, and the top three rows are styled apart from the rest.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.predevelop.FriendListBean;

import java.util.List;

//好友列表适配器
public class FriendListAdapter extends BaseRecyclerViewAdapter<FriendListBean.DataToList.Data> {

    public FriendListAdapter(Context mContext, List<FriendListBean.DataToList.Data> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, FriendListBean.DataToList.Data data, int position) {
     TextView txt_num=(TextView)holder.getView(R.id.txt_num);
     TextView txt_username=(TextView)holder.getView(R.id.txt_username);
     TextView txt_usertel=(TextView)holder.getView(R.id.txt_usertel);
     TextView txt_time=(TextView)holder.getView(R.id.txt_time);
     TextView txt_invitepnum=(TextView)holder.getView(R.id.txt_invitepnum);
     // Positions 0 to 2 are the top three. They get the badge background; later rows get a grey
     // number instead. A recycled row gets back the layout's colour or no background.
     if(position<3){
          //设置背景
         txt_num.setBackgroundResource(R.mipmap.smallyellowbg);
         txt_num.setTextColor(Color.parseColor("#282828"));
     }else {
        //设置字体颜色
         txt_num.setBackgroundResource(0);
         txt_num.setTextColor(Color.parseColor("#656565"));
     }
     // The rank is the position plus one, so position 0 shows 1.
     txt_num.setText(""+(position+1));
     txt_username.setText(data.userName);
     // The middle four digits of the first run of eleven digits are replaced, so 12345678901
     // becomes 123****8901. A phone with no eleven-digit run is shown unchanged.
     String maskedPhone=data.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
     txt_usertel.setText(maskedPhone);
     txt_time.setText(data.date);
        // Position greater than 2 is the same split as the rank badge above, so the invite count
        // gets the grey or dark colour that matches its row.
        if(position>2){
            txt_invitepnum.setTextColor(Color.parseColor("#656565"));
        }else{
            txt_invitepnum.setTextColor(Color.parseColor("#282828"));
        }
    }
}
