/*
 * Lets the user submit a name and identity-card number for verification and shows an already
 * verified identity. initView loads the login token from saved preferences and queries status
 * under request id 67. A commit tap validates the number locally with Util.validatorIdCard and
 * submits under id 66 only if that returns 0. A "success" reply to the submit re-queries 67. That
 * handler either fills and locks both fields and hides commit, or makes commit visible.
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
import cn.velvirio.pickupmoneynet.javabean.IsCheckIdCardBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

/**
 * 身份认证
 */
@ContentView(R.layout.activity_identityauthe)
public class IdentityAutheActivity extends BaseActivity{


    @BindView(R.id.edt_inputname)
    EditText edtInputname;
    @BindView(R.id.txt_getverCode)
    TextView txtGetverCode;
    @BindView(R.id.identitynum)
    EditText identitynum;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    /**
     * Set once in initView from the "loginToken" preference, and used by both the status query and
     * the submit.
     */
    private String token;

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 66://提交认证结果
                BaseResponse resp = (BaseResponse) response;
                // Only a "success" reply leads to the status re-query. Any other msg gives no
                // feedback on this screen.
                if (resp.msg.equals("success")){
                    Toast.makeText(mActivity,"身份认证成功",Toast.LENGTH_SHORT).show();
                    controller.cardCheckInfo(token,67);
                }
            break;
            case 67://认证信息查询结果
                BaseResponse res = (BaseResponse) response;
                IsCheckIdCardBean data = (IsCheckIdCardBean) res.data;
                // The else branch explicitly shows commit, so the button's layout visibility
                // matters only until the first 67 reply arrives.
                if (data.isCheck){//身份证是否已认证
                    edtInputname.setText(data.cardName);
                    identitynum.setText(data.cardId);
                    edtInputname.setEnabled(false);
                    identitynum.setEnabled(false);
                    txtCommit.setVisibility(View.GONE);
                }else{
                    txtCommit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("身份认证");
        // The preference store is initialised with the context before the token is read from it.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");
        controller.cardCheckInfo(token,67);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }


    @OnClick(R.id.txt_commit)
    public void onViewClicked(View view) {
        // Only txt_commit is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.txt_commit:
                String inputname = edtInputname.getText().toString().trim();
                String num = identitynum.getText().toString().trim();
                // The returned code picks the outcome. 0 submits. 1 to 4 each toast a specific
                // reason: length, illegal characters, check digit, or birth date. Any other value
                // does nothing.
                int i = Util.validatorIdCard(num);
                YyLogUtil.i("TAG","身份证号码验证："+i);
                switch (i) {
                    case 0:
                        YyLogUtil.i("TAG","身份证号码正确");
                        controller.identityauth(token,inputname,num,66);
                        break;
                    case 1:
                        Toast.makeText(mActivity,"身份证号码长度不合法",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(mActivity,"身份证号码含非法字符",Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(mActivity,"身份证号码校验码不正确",Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(mActivity,"出生日期不正确",Toast.LENGTH_SHORT).show();
                        break;
                }

                break;
        }
    }
}
