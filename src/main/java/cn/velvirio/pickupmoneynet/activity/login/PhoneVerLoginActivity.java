/*
 * Logs a user in with a phone number and an SMS verification code. TextWatchers on the two inputs
 * cache the trimmed text and restyle the login button. onViewClicked either starts a 60-second
 * countdown and asks the controller for a code with request id 13, or sends the login with id 14.
 * onUpdateView receives the reply to id 14, stores the returned token and opens MainActivity. The
 * countdown runs on a background thread and posts one message per second to handler, which updates
 * the code button on the main thread.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

@ContentView(R.layout.activity_phoneverlogin)
public class PhoneVerLoginActivity extends BaseActivity {
    @BindView(R.id.edt_inoutTel)
    EditText edtInoutTel;
    @BindView(R.id.txt_getverCode)
    TextView txtGetverCode;
    @BindView(R.id.inputverCode)
    EditText inputverCode;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    /**
     * These hold the last trimmed input seen by the watchers. Both stay null until their field is
     * first edited, and TextUtils.isEmpty counts null as empty.
     */
    private String tel;
    private String verCode;

    /**
     * Only id 14, the id onViewClicked passes to loginByVerCode, is handled here; replies for any
     * other id, including 13, are ignored.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 14:
                BaseResponse res = (BaseResponse) response;
                // On success res.data is cast to String and saved as "loginToken" before
                // MainActivity starts, so the token is stored first. finish removes this screen
                // from the back stack.
                if (res.msg.equals("success")) {
                    YySavePreference.init(mContext);
                    YySavePreference.putString("loginToken", (String) res.data);
                    Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();
                    startActivity(MainActivity.class, null);
                    finish();
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("手机验证码登录");
        listenerToEdittext();
    }

    private void listenerToEdittext() {
        edtInoutTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tel = edtInoutTel.getText().toString().trim();
                // The highlighted background needs both fields non-empty. The code watcher repeats
                // this check, so whichever field changed last decides the look. Only the
                // background changes; onViewClicked validates again on its own.
                if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode)) {
                    txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
        inputverCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verCode = inputverCode.getText().toString().trim();
                if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode)) {
                    txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @OnClick({R.id.txt_getverCode, R.id.txt_login})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.txt_getverCode:
                String inputtel = edtInoutTel.getText().toString().trim();
                Boolean isCorrectTel = Util.isChinaPhoneLegal(inputtel);
                // A number passes only if it is exactly 11 characters and Util.isChinaPhoneLegal
                // accepts it. countdown runs before the request, so the button locks at once.
                if (inputtel.length() == 11 && isCorrectTel.equals(true)) {
                    countdown();
                    controller.getverCode_vercodeLogin(inputtel, 13);
                } else {
                    Toast.makeText(this, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.txt_login:
                // Login reads the fields again instead of using tel and verCode. It checks the
                // phone with isChinaPhoneLegal and requires a non-empty code.
                String phone = edtInoutTel.getText().toString().trim();
                String code = inputverCode.getText().toString().trim();
                if (Util.isChinaPhoneLegal(phone)) {
                    if (!TextUtils.isEmpty(code)) {
                        controller.loginByVerCode(phone,code,14);
                    } else {
                        Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
    //倒计时：
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                txtGetverCode.setClickable(true);
                txtGetverCode.setText("重新获取");
            } else {
                txtGetverCode.setText(msg.arg1 + "秒");
                txtGetverCode.setTextColor(Color.BLACK);
            }
        }
    };

    private void countdown() {
        // disabled until the countdown reaches its end
        txtGetverCode.setClickable(false);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Sends 60 messages, one second apart, carrying 60 down to 1; the last one, about
                // 59 s in, unlocks the button. The loop stops early once the activity is
                // finishing.
                for (int i = 60; i >= 1 && !isFinishing(); i--) {
                    Message message = handler.obtainMessage();
                    message.arg1 = i;
                    handler.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
