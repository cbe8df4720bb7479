/*
 * Lets the user submit an Alipay account for verification and shows an account that is already
 * verified. initView asks the controller for the current status under request id 148. Replies come
 * back through onUpdateView, keyed by the request id passed with each call. A commit tap sends the
 * account and name under id 147. A "success" reply to that re-queries status with 148, and that
 * branch fills and locks the form once the server reports the account as checked. token,
 * controller and mActivity are inherited from BaseActivity.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.AlipayCheckInfoResponse;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

/**
 * 支付宝认证
 */
@ContentView(R.layout.activity_alipayauthe)
public class AlipayAutheActivity extends BaseActivity {

    @BindView(R.id.edt_alipayname)
    EditText edtAlipayname;
    @BindView(R.id.txt_getverCode)
    TextView txtGetverCode;
    @BindView(R.id.edt_alipaycount)
    EditText edtAlipaycount;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.txt_toastmsg)
    TextView txt_toastmsg;

    @Override
    public void onUpdateView(int reqId, Object response) {
        // The request id ties each reply to the call that made it: 147 is the submit and 148 is
        // the status query. Replies with any other id are ignored.
        switch (reqId){
            case 147://提交认证结果
                BaseResponse resp = (BaseResponse) response;
                if (resp.msg.equals("success")){
                    Toast.makeText(mActivity,"认证成功",Toast.LENGTH_SHORT).show();
                    // Re-querying rather than locking the form here makes the 148 branch show the
                    // name and account as the server stored them.
                    controller.alipayCheckInfo(token,148);
                }else{
                    Toast.makeText(mActivity,resp.msg,Toast.LENGTH_SHORT).show();
                }
                break;

            case 148://认证信息查询结果
                BaseResponse res = (BaseResponse) response;
                AlipayCheckInfoResponse data = (AlipayCheckInfoResponse) res.data;
                // When the account is not checked, the fields stay editable and the commit button
                // and hint keep their layout visibility.
                if (data.isCheck){//支付宝是否已认证
                    edtAlipayname.setText(data.name);
                    edtAlipaycount.setText(data.account);
                    txt_toastmsg.setVisibility(View.GONE);
                    txtCommit.setVisibility(View.GONE);
                    edtAlipayname.setEnabled(false);
                    edtAlipaycount.setEnabled(false);
                }

                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("支付宝认证");
        controller.alipayCheckInfo(token,148);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick(R.id.txt_commit)
    public void onViewClicked() {
        String count = edtAlipaycount.getText().toString().trim();
        String name = edtAlipayname.getText().toString().trim();
        // Both values are only trimmed before sending. An empty field is submitted as an empty
        // string, and the server's msg decides what case 147 shows.
        controller.checkAlipay(token,count,name,147);
    }
}
