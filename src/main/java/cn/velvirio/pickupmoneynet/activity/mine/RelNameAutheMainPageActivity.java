/*
 * Shows the real-name verification status for phone, ID card and Alipay. initView reads the saved
 * login token and sends queryUserCheck as request 68. The reply's three boolean flags each set one
 * label to verified or unverified text, each with its own colour. Tapping a row opens the matching
 * verification activity, with null passed as the second argument.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.AlipayAutheActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.IdentityAutheActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.PhoneAutheActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.QueryUserCheckBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

@ContentView(R.layout.activity_relnameauthe)
public class RelNameAutheMainPageActivity extends BaseActivity {
    @BindView(R.id.txt_phoneauthe)
    TextView txtPhoneauthe;
    @BindView(R.id.txt_identityauthe)
    TextView txtIdentityauthe;
    @BindView(R.id.txt_alipayauthe)
    TextView txtAlipayauthe;
    /**
     * Read from preferences in initView and passed to the status query.
     */
    public String token;
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId)
        {
            // Only request 68 is handled here, and any other id is ignored.
            case 68:

                BaseResponse re = (BaseResponse) response;

                QueryUserCheckBean bean= (QueryUserCheckBean) re.data;

                // Each flag is handled on its own, so the labels can differ. For example, alipay
                // true with phone false shows 已认证 in #989898 for Alipay and 未认证 in #F1472B for
                // phone.
                if(bean.alipay)
                {
                    txtAlipayauthe.setText("已认证");
                    txtAlipayauthe.setTextColor(Color.parseColor("#989898"));

                }
                else
                {
                    txtAlipayauthe.setText("未认证");
                    txtAlipayauthe.setTextColor(Color.parseColor("#F1472B"));
                }

                if(bean.phone)
                {
                    txtPhoneauthe.setText("已认证");
                    txtPhoneauthe.setTextColor(Color.parseColor("#989898"));

                }
                else
                {
                    txtPhoneauthe.setText("未认证");
                    txtPhoneauthe.setTextColor(Color.parseColor("#F1472B"));

                }

                if(bean.card)
                {
                    txtIdentityauthe.setText("已认证");
                    txtIdentityauthe.setTextColor(Color.parseColor("#989898"));

                }
                else
                {
                    txtIdentityauthe.setText("未认证");
                    txtIdentityauthe.setTextColor(Color.parseColor("#F1472B"));
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("实名认证");

        YySavePreference.init(mContext);

        token = YySavePreference.getString("loginToken");
        // The status is requested once, while the view is being set up, under the id that
        // onUpdateView matches.
        controller.queryUserCheck(token,68);

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.txt_phoneauthe, R.id.txt_identityauthe, R.id.txt_alipayauthe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_phoneauthe:   //手机认证
                startActivity(PhoneAutheActivity.class,null);
                break;
            case R.id.txt_identityauthe:    //身份证认证
                startActivity(IdentityAutheActivity.class,null);
                break;
            case R.id.txt_alipayauthe:  //支付宝认证
                startActivity(AlipayAutheActivity.class,null);
                break;
        }
    }
}
