/*
 * Binds chat messages into rows that each hold six boxes, one for each pair of side (left or
 * right) and kind (text, image or voice). Each bind looks up the row's views, hides all six boxes,
 * and then shows only the box that the message type picks, filling it with the text, the bitmap or
 * the duration. The six boxes are kept in fields so that the hiding helper can reach them, so they
 * must be read from the holder before that helper runs. Tapping a voice area starts a GIF on that
 * side and reports the tap to the item listener.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.ChatMsgBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

//聊天信息适配器
public class ChatMsgAdapter extends BaseRecyclerViewAdapter<ChatMsgBean> {

    /**
     * Kept for Glide, which needs a context to load the voice animation.
     */
    private Context context;
    //六种消息的类型
    LinearLayout ll_msglefttextbox,ll_msgleftvoicebox,ll_msgleftimgbox,ll_msgrighttextbox,
            ll_msgrightvoicebox,ll_msgrightimgbox;


    public ChatMsgAdapter(Context mContext, List<ChatMsgBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, ChatMsgBean data, int position) {
       // These six lookups write the fields that noShowMsgItemBox reads, so they must come before
       // any case below. The fields always hold the row being bound and are overwritten on the
       // next bind.
       ll_msglefttextbox= (LinearLayout) holder.getView(R.id.ll_msglefttextbox);
       ll_msgleftvoicebox= (LinearLayout) holder.getView(R.id.ll_msgleftvoicebox);
       ll_msgleftimgbox= (LinearLayout) holder.getView(R.id.ll_msgleftimgbox);
       ll_msgrighttextbox= (LinearLayout) holder.getView(R.id.ll_msgrighttextbox);
       ll_msgrightvoicebox= (LinearLayout) holder.getView(R.id.ll_msgrightvoicebox);
       ll_msgrightimgbox= (LinearLayout) holder.getView(R.id.ll_msgrightimgbox);
       TextView txt_lefttextmsg=(TextView)holder.getView(R.id.txt_lefttextmsg);
       LinearLayout ll_leftplayvoice=(LinearLayout)holder.getView(R.id.ll_leftplayvoice);
       LinearLayout ll_rightplayvoice=(LinearLayout)holder.getView(R.id.ll_rightplayvoice);
       TextView txt_leftvoiceduration=(TextView)holder.getView(R.id.txt_leftvoiceduration);
    TextView txt_righttextmsg=(TextView)holder.getView(R.id.txt_righttextmsg);
    TextView txt_rightvoicedruction=(TextView)holder.getView(R.id.txt_rightvoicedruction);
    ImageView img_leftimagemsg=(ImageView)holder.getView(R.id.img_leftimagemsg);
    ImageView img_rightimgmsg=(ImageView)holder.getView(R.id.img_rightimgmsg);
     ImageView img_receivevoicebg=(ImageView) holder.getView(R.id.img_receivevoicebg);
     ImageView img_sendvoicebg=(ImageView)holder.getView(R.id.img_sendvoicebg);
        //分别根据不同的消息类型进行分别的设置
        switch (data.type){
            // The thousands digit picks the side and the last digit picks the kind: 1001, 1002 and
            // 1003 show the left text, image and voice boxes, and 2001, 2002 and 2003 show the
            // right ones. A type outside these six matches no case, so the row keeps the box
            // visibility it had when it was recycled.
            case 1001:
                // Hiding all six boxes first matters because the row may be recycled from another
                // kind of message; without this step two boxes could show at once.
                noShowMsgItemBox();
                 ll_msglefttextbox.setVisibility(View.VISIBLE);
                 txt_lefttextmsg.setText(data.textmessage);
                break;
            case 1002:
                noShowMsgItemBox();
                 ll_msgleftimgbox.setVisibility(View.VISIBLE);
                 img_leftimagemsg.setImageBitmap(data.bitmap);
                break;
            case 1003:
                noShowMsgItemBox();
                 ll_msgleftvoicebox.setVisibility(View.VISIBLE);
                // The seconds unit is appended, so a voiceduration of 8 shows as 8秒.
                txt_leftvoiceduration.setText(data.voiceduration+"秒");
                break;
            case 2001:
                noShowMsgItemBox();
                 ll_msgrighttextbox.setVisibility(View.VISIBLE);
                 txt_righttextmsg.setText(data.textmessage);
                break;
            case 2002:
                noShowMsgItemBox();
                 ll_msgrightimgbox.setVisibility(View.VISIBLE);
                 img_rightimgmsg.setImageBitmap(data.bitmap);
                break;
            case 2003:
                noShowMsgItemBox();
                 ll_msgrightvoicebox.setVisibility(View.VISIBLE);
                 txt_rightvoicedruction.setText(data.voiceduration+"秒");
                break;
        }
        // Both voice listeners are set on every row whatever its type; they only take effect where
        // the matching voice box is visible.
        ll_leftplayvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //播放Gif图片
                //页面播放动画
                Glide.with(context).load(R.drawable.receivevoiceplaybg).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_receivevoicebg);
                //回调
                onItemClickListener.onitemClickListener(img_receivevoicebg,position,2);
            }
        });
        ll_rightplayvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //播放Gif图片
                Glide.with(context).load(R.drawable.sendvoiceplaybg).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_sendvoicebg);
                //回调
                onItemClickListener.onitemClickListener(img_sendvoicebg,position,1);
            }
        });
    }
    /**
     * Sets all six boxes to GONE so that hidden boxes take no space. It works on the fields from
     * the current bind, so it only runs correctly after bindData has looked them up.
     */
    private void noShowMsgItemBox(){
        ll_msglefttextbox.setVisibility(View.GONE);
        ll_msgleftvoicebox.setVisibility(View.GONE);
        ll_msgleftimgbox.setVisibility(View.GONE);
        ll_msgrighttextbox.setVisibility(View.GONE);
        ll_msgrightvoicebox.setVisibility(View.GONE);
        ll_msgrightimgbox.setVisibility(View.GONE);
    }
}
