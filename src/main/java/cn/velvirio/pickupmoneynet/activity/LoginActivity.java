/*
 * Entry screen for signing in. It offers WeChat and QQ authorization through their SDKs and links
 * to the phone-password, phone-code and registration screens. A WeChat code arrives as an RxBus
 * event of type 1000, and a QQ openid arrives through BaseUiListener. Each is sent to the server
 * through controller with request ids 5 and 6; the token in the reply is stored as "loginToken"
 * and used for the profile query (id 69). The profile id then names a JMessageClient account,
 * which is registered, or logged into if it exists, before MainActivity opens.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.login.PhonePwdLoginActivity;
import cn.velvirio.pickupmoneynet.activity.login.PhoneVerLoginActivity;
import cn.velvirio.pickupmoneynet.activity.login.RegisterActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.SavaUserInfo;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife; each one is also a click target handled in onViewClicked.
     */
    @BindView(R.id.txt_wechatLogin)
    TextView txtWechatLogin;
    @BindView(R.id.txt_qqLogin)
    TextView txtQqLogin;
    @BindView(R.id.txt_phonePwdLogin)
    TextView txtPhonePwdLogin;
    @BindView(R.id.txt_phoneVerLogin)
    TextView txtPhoneVerLogin;
    @BindView(R.id.txt_newUserRegister)
    TextView txtNewUserRegister;

    private String wechatCode;//微信开放平台返回的token
    private IWXAPI api;
    private UserInfo userInfo;//QQ登录信息类
    private Tencent mTencent;//QQ APPid信息类
    /**
     * Created only when a QQ login starts from this instance; onActivityResult hands QQ results to
     * it.
     */
    private BaseUiListener baseuilistener;//QQ回调监听
    private String qqOpenId;//qq返回code
    private String loginToken;//服务端返回login_token
    private Subscription subscription;//微信授权结果的订阅, onDestroy时取消

    @Override
    public void initView(Bundle savedInstanceState) {
        // resetNavBg runs first, so on Lollipop and later the pink status bar and flags set
        // further down are the ones that remain.
        resetNavBg();
        // Must run before any click, since onViewClicked uses mTencent and api directly.
        initQqAndWeChatLogin();

        setToolBarTitle("登录");
        // This screen shows no back arrow, and the title is white over the pink toolbar.
        imgLeft.setVisibility(View.GONE);
        tvTitle.setTextColor(0xFFFFFFFF);

        setToolBarColor(Color.parseColor("#EFD0D6"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor("#EFD0D6"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later this replaces the flags set just above with fullscreen
                // layout alone. That drops LAYOUT_STABLE and the light-status-bar flag from
                // resetNavBg, so the status bar icons are drawn light.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }


        // Listens on the shared RxBus for the WeChat authorization result; every event type other
        // than 1000 is ignored here.
        subscription = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                switch (rxDataEvent.type) {
                    case 1000:
                        // A type 1000 event carries the WeChat authorization code as a String. The
                        // last argument, 5, is the request id that onUpdateView matches for the
                        // server reply, and the code is also kept in preferences.
                        String code = (String) rxDataEvent.data;
                        YyLogUtil.i("TAG", "已收到微信登录授权");
                        controller.wechatLogin(code, 2, 5);
                        YySavePreference.putString("wechatCode", code);
                        // Clears profile JSON that BaseUiListener may have written under the same
                        // key during an earlier QQ login.
                        YySavePreference.putString("userInfo", "");
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops RxBus delivery to this activity, so a later WeChat event cannot reach controller
        // after destruction. subscription is set in initView, which has to run first.
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * 初始化QQ和微信对象
     */
    private void initQqAndWeChatLogin() {
        // Both SDK objects are created once per activity instance and reused by every click.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The WeChat SDK needs the app id registered before sendReq can hand the request to
        // WeChat.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Gives a transparent status bar with dark icons on Marshmallow and later; initView changes
     * the color again right after this call.
     */
    private void resetNavBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @OnClick({R.id.txt_wechatLogin, R.id.txt_qqLogin, R.id.txt_phonePwdLogin, R.id.txt_phoneVerLogin, R.id.txt_newUserRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_wechatLogin:
                //  微信登录授权
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for profile scope. The resulting code is expected back as
                // an RxBus type 1000 event, handled in initView.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_wechatlogin";
                api.sendReq(req);
                break;
            case R.id.txt_qqLogin:
                //  QQ登录授权
                //若无授权
                if (!mTencent.isSessionValid()) {
                    baseuilistener = new BaseUiListener();
                    mTencent.login(this, "all", baseuilistener);
                } else {
                    Toast.makeText(LoginActivity.this, "已经授权过", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                }
                break;
            case R.id.txt_phonePwdLogin:
                startActivity(new Intent(LoginActivity.this, PhonePwdLoginActivity.class));
                break;
            case R.id.txt_phoneVerLogin:
                startActivity(new Intent(LoginActivity.this, PhoneVerLoginActivity.class));
                break;
            case R.id.txt_newUserRegister:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Receives controller replies keyed by request id. Ids 5 and 6 store the server token and
     * chain into the profile query (69), and 69 signs the user into JMessageClient.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 5://微信授权登录
                BaseResponse<String> wechatRes = (BaseResponse) response;
                // The WeChat and QQ branches differ only in where the token came from; both store
                // data as loginToken and reuse it for request 69.
                String wechatToken = wechatRes.data;
                YySavePreference.init(mContext);
                YySavePreference.putString("loginToken", wechatToken);
                controller.queryUserIndex(wechatToken, 69);
                break;
            case 6://QQ授权
                BaseResponse<String> res = (BaseResponse) response;
                String qqToken = res.data;
                YySavePreference.init(mContext);
                YySavePreference.putString("loginToken", qqToken);
                controller.queryUserIndex(qqToken, 69);
                break;
            case 69://获取用户基本信息
                BaseResponse<UserIndexVo> infoRes = (BaseResponse<UserIndexVo>) response;
                // Any msg other than "success" is shown to the user as the error text, and no IM
                // login happens.
                if (infoRes.msg.equals("success")) {
                    UserIndexVo userIndexVo = infoRes.data;
                    // The IM credentials are derived from the server user id, so the same pair is
                    // rebuilt on every login. For example, id 42 gives user "jiancaiwang42" and
                    // password Util.md5("42").
                    final String jmuser = "jiancaiwang" + userIndexVo.getId();
                    final String jmuserpwd = Util.md5(String.valueOf(userIndexVo.getId()));
                    //注册用户
                    JMessageClient.register(jmuser, jmuserpwd, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                //注册成功 极光IM用户登录
                                JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            YyLogUtil.i("TAG", "极光用户登录成功");
                                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                            startActivity(MainActivity.class, null);
                                        } else {
                                            YyLogUtil.i("TAG", "极光用户登录失败");
                                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else if (i == 898001) {//用户已存在 登录
                                // The already-registered case goes straight to login with the
                                // derived credentials, so repeat users still reach MainActivity.
                                YyLogUtil.i("TAG", "极光用户已存在，此时进行登录");
                                JMessageClient.login(jmuser, jmuserpwd, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            YyLogUtil.i("TAG", "极光用户登录成功");
                                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                            startActivity(MainActivity.class, null);
                                        } else {
                                            YyLogUtil.i("TAG", "极光用户登录失败code:" + i);
                                            YyLogUtil.i("TAG", "极光用户登录失败");
                                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                // Any other registration code ends here with a failure toast and
                                // no login attempt.
                                YyLogUtil.e("TAG", "极光用户注册失败 失败code：" + i);
                                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(mActivity, infoRes.msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * QQ回调监听
     */
    private class BaseUiListener implements IUiListener {

        /**
         * The QQ SDK hands back a JSONObject. openid, access_token and expires_in are all
         * required; a missing one jumps to the catch, so neither the server login nor the profile
         * fetch runs.
         */
        @Override
        public void onComplete(Object response) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            YyLogUtil.e("TAG", "收到QQ授权结果");
            JSONObject obj = (JSONObject) response;
            try {
                qqOpenId = obj.getString("openid");
                //accessToken失效时间
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");

                // openid and token must be set on mTencent before getQQToken, because UserInfo
                // uses that token to fetch the profile.
                mTencent.setOpenId(qqOpenId);
                mTencent.setAccessToken(accessToken, expires);

                QQToken qqToken = mTencent.getQQToken();
                //直接传入qqOpendId进行登录
                controller.qqLogin(qqOpenId, 6);

                //得到用户的头像,昵称等信息
                userInfo = new UserInfo(getApplicationContext(), qqToken);
                // The profile fetch runs alongside the server login. Its result is stored only as
                // JSON of nickname and figureurl_qq_2 under userInfo, and a failure here is only
                // logged.
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        YyLogUtil.e("TAG", "登录成功" + response.toString());

                        JSONObject object = (JSONObject) response;
                        try {
                            SavaUserInfo savaUserInfo = new SavaUserInfo(object.getString("nickname"),
                                    object.getString("figureurl_qq_2"));
                            YySavePreference.init(mContext);
                            YySavePreference.putString("userInfo", new Gson().toJson(savaUserInfo));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(UiError uiError) {
                        YyLogUtil.e("TAG", "登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        YyLogUtil.e("TAG", "登录取消");

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ登录请求码
        if (requestCode == 11101) {
            // Routes the result to the listener created in onViewClicked; Tencent then calls its
            // onComplete, onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, baseuilistener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取微信AccessToken
     */
    private void getAccessToken(String code) {
        // Exchanges a WeChat authorization code for access_token and openid by calling WeChat's
        // OAuth endpoint directly, then passes both to getUserInfo. OkHttp runs these callbacks on
        // a worker thread, so they must not touch views.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code="
                + code   + "&grant_type=authorization_code";
        // A new client is built per call, with 10 s connect and write timeouts and a 30 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(url).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                YyLogUtil.i("TAG", "getAccessToken：" + response.code());
                try {
                    // A body without access_token or openid throws JSONException, which is printed
                    // and stops the chain.
                    JSONObject jsonObject = new JSONObject(str);
                    if (!response.equals("")) {
                        String access_token = jsonObject.getString("access_token");
                        String openid = jsonObject.getString("openid");
                        getUserInfo(access_token, openid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the WeChat profile for the given token and openid and only logs the raw body;
     * nothing is parsed or stored.
     */
    private void getUserInfo(String access_token, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(url).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                YyLogUtil.i("TAG", "getUserInfo：" + str);
            }
        });
    }

}
