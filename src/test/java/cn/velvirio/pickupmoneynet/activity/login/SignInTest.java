/*
 * Drives the sign-in screens under Robolectric against the test server and checks each result both
 * in the app state and through the API. Most tests reach their screen from a freshly launched
 * LoginActivity, type into its fields and tap its buttons. SMS codes are read back from
 * server.lastSmsCode, and WeChat and QQ authorisations are played by the test itself. signedIn
 * closes each successful path: it waits for MainActivity, reads the profile with the saved
 * loginToken and, when asked, checks that the JMessageClient user is "jiancaiwang" plus the user
 * id. The rule tests check the toasts and that no dialog or screen is left behind.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.InProcessIm;
import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.SettingMainPageActivity;
import cn.velvirio.pickupmoneynet.javabean.QqLoginBean;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs: register, the five ways to log in, a forgotten password and signing out. */
public class SignInTest extends AppTest {

    /**
     * An eleven-digit number starting with 1, which passes the phone checks. The rule tests use a
     * ten-digit number and one starting with 2 to fail them.
     */
    private static final String PHONE = "13812345678";

    @Test
    public void registerWithAnSmsCode() throws Exception {
        RegisterActivity register = registerOnTheScreen();
        // The profile name confirms that the account was created from the nickname typed on the
        // register screen.
        assertEquals("小王", signedIn(register, true).get("name").getAsString());
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        registerUser("小王", PHONE, "secret1");
        // The account is created through the API, so only the login screen's path is exercised.
        signedIn(logInByPassword(launch(LoginActivity.class), PHONE, "secret1"), true);
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        registerUser("小王", PHONE, "secret1");
        PhoneVerLoginActivity screen = open(R.id.txt_phoneVerLogin, PhoneVerLoginActivity.class);
        enterSmsCode(screen, PHONE);
        click(screen, R.id.txt_login);
        // The IM check is turned off for this login path, so only the token and profile are
        // confirmed.
        assertEquals("小王", signedIn(screen, false).get("name").getAsString());
    }

