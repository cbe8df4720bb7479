/*
 * Binds review-list entries into rows that show a title, name and phone, a status label and one
 * shared type icon. The icon is one resource id kept in a field and applied to every row as it is
 * bound. Only entries with status "d" make the label act on a tap: the tap goes to the base
 * adapter's item listener with the row position and type 1.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.TaskExamineTwoResponse;

import java.util.List;

public class TaskExmaineTwoAdapter extends BaseRecyclerViewAdapter<TaskExamineTwoResponse.Data> {
    /**
     * Holds the resource id that every row uses. It stays 0 until setTypeToImg is called.
     */
    private int imageId;
    private Context context;
    public TaskExmaineTwoAdapter(Context mContext, List<TaskExamineTwoResponse.Data> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, final TaskExamineTwoResponse.Data data, final int position) {
        ImageView img_type = (ImageView) holder.getView(R.id.img_type);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView txt_name = (TextView) holder.getView(R.id.txt_name);
        TextView txt_tel = (TextView) holder.getView(R.id.txt_tel);
        TextView txt_statuOne = (TextView)holder.getView(R.id.txt_statuOne);
        txt_title.setText(data.title);
        txt_name.setText("姓名:" + data.name);
        txt_tel.setText("电话号码:" + data.phone);
        img_type.setImageResource(imageId);
        // A status other than "d", "p" or "y" sets no label text in this bind.
        switch (data.status) {
            case "d":
                txt_statuOne.setText("审核");
                break;
            case "p":
                txt_statuOne.setText("不合格");
                break;
            case "y":
                txt_statuOne.setText("已完成");
                break;
            default:
                break;
        }
        txt_statuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the bound item when the tap happens, so only "d" items
                // forward it. Labels for the other statuses do nothing on a tap.
                switch (data.status){
                    case "d":
                        onItemClickListener.onitemClickListener(v,position,1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Does not refresh the list, so the new id reaches a row only when that row is next bound.
     */
    public void setTypeToImg(int imageId){
        this.imageId = imageId;
    }
}
