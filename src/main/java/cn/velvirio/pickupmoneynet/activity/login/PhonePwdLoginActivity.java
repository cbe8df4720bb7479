/*
 * Logs a user in with phone number and password, then signs the same user into the JMessage chat
 * service before opening the main screen. The login click checks the phone and password, shows the
 * shared progress dialog and sends request 10. The token that comes back is saved to preferences
 * and used for request 69, whose user id gives the chat account name and password used to register
 * and then log in. Every final branch, success or failure, dismisses that dialog. The two text
 * watchers keep tel and pwd in step with the fields and switch the login button's background when
 * both are non-empty.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.content.Intent;
import android.os.Bundle;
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
import cn.velvirio.pickupmoneynet.customview.ShowProgressDialog;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.net.NetConstant;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

//手机密码登录
@ContentView(R.layout.activity_phonepwdlogin)
public class PhonePwdLoginActivity extends BaseActivity {
    @BindView(R.id.edt_inputphoneTel)
    EditText edtInputphoneTel;
    @BindView(R.id.inputphonePwd)
    EditText inputphonePwd;
    @BindView(R.id.txt_forgetPwd)
    TextView txtForgetPwd;
    @BindView(R.id.txt_phonepwdLogin)
    TextView txtPhonepwdLogin;
    /**
     * Updated only by the text watchers; they drive the button background and are not what the
     * click sends.
     */
    private String tel;
    private String pwd;

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            //密码登录
            case 10:
                final BaseResponse response1 = (BaseResponse) response;
                // The token is saved before request 69, so it stays stored even if chat sign-in
                // fails later. data is expected to hold the token string.
                if (response1.msg.equals("success")) {
                    YySavePreference.init(mContext);
                    YySavePreference.putString("loginToken", (String) response1.data);
                    controller.queryUserIndex((String) response1.data, 69);
                } else {
                    // The dialog is dismissed here because no further request follows a failed
                    // login.
                    ShowProgressDialog.wait.dismiss();
                    Toast.makeText(mActivity, response1.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            //用户首页接口
            case 69:
                BaseResponse res = (BaseResponse) response;
                UserIndexVo userIndexVo = (UserIndexVo) res.data;
                // The chat account is a fixed prefix plus the user id, and its password is the MD5
                // of the id's text. For example, id 42 gives the prefix followed by 42, with the
                // password MD5 of "42". Because both come from the id, every later login produces
                // the same credentials without storing them.
                final String jmuser = "jiancaiwang" + userIndexVo.getId();
                final String jmuserpwd = Util.md5(String.valueOf(userIndexVo.getId()));
                /**
                 * 极光用户注册
                 */
                JMessageClient.register(jmuser, jmuserpwd, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Register and login both answer through callbacks; a result of 0 is
                        // treated as success.
                        if (i == 0) {
                            //注册成功
                            //登录极光用户
                            JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        ShowProgressDialog.wait.dismiss();
                                        YyLogUtil.i("TAG", "极光用户登录成功");
                                        Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                                        startActivity(MainActivity.class, null);
                                    } else {
                                        YyLogUtil.i("TAG", "极光用户登录失败");
                                        ShowProgressDialog.wait.dismiss();
                                        Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else if (i == 898001) {
                            // Repeats the login above, so a user already registered on an earlier
                            // login still gets signed in.
                            YyLogUtil.i("TAG", "极光用户已存在，此时进行登录");
                            //登录极光用户
                            JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        ShowProgressDialog.wait.dismiss();
                                        YyLogUtil.i("TAG", "极光用户登录成功");
                                        Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                                        startActivity(MainActivity.class, null);
                                    } else {
                                        YyLogUtil.i("TAG", "极光用户登录失败code:" + i);
                                        YyLogUtil.i("TAG", "极光用户登录失败");
                                        ShowProgressDialog.wait.dismiss();
                                        Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            //注册失败
                            YyLogUtil.e("TAG", "极光用户注册失败 失败code：" + i);
                            // Any other register result ends the flow without trying to log in.
                            ShowProgressDialog.wait.dismiss();
                            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            //网络请求失败
            case NetConstant.NO_NET_NO_CACHE:
            case NetConstant.NET_CREATE_ERROR:
            case NetConstant.NET_REQUEST_ERROR:
                // All three network failure codes land here. The dialog must be closed because
                // none of the login flow's own dismiss calls will run.
                ShowProgressDialog.wait.dismiss();
                Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("手机密码登录");
        //监听edtext的变化
        listenerToEdittext();
    }

    /**
     * Both watchers apply one rule: the button gets the active background only when both trimmed
     * values are non-empty. Each watcher updates only its own field, so the other value is
     * whatever was last typed. It is null before any input, which TextUtils.isEmpty treats as
     * empty.
     */
    private void listenerToEdittext() {
        //手机号
        edtInputphoneTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tel = edtInputphoneTel.getText().toString().trim();
                //当手机号码和密码,都不为空的时候
                if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(pwd)) {
                    txtPhonepwdLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtPhonepwdLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
                }
            }
        });
        //密码
        inputphonePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                pwd = inputphonePwd.getText().toString().trim();
                //当手机号码和密码,都不为空的时候
                if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(pwd)) {
                    txtPhonepwdLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
                } else {
                    txtPhonepwdLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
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

    @OnClick({R.id.txt_forgetPwd, R.id.txt_phonepwdLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //忘记密码
            case R.id.txt_forgetPwd:
                startActivity(new Intent(PhonePwdLoginActivity.this,ForgetPwdActivity.class));
                break;
            //登录
            case R.id.txt_phonepwdLogin:
                // The local pwd shadows the field. The click reads both inputs again, so the
                // watchers' state does not gate login, and the button works even with its inactive
                // background.
                String phone = edtInputphoneTel.getText().toString().trim();
                String pwd = inputphonePwd.getText().toString().trim();

                // The phone is checked first, so an invalid phone with an empty password reports
                // only the phone error.
                if (Util.isChinaPhoneLegal(phone)) {
                    if (!TextUtils.isEmpty(pwd)) {
                        // The dialog stays up until a response branch in onUpdateView dismisses
                        // it.
                        ShowProgressDialog.show(PhonePwdLoginActivity.this,"正在登录中....");
                        //网络请求
                        controller.loginByPwd(phone, pwd, 10);
                    } else {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