    @Test
    public void logInWithWeChat() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txt_wechatLogin);
        weChatAuthorises("wx-code-1");
        signedIn(login, true);
    }

    @Test
    public void aRecreatedLoginScreenLogsInWithWeChatOnce() throws Exception {
        // setup() runs the screen through its start. recreate() then replaces it, keeping the old
        // instance for the check below.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity old = screen.get();
        LoginActivity login = screen.recreate().get();
        click(login, R.id.txt_wechatLogin);
        weChatAuthorises("wx-code-1");
        signedIn(login, true);
        // A second login, by the screen that was replaced, would follow as quickly.
        long end = System.currentTimeMillis() + 1000;
        // Keeps running the main looper for a second, giving any duplicate callback held by the
        // old instance time to start another screen.
        while (System.currentTimeMillis() < end) {
            idle();
        }
        // Only the recreated screen may open MainActivity; the replaced one must start nothing.
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void qqProfileWithATextMessageParses() {
        // A QQ profile whose msg is a string must parse, leaving msg as the empty string sent.
        assertEquals("", new Gson().fromJson("{\"ret\":0,\"msg\":\"\",\"nickname\":\"qq名称\"}", QqLoginBean.class).msg);
    }

    @Test
    public void logInWithQq() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txt_qqLogin);
        // QQ isn't here: the test plays it, and answers the authorisation it was started for.
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(11101, auth.requestCode);
        // The authorisation intent is removed from the started queue, so signedIn sees
        // MainActivity as the next started screen.
        nextIntent(login);
        shadowOf(login).receiveResult(auth.intent, Activity.RESULT_OK, new Intent().putExtra("openid", "qq-openid-1")
                .putExtra("access_token", "qq-access-1").putExtra("expires_in", "7776000"));
        // The generated name of a QQ user starts with these four characters and has more after
        // them, so only the prefix is compared.
        assertEquals("QQ用户", signedIn(login, true).get("name").getAsString().substring(0, 4));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        registerUser("小王", PHONE, "secret1");
        PhonePwdLoginActivity byPassword = open(R.id.txt_phonePwdLogin, PhonePwdLoginActivity.class);
        click(byPassword, R.id.txt_forgetPwd);
        ForgetPwdActivity forget = next(byPassword, ForgetPwdActivity.class);
        enterSmsCode(forget, PHONE);
        type(forget, R.id.edt_inputnewPwd, "secret2");
        type(forget, R.id.edt_intokPwd, "secret2");
        click(forget, R.id.txt_login);
        waitForToast("重置密码成功");
        // The new password must work on the login screen that the reset opens.
        signedIn(logInByPassword(next(forget, LoginActivity.class), PHONE, "secret2"), true);
    }

    @Test
    public void signOutFromTheSettings() throws Exception {
        signIn("小王", PHONE, "secret1");
        MainActivity main = mineTab();
        mineMenu(main, "设置");
        SettingMainPageActivity settings = next(main, SettingMainPageActivity.class);
        click(settings, R.id.ll_signout);
        confirm();
        // Signing out clears the saved token to the empty string and returns to LoginActivity.
        assertEquals("", YySavePreference.getString("loginToken"));
        next(settings, LoginActivity.class);
    }

    // ---- the rules these jobs rest on

    @Test
    public void phoneCodeAndPasswordChecksShowTheirMessages() throws Exception {
        RegisterActivity register = open(R.id.txt_newUserRegister, RegisterActivity.class);
        type(register, R.id.edt_inoutTel, "1381234567");
        // With a ten-digit phone the code request is refused before any SMS is sent, so the server
        // records no code for that number.
        toastOnClick(register, R.id.txt_getverCode, "手机号码不正确，请重新输入");
        assertNull(server.lastSmsCode("1381234567"));
        type(register, R.id.edt_inputPwd, "secret1");
        type(register, R.id.edt_inputokPwd, "secret2");
        toastOnClick(register, R.id.txt_registerBtn, "两次密码输入不一致，请重新输入");

        PhonePwdLoginActivity byPassword = open(R.id.txt_phonePwdLogin, PhonePwdLoginActivity.class);
        type(byPassword, R.id.edt_inputphoneTel, "23812345678");
        type(byPassword, R.id.inputphonePwd, "secret1");
        toastOnClick(byPassword, R.id.txt_phonepwdLogin, "手机号码不正确");
        // Refused input must not leave a progress dialog open.
        assertFalse(dialogShows());
        type(byPassword, R.id.edt_inputphoneTel, PHONE);
        type(byPassword, R.id.inputphonePwd, "");
        toastOnClick(byPassword, R.id.txt_phonepwdLogin, "请输入密码");
        assertFalse(dialogShows());

        PhoneVerLoginActivity byCode = open(R.id.txt_phoneVerLogin, PhoneVerLoginActivity.class);
        type(byCode, R.id.edt_inoutTel, PHONE);
        toastOnClick(byCode, R.id.txt_login, "验证码为空");

        // The forgot-password screen is opened from the earlier password screen, which is still
        // present.
        click(byPassword, R.id.txt_forgetPwd);
        ForgetPwdActivity forget = next(byPassword, ForgetPwdActivity.class);
        type(forget, R.id.edt_inoutTel, PHONE);
        toastOnClick(forget, R.id.txt_login, "验证为空");
        type(forget, R.id.inputverCode, "123456");
        type(forget, R.id.edt_inputnewPwd, "secret1");
        type(forget, R.id.edt_intokPwd, "secret2");
        toastOnClick(forget, R.id.txt_login, "两次密码输入不一致，请重新输入");
        // The failed checks on the forgot-password screen must not open any other screen.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        registerUser("小王", PHONE, "secret1");
        PhonePwdLoginActivity screen = logInByPassword(launch(LoginActivity.class), PHONE, "secret9");
        // The server's own message is shown. The token stays empty and no screen is opened.
        waitForToast("手机号或密码错误");
        assertFalse(dialogShows());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", YySavePreference.getString("loginToken"));
    }

    @Test
    public void aRejectedRegistrationShowsTheServersMessage() throws Exception {
        RegisterActivity register = open(R.id.txt_newUserRegister, RegisterActivity.class);
        type(register, R.id.edt_inoutnickName, "小王");
        type(register, R.id.edt_inoutTel, PHONE);
        // This code was never sent, so the server rejects it and its message is shown as the
        // toast.
        type(register, R.id.inputverCode, "000000");
        type(register, R.id.edt_inputPwd, "secret1");
        type(register, R.id.edt_inputokPwd, "secret1");
        click(register, R.id.txt_registerBtn);
        waitForToast("验证码错误");
        assertFalse(dialogShows());
    }

    @Test
    public void aServerThatCannotBeReachedEndsTheLoginWithAMessage() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // The server is stopped after the screen is up, so only the login request fails.
        server.stop();
        logInByPassword(login, PHONE, "secret1");
        waitForToast("网络请求失败");
        assertFalse(dialogShows());
    }

    @Test
    public void aChatLoginThatFailsEndsTheSignInWithAMessage() throws Exception {
        // The IM holds each user's chat name with another password, so its login answers 801004.
        // The stand-in numbers its users from 10001: the register screen's user comes first.
        InProcessIm.register("jiancaiwang10001", "another");
        RegisterActivity register = registerOnTheScreen();
        chatLoginFailed(register);

        PhonePwdLoginActivity byPassword = logInByPassword(launch(LoginActivity.class), PHONE, "secret1");
        chatLoginFailed(byPassword);

        // The WeChat account is created through the API first, so its id, and with it the IM name
        // to block, is known before the screen logs in with the same code.
        JsonObject weChat = api("POST", "user/loginByWeChat", "code=wx-code-1&app_id=2");
        InProcessIm.register("jiancaiwang" + api("GET", "user/queryUserIndex", "TOKEN=" + weChat.get("data")
                .getAsString()).getAsJsonObject("data").get("id").getAsLong(), "another");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txt_wechatLogin);
        weChatAuthorises("wx-code-1");
        chatLoginFailed(login);
    }

    @Test
    public void aSecondSignInLogsIntoTheImAccountThatExists() throws Exception {
        registerUser("小王", PHONE, "secret1");
        long id = signedIn(logInByPassword(launch(LoginActivity.class), PHONE, "secret1"), true).get("id").getAsLong();
        // Logging out leaves the IM account in place. The second login must log into it and reach
        // the same user.
        JMessageClient.logout();
        // The IM now holds the name (898001): the screen logs into it instead.
        assertEquals(id, signedIn(logInByPassword(launch(LoginActivity.class), PHONE, "secret1"), true).get("id").getAsLong());
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() throws Exception {
        // A token the server does not know is stored, so the first request from the mine tab is
        // refused as expired.
        YySavePreference.putString("loginToken", "expired-token");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_mine);
        waitForToast("身份过期，请重新登录");
        Intent login = nextIntent(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent clears the task, so the user cannot go back to the screens that used
        // the old token.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    // ---- helpers

    /** Opens LoginActivity and, through the button, the screen it leads to. */
    private static <T extends Activity> T open(int button, Class<T> screen) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, button);
        return next(login, screen);
    }

    /** Types the phone, asks for a code and types the code that the SMS stand-in sent. */
    private void enterSmsCode(Activity screen, String phone) {
        // The code from before the request is remembered, so the wait finishes only when a new
        // code arrives, not on one left from an earlier request.
        String before = server.lastSmsCode(phone);
        type(screen, R.id.edt_inoutTel, phone);
        click(screen, R.id.txt_getverCode);
        waitUntil("an SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        type(screen, R.id.inputverCode, server.lastSmsCode(phone));
    }

    /** Registers 小王 with PHONE, an SMS code and secret1 on the register screen. */
    private RegisterActivity registerOnTheScreen() throws Exception {
        RegisterActivity register = open(R.id.txt_newUserRegister, RegisterActivity.class);
        type(register, R.id.edt_inoutnickName, "小王");
        enterSmsCode(register, PHONE);
        type(register, R.id.edt_inputPwd, "secret1");
        type(register, R.id.edt_inputokPwd, "secret1");
        click(register, R.id.txt_registerBtn);
        return register;
    }

    private static boolean dialogShows() {
        // The latest dialog can be null when none was created, and a created one may already have
        // been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Waits for the screen's "登录失败", shown with no dialog left and no screen opened. */
    private static void chatLoginFailed(Activity screen) {
        // The reset comes before the wait, so it must be called before the login's failure toast
        // appears.
        ShadowToast.reset();
        waitForToast("登录失败");
        assertFalse(dialogShows());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(JMessageClient.getMyInfo());
    }

    private static void toastOnClick(Activity screen, int button, String message) {
        ShadowToast.reset();
        click(screen, button);
        // The check runs straight after the tap, which suits checks that raise their toast before
        // any network call.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the screen opens MainActivity, checks that the saved token is the user's and, if
     * asked, that the IM is logged in as "jiancaiwang"+id; returns the user's profile.
     */
    private JsonObject signedIn(Activity screen, boolean im) throws Exception {
        waitForScreen(screen, MainActivity.class);
        // The MainActivity intent is consumed here, so callers can check later starts from the
        // same screen.
        nextIntent(screen);
        // The profile is read with the token the app saved, which shows that it belongs to the
        // signed-in user.
        JsonObject user = api("GET", "user/queryUserIndex", "TOKEN=" + YySavePreference.getString("loginToken"))
                .getAsJsonObject("data");
        if (im) {
            assertEquals("jiancaiwang" + user.get("id").getAsLong(), JMessageClient.getMyInfo().getUserName());
        }
        return user;
    }
}
