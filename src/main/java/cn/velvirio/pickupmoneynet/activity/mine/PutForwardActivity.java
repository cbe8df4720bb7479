/*
 * Implements the withdrawal screen. On start it reads the saved login token and sends three
 * controller requests: the user index, the balance and the client IP. Each reply comes back
 * through onUpdateView under its request id and fills in the name, the available and held amounts,
 * or the stored IP. Tapping the type label opens a dialog that sets Tag to Alipay (1) or WeChat
 * (2). Tapping next step then sends an Alipay withdrawal as request 145, built from the token, the
 * stored IP and the trimmed amount text, and toasts the reply message.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.QueryOverageResponse;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

@ContentView(R.layout.activity_putforward)
public class PutForwardActivity extends BaseActivity {

    @BindView(R.id.txt_putforwardaccount)
    TextView txtPutforwardaccount;
    @BindView(R.id.txt_putforwardType)
    TextView txtPutforwardType;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_okputforwardprice)
    TextView txtOkputforwardprice;
    @BindView(R.id.txt_notputforward)
    TextView txtNotputforward;
    @BindView(R.id.txt_rechargeprice)
    TextView txtRechargeprice;
    @BindView(R.id.edt_putforwardprice)
    EditText edtPutforwardprice;
    @BindView(R.id.ll_rechargebox)
    LinearLayout llRechargebox;
    @BindView(R.id.toastmsg)
    TextView toastmsg;
    @BindView(R.id.toast2)
    TextView toast2;
    @BindView(R.id.txt_nextstep)
    TextView txtNextstep;
    /**
     * Tag selects the withdrawal channel: 1 for Alipay, 2 for WeChat. It starts at 1, so next step
     * submits to Alipay even if the type dialog is never opened.
     */
    private int Tag = 1;
    private UserIndexVo userIndexVo;
    private String token;
    /**
     * Set only by the reply to request 140, and null until that reply has arrived.
     */
    private String ipAddress;

    @Override
    public void initView(Bundle savedInstanceState) {

        setToolBarTitle("提现");
        initInfo();
    }

    private void initInfo() {
        // The preference helper is given the context before the token is read from it.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");
        // The last argument is the request id that onUpdateView receives back, so each id here
        // must match a case there: 69 for the user index, 144 for the balance, 140 for the IP.
        controller.queryUserIndex(token, 69);
        controller.queryOverage(token, 144);
        controller.getIp(140);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

        // Each case casts the response to BaseResponse and casts its data to the type its request
        // returns. Any id not listed passes through the switch with no effect.
        switch (reqId) {
            case 69: {
                BaseResponse res = (BaseResponse) response;
                userIndexVo = (UserIndexVo) res.data;
                txtUsername.setText(userIndexVo.getName());
            }
            break;
            case 140: {
                BaseResponse res = (BaseResponse) response;
                ipAddress = (String) res.data;
            }
            break;
            case 144: {
                BaseResponse res = (BaseResponse) response;
                QueryOverageResponse bean = (QueryOverageResponse) res.data;
                // Appending "" turns the overage and bail values into strings for the two labels.
                txtOkputforwardprice.setText(bean.overage + "");
                txtNotputforward.setText(bean.bail + "");

            }
            break;
            case 145: {
                BaseResponse res = (BaseResponse) response;
                // Only a msg of exactly "success" shows the fixed confirmation toast. Any other
                // msg is shown to the user as it is, for longer.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "提现申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 146: {
            }
            break;
        }
    }

    /**
     * Reuses the charge-account dialog layout and relabels its rows, so the first row offers
     * Alipay and the second offers WeChat.
     */
    public void selectchargeType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialg_jselectcharge = LayoutInflater.from(mContext).inflate(R.layout.dialog_selectchargeaccount, null);
        builder.setView(dialg_jselectcharge);

        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        LinearLayout ll_yueOrAlipaybox = (LinearLayout) dialg_jselectcharge.findViewById(R.id.ll_yueOrAlipaybox);
        LinearLayout ll_wechatbox = (LinearLayout) dialg_jselectcharge.findViewById(R.id.ll_wechatbox);
        ImageView img_yueOrAlipay = (ImageView) dialg_jselectcharge.findViewById(R.id.img_yueOrAlipay);
        img_yueOrAlipay.setImageResource(R.mipmap.smallalipayicon);
        TextView txt_yuetext = (TextView) dialg_jselectcharge.findViewById(R.id.txt_yuetext);  //余额
        TextView txt_yueOrAlipay = (TextView) dialg_jselectcharge.findViewById(R.id.txt_yueOrAlipay);   //余额支付或者支付宝充值
        TextView txt_wechatname = (TextView) dialg_jselectcharge.findViewById(R.id.txt_wechatname);    //微信
        ImageView img_deljointaskdialog = (ImageView) dialg_jselectcharge.findViewById(R.id.img_deljointaskdialog); //删除dialog


        //改变一下样式
        txt_wechatname.setText("微信");
        txt_yueOrAlipay.setText("支付宝");
        // Hides the balance text so the first row reads as Alipay alone.
        txt_yuetext.setVisibility(View.GONE);

        ll_yueOrAlipaybox.setOnClickListener(new View.OnClickListener() {   //支付宝提现
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "提现到支付宝", Toast.LENGTH_SHORT).show();
                // Each option sets Tag, closes the dialog and updates the type label, so the next
                // tap on next step uses the chosen channel.
                Tag = 1;
                alertDialog.dismiss();
                txtPutforwardType.setText("支付宝");
            }
        });
        ll_wechatbox.setOnClickListener(new View.OnClickListener() {    //微信提现
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "提现到微信暂不可用", Toast.LENGTH_LONG).show();
                // WeChat can still be chosen. After that, next step only shows the unavailable
                // toast and sends no request.
                Tag = 2;
                alertDialog.dismiss();
                txtPutforwardType.setText("微信");
            }
        });


        // Closing with this icon leaves Tag and the label unchanged, so the previous choice stays.
        img_deljointaskdialog.setOnClickListener(new View.OnClickListener() {   //点击即关闭dialog
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.txt_putforwardType, R.id.txt_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_nextstep:
                if (Tag == 1) {
                    // The amount is sent as trimmed text with no local check, so " 50 " is sent as
                    // "50".
                    controller.alipayWithdraw(token, edtPutforwardprice.getText().toString().trim(), ipAddress, 145);
                } else if (Tag == 2) {
                    Toast.makeText(mActivity, "提现到微信暂不可用", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.txt_putforwardType:
                selectchargeType();
                break;
        }
    }
}
