/*
 * Password-management settings screen. Its layout comes from the ContentView annotation, and one
 * click handler bound to four rows routes taps to other screens: the login-password reset screen
 * or the gesture-password setup screen.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_pwdmanger)
public class PwdMangerActivity extends BaseActivity {


    @BindView(R.id.ll_resetloginpwd)
    LinearLayout llResetloginpwd;
    @BindView(R.id.ll_setgesturepwd)
    LinearLayout llSetgesturepwd;
    @BindView(R.id.ll_fingerprint)
    LinearLayout llFingerprint;
    @BindView(R.id.ll_resettransactionpwd)
    LinearLayout llResettransactionpwd;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("密码管理");

    }

    /**
     * Each listed id is bound to this one method, so view.getId() picks the branch. A row whose id
     * is missing from this list never reaches the switch.
     */
    @OnClick({R.id.ll_resetloginpwd, R.id.ll_setgesturepwd, R.id.ll_fingerprint, R.id.ll_resettransactionpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_resetloginpwd:
                startActivity(ResetLoginPwdActivity.class, null);
                break;
            case R.id.ll_setgesturepwd:
                startActivity(SetGeturePwdUnlockActivity.class, null);
                break;
            case R.id.ll_fingerprint:
                break;
            case R.id.ll_resettransactionpwd:
                break;
        }
    }


    @Override
    public void onUpdateView(int reqId, Object response) {


    }
}
