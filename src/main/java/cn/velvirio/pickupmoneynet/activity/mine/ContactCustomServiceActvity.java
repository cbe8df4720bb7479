/*
 * Shows a customer-service screen whose two rows each hold a number. A long press on a row opens a
 * confirmation dialog, and confirming it copies that row's number text to the system clipboard.
 * initView wires both rows, and the network callback does nothing.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_contactservice)
public class ContactCustomServiceActvity extends BaseActivity {

    @BindView(R.id.ll_qqcontactnum)
    LinearLayout llQqcontactnum;
    @BindView(R.id.ll_qqcongroup)
    LinearLayout llQqcongroup;
    @BindView(R.id.txt_numOne)
    TextView txtNumOne;
    @BindView(R.id.txt_numTwo)
    TextView txtNumTwo;

    /**
     * This screen sends no requests in the shown code, so there is no response to handle here.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("联系客服");
        llQqcontactnum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toastDialog(txtNumOne);
                // Returning false leaves the long press unconsumed, so it is not reported as
                // handled for the row.
                return false;
            }
        });
        llQqcongroup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toastDialog(txtNumTwo);
                return false;
            }
        });
    }

    /**
     * The text is copied when the positive button is pressed, the only way to close the dialog.
     */
    private void toastDialog(final TextView txtview) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("号码已复制到粘贴板");
        // With cancelling disabled, back presses and outside touches do not dismiss the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is trimmed before copying, so spaces around the shown number do not
                // reach the clipboard.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb.setText(txtview.getText().toString().trim());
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
