package cn.velvirio.pickupmoneynet.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.velvirio.pickupmoneynet.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge through WeChat Pay and withdrawal to Alipay, from the Mine tab. */
public class WalletTest extends AppTest {

    private final List<BaseReq> sentToWeChat = new ArrayList<>();

    @Test
    public void rechargeHandsTheOrderToWeChatPayAndStaysUnpaidUntilPaid() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txt_wechatLogin);
        weChatAuthorises("wx-payer");
        waitForScreen(login, MainActivity.class);
        String token = YySavePreference.getString("loginToken");
        MainActivity main = next(login, MainActivity.class);
        click(main, R.id.ll_mine);
        click(main, R.id.txt_recharge);
        MemrechargeActivity recharge = next(main, MemrechargeActivity.class);
        waitUntil("the user's name and the address", () -> text(recharge, R.id.txt_username).startsWith("微信用户")
                && field(recharge, "ipAddress") != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        watchWeChat(recharge);
        weChatAuthorises("wx-payer"); // the login screen, still listening, keeps the code for the recharge
        type(recharge, R.id.edt_inputchargeprice, "50");
        click(recharge, R.id.txt_nextstep);
        waitUntil("the order handed to WeChat Pay", () -> !sentToWeChat.isEmpty());
        PayReq pay = (PayReq) sentToWeChat.get(sentToWeChat.size() - 1);
        List<String> orders = server.unpaidOrders(token);
        assertEquals(1, orders.size());
        assertEquals(orders.get(0), pay.prepayId);
        assertEquals("prepay_id=" + orders.get(0), pay.packageValue);
        assertTrue("signed with paySign, not signType: " + pay.sign, pay.sign.matches("[0-9A-F]{32}"));
        assertTrue(recharge.isFinishing());
        assertEquals(0.0, overage(token), 0);
        server.notifyOrderPaid(orders.get(0));
        assertEquals(50.0, overage(token), 0);
    }

    @Test
    public void withdrawalShowsTheBalanceAndRefusesMoreThanIt() throws Exception {
        String token = signIn("taker", "13800000012", "secret1");
        topUp(token, 100);
        api("POST", "user/checkAlipay", "TOKEN=" + token + "&account=taker@example.com&name=taker");
        MainActivity main = mineTab();
        click(main, R.id.txt_putforwrd);
        PutForwardActivity withdraw = next(main, PutForwardActivity.class);
        waitUntil("the balance, the user and the address", () -> text(withdraw, R.id.txt_okputforwardprice).equals("100.0")
                && text(withdraw, R.id.txt_username).equals("taker") && field(withdraw, "ipAddress") != null);
        assertEquals("0.0", text(withdraw, R.id.txt_notputforward));
        type(withdraw, R.id.edt_putforwardprice, "100.5");
        click(withdraw, R.id.txt_nextstep);
        waitForToast("余额不足");
        type(withdraw, R.id.edt_putforwardprice, "30");
        click(withdraw, R.id.txt_nextstep);
        waitForToast("提现申请成功");
        assertEquals(70.0, overage(token), 0);
    }

    // ---- helpers

    private double overage(String token) throws Exception {
        return api("GET", "user/queryOverage", "TOKEN=" + token).getAsJsonObject("data").get("overage").getAsDouble();
    }

    /** Records what the screen hands to the WeChat SDK, which still gets it. */
    private void watchWeChat(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(activity);
        field.set(activity, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sentToWeChat.add((BaseReq) args[0]);
                    }
                    return method.invoke(sdk, args);
                }));
    }

    /** Plays the WeChat app: the user allows, and WeChat hands the code to the app's entry activity. */
    private static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_wechatlogin";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // the SDK's mark of a message from WeChat
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        launch(WXEntryActivity.class, intent);
    }
}
