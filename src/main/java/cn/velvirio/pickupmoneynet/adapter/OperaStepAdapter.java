/*
 * Binds the editable step rows used when adding a task: each row has a text box for the step and
 * three image buttons. Typing is saved back into the row's step and passed at once to the host
 * through SaveEditListener, which the context must implement. The three buttons report to the item
 * listener with codes 1, 2 and 3, and the host acts on them.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;

import java.util.List;

//任务添加步骤适配器
public class OperaStepAdapter extends BaseRecyclerViewAdapter<OperaStepBean> {
    /**
     * The context also serves as the SaveEditListener that receives each edit.
     */
    private Context context;
    private List<OperaStepBean> mDatas;

    public OperaStepAdapter(Context mContext, List<OperaStepBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mDatas = mDatas;
        this.context = mContext;
    }

    @Override
    public void bindData(BaseViewHolder holder, OperaStepBean data, int position) {
        ImageView delitemimg = (ImageView) holder.getView(R.id.img_delitemimg);
        ImageView addOrshowimg = (ImageView) holder.getView(R.id.img_addOrshowimg);
        ImageView img_delimg = (ImageView) holder.getView(R.id.img_delimg);
        // The delete image is made visible on every bind, so a recycled row that had it hidden
        // shows it again.
        img_delimg.setVisibility(View.VISIBLE);
        EditText edt_operastepcontent = (EditText) holder.getView(R.id.edt_operastepcontent);
        // The cast runs on every bind, so a context that does not implement SaveEditListener
        // throws here, before any typing.
        SaveEditListener saveEditListener=(SaveEditListener) context;
        // A recycled row still has the text and the watcher of its last position; both are
        // replaced by this step's, the watcher after the text so that setting it reports nothing.
        edt_operastepcontent.removeTextChangedListener((TextWatcher) edt_operastepcontent.getTag());
        edt_operastepcontent.setText(data.content);
        TextWatcher watcher = new TextWatcher() {
            @Override		// 文本变化之前
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override		// 文本变化中
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override		// 文本变化之后
            public void afterTextChanged(Editable s) {
                // Every edit keeps the trimmed text in the row's step and sends it with the row
                // position, so the host can keep its step list current while typing.
                if (s != null) {
                    //在这监听输入框变化的实时数据，并回调保存
                    data.content = edt_operastepcontent.getText().toString().trim();
                    saveEditListener.SaveEdit(position, data.content);
                }
            }
        };
        edt_operastepcontent.addTextChangedListener(watcher);
        // The watcher is stored in the tag so that the next bind of this view can find it and
        // remove it.
        edt_operastepcontent.setTag(watcher);
        delitemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // delitemimg reports code 1, img_delimg reports code 3 and addOrshowimg
                    // reports code 2. Each report is skipped when no item listener is set.
                    onItemClickListener.onitemClickListener(view, position, 1);
                }
            }
        });
        img_delimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemClickListener(view, position, 3);
                }
            }
        });
        addOrshowimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemClickListener(view, position, 2);
                }
            }
        });
    }

    /**
     * Implemented by the host context to receive a row position and that row's trimmed step text
     * after every edit.
     */
    public interface SaveEditListener {
        void SaveEdit(int position, String content);
    }

}
