/*
 * Registers a new account, then signs the user in to both the app server and JMessage. Five
 * TextWatchers cache the trimmed nickname, phone, code and both passwords, and highlight the
 * register button when all five are non-empty. Clicking register checks the passwords and phone,
 * shows a progress dialog and sends request 8. onUpdateView stores the returned token and queries
 * the user record with request 69. It then registers and logs in a JMessage user derived from the
 * user id before opening MainActivity. The onUpdateView branches that end the flow dismiss the
 * shared ShowProgressDialog.wait dialog.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import cn.velvirio.pickupmoneynet.customview.ShowProgressDialog;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.net.NetConstant;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

@ContentView(R.layout.activity_regiater)
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.edt_inoutnickName)
    EditText edtInoutnickName;
    @BindView(R.id.edt_inoutTel)
    EditText edtInoutTel;
    @BindView(R.id.txt_getverCode)
    TextView txtGetverCode;
    @BindView(R.id.edt_inputPwd)
    EditText edtInputPwd;
    @BindView(R.id.edt_inputokPwd)
    EditText edtInputokPwd;
    @BindView(R.id.edt_inputinviteCode)
    EditText edtInputinviteCode;
    @BindView(R.id.txt_registerBtn)
    TextView txtRegisterBtn;
    @BindView(R.id.inputverCode)
    EditText inputverCode;
    /**
     * These fields only drive the button background. onViewClicked shadows them with locals of the
     * same names that it reads again from the EditTexts.
     */
    private String pwd;
    private String okpwd;
    private String inviteCode;
    private String tel;
    private String verCode;
    private String nickname;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("注册");
        listenerToEdit();
    }

    private void listenerToEdit() {
        edtInoutnickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nickname = edtInoutnickName.getText().toString().trim();
                // The button is highlighted only when all five required fields are non-empty; the
                // invite code is not part of the check. Each of the five watchers runs this same
                // test after updating its own field, so the last edit decides the look.
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(okpwd)) {
                    txtRegisterBtn.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtRegisterBtn.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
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
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(okpwd)) {
                    txtRegisterBtn.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtRegisterBtn.setBackgroundResource(R.drawable.aboutbuttonbg);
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
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(okpwd)) {
                    txtRegisterBtn.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtRegisterBtn.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
        edtInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd = edtInputPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(okpwd)) {
                    txtRegisterBtn.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtRegisterBtn.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
        edtInputokPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                okpwd = edtInputokPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(okpwd)) {
                    txtRegisterBtn.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtRegisterBtn.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });

    }

    /**
     * Handles the chain that the register click starts. Id 8 is the registration reply, 69 is the
     * user-index reply requested from here, and the NetConstant cases are transport failures. A
     * reply to request 9, the code request, matches no case and is ignored.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 8:
                BaseResponse res = (BaseResponse) response;
                // On success the dialog stays open because the flow goes on with request 69. It is
                // dismissed later on each exit of that chain.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "注册成功并进行自动登录!", Toast.LENGTH_LONG).show();//注册成功并进行自动登录
                    //保存用户登录token值
                    YySavePreference.init(mContext);
                    // The token is saved before the query, so it stays stored even if a later step
                    // fails. The same token is passed to queryUserIndex.
                    YySavePreference.putString("loginToken", (String) res.data);
                    controller.queryUserIndex((String) res.data, 69);
                } else {
                    ShowProgressDialog.wait.dismiss();
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 69:
                BaseResponse res3 = (BaseResponse) response;
                if (res3.msg.equals("success")) {
                    UserIndexVo userIndexVo = (UserIndexVo) res3.data;

                    // The JMessage account name is a fixed prefix plus the user id. Its password
                    // is Util.md5 of the id's decimal text, so id 42 gives the prefix followed by
                    // "42" and Util.md5("42"). Both values come from the id, so the same user
                    // always maps to the same JMessage account.
                    final String jmuser = "jiancaiwang" + userIndexVo.getId();

                    final String jmuserpwd = Util.md5(String.valueOf(userIndexVo.getId()));

                    // Registration is tried first. Result code 0 means the account was created,
                    // and the callback then logs in with the same credentials.
                    JMessageClient.register(jmuser, jmuserpwd, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            ShowProgressDialog.wait.dismiss();
                                            YyLogUtil.i("TAG", "极光用户登录成功");
                                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();

                                            // MainActivity opens only after the server token is
                                            // saved and the JMessage login returns 0.
                                            startActivity(MainActivity.class, null);
                                            finish();

                                        } else {
                                            YyLogUtil.i("TAG", "极光用户登录失败，登录错误码:" + i);
                                            ShowProgressDialog.wait.dismiss();
                                            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else if (i == 898001) {
                                // For code 898001, which the log marks as an existing user,
                                // registration is skipped and it logs in with the same derived
                                // credentials. The success and failure handling match the branch
                                // above.
                                YyLogUtil.i("TAG", "极光用户已存在，此时进行登录");
                                //进行登录
                                JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            ShowProgressDialog.wait.dismiss();
                                            YyLogUtil.i("TAG", "极光用户登录成功");
                                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();

                                            startActivity(MainActivity.class, null);
                                            finish();

                                        } else {
                                            YyLogUtil.i("TAG", "极光用户登录失败code:" + i);
                                            YyLogUtil.i("TAG", "极光用户登录失败");
                                            ShowProgressDialog.wait.dismiss();
                                            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                // Any other registration code ends the flow with the dialog
                                // dismissed and a failure toast. The server token saved earlier
                                // stays in preferences.
                                YyLogUtil.e("TAG", "极光用户注册失败 失败code：" + i);
                                ShowProgressDialog.wait.dismiss();
                                Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    ShowProgressDialog.wait.dismiss();
                    Toast.makeText(mActivity, res3.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            //网络请求失败; 获取验证码(9)时没有进度框
            case NetConstant.NO_NET_NO_CACHE:
            // The three transport-failure codes share one handler, whatever request failed, and
            // show the same network-error toast.
            case NetConstant.NET_CREATE_ERROR:
            case NetConstant.NET_REQUEST_ERROR:
                if (ShowProgressDialog.wait != null) {
                    ShowProgressDialog.wait.dismiss();
                }
                Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @OnClick({R.id.txt_getverCode, R.id.txt_registerBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_getverCode:
                String inputtel = edtInoutTel.getText().toString().trim();
                Boolean isCorrectTel = Util.isChinaPhoneLegal(inputtel);
                // Uses the same 11-character and isChinaPhoneLegal check as the code-login screen.
                // countdown locks the button before request 9 is sent.
                if (inputtel.length() == 11 && isCorrectTel.equals(true)) {
                    countdown();
                    controller.getverCode_regist(inputtel, 9);
                } else {
                    Toast.makeText(this, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.txt_registerBtn:
                String nickName = edtInoutnickName.getText().toString().trim();
                String tel = edtInoutTel.getText().toString().trim();
                String verCode = inputverCode.getText().toString().trim();
                String pwd = edtInputPwd.getText().toString().trim();
                String okpwd = edtInputokPwd.getText().toString().trim();
                String inviteCode = edtInputinviteCode.getText().toString().trim();
                // The passwords must match exactly after trimming. Then the phone must pass
                // isChinaPhoneLegal before the dialog opens and request 8 is sent. If the phone
                // check fails, no toast or dialog appears. The verification and invite codes are
                // forwarded without any local check.
                if (pwd.equals(okpwd)) {
                    if (nickName != null && Util.isChinaPhoneLegal(tel) && pwd != null) {
                        // ShowProgressDialog keeps this dialog in its static wait field. That is
                        // how onUpdateView and the JMessage callbacks dismiss it later.
                        ShowProgressDialog.show(this, "正在注册并进行登录中...");
                        controller.userRegister(nickName, tel, pwd, verCode, inviteCode,
                                8);
                    }

                } else {
                    Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();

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
                // Posts 60 messages one second apart and logs each count. It stops early once the
                // activity is finishing, so no more messages are posted after the screen goes.
                for (int i = 60; i >= 1 && !isFinishing(); i--) {
                    Message message = handler.obtainMessage();
                    message.arg1 = i;
                    handler.sendMessage(message);
                    Log.i("TAG", i + "");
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
