/*
 * Runs a top-up that is paid through WeChat. initInfo reads the login token and requests the user
 * profile (69) and the device IP (140). It also registers the WeChat API and asks the user to
 * allow WeChat authorization. The next-step tap sends the stored auth code and the typed amount as
 * an order request (141). Its reply supplies the fields of a PayReq that is sent to WeChat, after
 * which the screen closes. userIndexVo and ipAddress are filled by replies and read by later taps,
 * so what a tap can do depends on which replies have arrived.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import cn.velvirio.pickupmoneynet.javabean.UnifiedorderResponse;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@ContentView(R.layout.activity_recharge)
public class
MemrechargeActivity extends BaseActivity {

    @BindView(R.id.txt_rechargeaccount)
    TextView txtRechargeaccount;
    @BindView(R.id.txt_rechargeType)
    TextView txtRechargeType;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_rechargeprice)
    TextView txtRechargeprice;
    @BindView(R.id.edt_inputchargeprice)
    EditText edtInputchargeprice;
    @BindView(R.id.ll_rechargebox)
    LinearLayout llRechargebox;
    @BindView(R.id.txt_nextstep)
    TextView txtNextstep;
    /**
     * Read once from the stored login token in initInfo and sent with both the profile and the
     * order requests.
     */
    private String token;
    /**
     * Stays null until reply 69 arrives; onViewClicked checks it before opening the account
     * dialog.
     */
    private UserIndexVo userIndexVo;
    /**
     * Stays null until reply 140 arrives; the order request passes whatever it holds at the moment
     * of the tap.
     */
    private String ipAddress;
    /**
     * Both the authorization request and wechatPay send through this instance, so it must be
     * created before either can run.
     */
    private IWXAPI api;

    /**
    * 初始化视图控件
    */
    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("充值");
        initInfo();
    }

    /**
     * 初始化参数请求，数据请求
     */
    private void initInfo() {
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");
        // Replies to these two requests come back through onUpdateView under the same ids, 69 and
        // 140.
        controller.queryUserIndex(token, 69);//获取用户信息的接口
        controller.getIp(140);//获取IP地址的接口
        // Made here, not on 允许, since a code stored earlier lets 拒绝 go on to pay. The same app
        // id must be used for creating and registering the API.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        /**
         * 弹框请求微信授权
         */
        toastMsg();
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 69:
                BaseResponse res = (BaseResponse) response;
                userIndexVo= (UserIndexVo) res.data;
                txtUsername.setText(userIndexVo.getName());
                break;
            /**
             * 获取用户手机的IP地址
             */
            case 140:
                BaseResponse response1=(BaseResponse) response;
                // Kept as a raw String and passed on unchanged to rechargeUnifiedorder.
                ipAddress = (String) response1.data;//用户手机的ip地址
                break;
            /**
             * 充值回调
             */
            case 141:
                BaseResponse result = (BaseResponse) response;
                UnifiedorderResponse bean = (UnifiedorderResponse) result.data;
                String msg = result.msg;
                // Only the exact message "success" starts payment; any other message ends the case
                // with no feedback.
                if (msg.equals("success")) {
                    // substring(10) drops the first ten characters: "prepay_id=wx123" becomes
                    // "wx123" for prepayid, while packageX still gets the full string.
                    String _prepayid = bean.packages.substring(10);
                    YyLogUtil.i("TAG", "截取字符串为:" + _prepayid);
                    wechatPay(bean.appId, bean.mch_id, _prepayid, bean.nonceStr, bean.timeStamp, bean.packages, bean.paySign);
                }
                break;
            default:
                break;
        }
    }

    protected void wechatPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packageX, String sign) {
        // Each of the seven values is copied into its PayReq field unchanged, so its order in the
        // call above must match the parameter list.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageX;
        req.sign = sign;
        api.sendReq(req);
        // The screen closes right after the request is sent, so this activity never sees the
        // payment result.
        finish();
    }


    @Override
    protected boolean isShowBacking() {
        return true;
    }
    /**
     * 选择充值账户弹框
     */
    public void   selectchargeType(){
        // Opens the account chooser at once. Its views are found in the inflated layout, so they
        // exist even though the dialog is already showing.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View dialg_jselectcharge= LayoutInflater.from(mContext).inflate(R.layout.dialog_selectchargeaccount,null);
        builder.setView(dialg_jselectcharge);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();

        LinearLayout ll_yueOrAlipaybox=(LinearLayout)dialg_jselectcharge.findViewById(R.id.ll_yueOrAlipaybox);
        LinearLayout ll_wechatbox=(LinearLayout)dialg_jselectcharge.findViewById(R.id.ll_wechatbox);
        TextView txt_wechatname=(TextView) dialg_jselectcharge.findViewById(R.id.txt_wechatname);
        ImageView  img_deljointaskdialog=(ImageView)dialg_jselectcharge.findViewById(R.id.img_deljointaskdialog);

        // Needs userIndexVo from reply 69; the tap that opens this dialog waits for it.
        txt_wechatname.setText(userIndexVo.getName());

        //余额
        ll_yueOrAlipaybox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both account rows only show a toast; choosing one sets no state that the order
                // request reads.
                Toast.makeText(mActivity,"选择余额",Toast.LENGTH_SHORT).show();
            }
        });

        //微信支付
        ll_wechatbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity,"选择微信支付",Toast.LENGTH_SHORT).show();
            }
        });
        // alertDialog is final so that this listener can reach it and dismiss the dialog.
        img_deljointaskdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.txt_rechargeType, R.id.txt_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
      //弹出充值列表
            case R.id.txt_rechargeType:
                // Taps that come before reply 69 are ignored, because the dialog reads
                // userIndexVo.
                if (userIndexVo == null) return;
                selectchargeType();
                break;
            case R.id.txt_nextstep:
                /**
                 * 微信用户授权码
                 */
                YySavePreference.init(mContext);
                String wechatCode = YySavePreference.getString("wechatCode");
                String price = edtInputchargeprice.getText().toString().trim();
                // The tap does nothing unless both the stored auth code and the trimmed amount are
                // non-empty. For example, "50" is parsed to 50.0 and sent with the code and the
                // current ipAddress.
                if (!TextUtils.isEmpty(wechatCode) && !TextUtils.isEmpty(price)) {
                    // Text like "." or "1.2.3" is no amount and asks for one again; 141 is the id
                    // handled in onUpdateView.
                    try {
                        controller.rechargeUnifiedorder(token, Double.parseDouble(price), wechatCode, ipAddress, 2, 141);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
    /**
     * 弹框请求微信授权
     */
    private void toastMsg() {
        // Shown once from initInfo. 允许 sends a SendAuth request with scope snsapi_userinfo and a
        // fixed state, but the payment step later reads the wechatCode preference and gets nothing
        // directly from this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("交易需要得到您的授权");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_recharge";
                api.sendReq(req);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝 only closes the dialog; no flag is set, so the next-step tap is not blocked
                // here.
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
