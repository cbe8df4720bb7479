/*
 * Verifies a phone number through an SMS code. The get-code tap checks the number and asks the
 * controller for a code under request id 9. On success, a countdown disables that button and shows
 * the seconds left, then re-enables it as "重新获取". The confirm tap checks the number again and
 * submits token, number and typed code under id 142, and the reply is toasted. initView also calls
 * phoneCheckInfo under id 143, but replies with that id reach the default case and are ignored.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;

/**
 * 手机认证
 */
@ContentView(R.layout.activity_phoneauthe)
public class PhoneAutheActivity extends BaseActivity {

    @BindView(R.id.edt_inputTel)
    EditText edtInputTel;
    @BindView(R.id.txt_getverCode)
    TextView txtGetverCode;
    @BindView(R.id.inputverCode)
    EditText inputverCode;
    @BindView(R.id.txt_okcommit)
    TextView txtOkcommit;
    /**
     * At most one countdown is held. It is replaced on each successful code request and cancelled
     * in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 9://获取短信验证码结果，成功后开始倒计时
                BaseResponse resp = (BaseResponse) response;
                if (resp.msg.equals("success")) {
                    // A second tap's reply replaces the countdown that the first one started.
                    if (timer != null) timer.cancel();
                    // The countdown runs 59000 ms with 1000 ms ticks, and the label is the
                    // remaining time divided by 1000 with integer division. For example, a tick
                    // with 58400 ms left shows "58秒".
                    timer = new CountDownTimer(59000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            txtGetverCode.setText((millisUntilFinished / 1000) + "秒");
                            // Disabling on every tick keeps the button untappable for the whole
                            // countdown.
                            txtGetverCode.setEnabled(false);
                        }
                        @Override
                        public void onFinish() {
                            timer.cancel();
                            txtGetverCode.setEnabled(true);
                            txtGetverCode.setText("重新获取");
                        }
                    };
                    timer.start();
                } else {
                    // On failure no timer starts, so the button stays enabled for another try.
                    Toast.makeText(mActivity,resp.msg,Toast.LENGTH_SHORT).show();
                }
                break;
            case 142://返回认证结果
                BaseResponse respk = (BaseResponse) response;
                if (respk.msg.equals("success")){
                    Toast.makeText(mActivity,"认证成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mActivity,respk.msg,Toast.LENGTH_SHORT).show();
                }

                break;
            default:break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("手机认证");
        controller.phoneCheckInfo(token,143);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would keep ticking on the closed screen.
        if (timer != null) timer.cancel();
    }

    /**
     * Only forwards to the base implementation.
     */
    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @OnClick({R.id.txt_getverCode, R.id.txt_okcommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_getverCode:
                String tel1 = edtInputTel.getText().toString().trim();
                Boolean isCorrectTel1 = Util.isChinaPhoneLegal(tel1);
                // Both checks must pass: exactly 11 characters after trimming, and
                // Util.isChinaPhoneLegal returning true. For example, a 10-digit entry fails on
                // length alone.
                if (tel1.length() != 11 || !isCorrectTel1.equals(true)) {
                    Toast.makeText(this, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    controller.getverCode_regist(tel1,9);//获取短信验证码
                }
                break;
            case R.id.txt_okcommit:
                String tel2 = edtInputTel.getText().toString().trim();
                Boolean isCorrectTel2 = Util.isChinaPhoneLegal(tel2);
                if (tel2.length() != 11 || !isCorrectTel2.equals(true)) {
                    Toast.makeText(this, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // The SMS code is sent trimmed but otherwise unchecked. The server's msg
                    // decides what case 142 shows.
                    controller.checkPhone(token,tel2,inputverCode.getText().toString().trim(),142);//认证
                }

                    break;
        }
    }
}
