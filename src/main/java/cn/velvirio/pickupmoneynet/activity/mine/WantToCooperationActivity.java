/*
 * Shows the cooperation screen. Long-pressing the main box opens a prompt dialog, and tapping its
 * confirm button copies contactNumber to the system clipboard.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_wanttocoopration)
public class WantToCooperationActivity extends BaseActivity {
    @BindView(R.id.ll_bigbox)
    LinearLayout ll_bigbox;
    /**
     * The text placed on the clipboard when the dialog is confirmed.
     */
    private String contactNumber="1234567890";
    @Override
    public void onUpdateView(int reqId, Object response) {


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("我要合作");

        ll_bigbox.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toastDialog();
                // Returning false reports the long press as not consumed, so any other long-click
                // handling can still run.
                return false;
            }
        });
    }

    /**
     * The dialog already says the number was copied, but the copy itself happens only in the
     * positive-button handler, when 确定 is tapped.
     */
    private void toastDialog() { //弹窗

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("温馨提示");

        builder.setMessage("号码已复制到粘贴板");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                //获取剪切板管理器
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //设置内容到剪切板
                cmb.setText(contactNumber);

            }

        });


        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
