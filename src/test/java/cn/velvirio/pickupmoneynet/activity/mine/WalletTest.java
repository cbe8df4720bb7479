/*
 * Drives the wallet screens through the app's UI and checks the results against the test server's
 * account endpoints. Recharge tests go from the Mine tab to MemrechargeActivity and answer its
 * WeChat authorisation dialog. They then enter an amount and read the last PayReq captured in
 * sentToWeChat. The server's unpaid orders and overage then show whether an order was made and
 * whether it was credited. The withdrawal test tops up and binds an Alipay account by API, then
 * enters amounts on PutForwardActivity. The helpers keep the order these screens need: tab,
 * button, wait for the user's name and address, then input.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.login.PhonePwdLoginActivity;
import cn.velvirio.pickupmoneynet.net.NetService;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge through WeChat Pay and withdrawal to Alipay, from the Mine tab. */
public class WalletTest extends AppTest {

    @Test
    public void rechargeHandsTheOrderToWeChatPayAndStaysUnpaidUntilPaid() throws Exception {
        String token = signIn("payer", "13800000011", "secret1");
        // recharge() enters 50 and returns the PayReq handed to WeChat Pay, so exactly one order
        // must now exist on the server, still unpaid.
        PayReq pay = recharge(laterRun(), "payer");
        List<String> orders = server.unpaidOrders(token);
        assertEquals(1, orders.size());
        // The PayReq must carry the server's order id as its prepayId, and its packageValue is
        // that same id prefixed with "prepay_id=".
        assertEquals(orders.get(0), pay.prepayId);
        assertEquals("prepay_id=" + orders.get(0), pay.packageValue);
        assertTrue("signed with paySign, not signType: " + pay.sign, pay.sign.matches("[0-9A-F]{32}"));
        // Creating the order credits nothing: the overage stays 0.0 until the server is told the
        // order was paid, then rises by the 50 entered in recharge().
        assertEquals(0.0, overage(token), 0);
        server.notifyOrderPaid(orders.get(0));
        assertEquals(50.0, overage(token), 0);
    }

    @Test
    public void rechargeAfterAPhoneLoginKeepsThatUserSignedIn() throws Exception {
        registerUser("payer", "13800000011", "secret1");
        PhonePwdLoginActivity byPassword = logInByPassword(launch(LoginActivity.class), "13800000011", "secret1");
        waitForScreen(byPassword, MainActivity.class);
        String token = YySavePreference.getString("loginToken");
        // Recharging from the main screen reached after a password login must leave the stored
        // loginToken unchanged and file the order under that same token.
        recharge(next(byPassword, MainActivity.class), "payer"); // LoginActivity, below, still listens
        assertEquals(token, YySavePreference.getString("loginToken"));
        assertEquals(1, server.unpaidOrders(token).size());
        String next = registerUser("other", "13800000012", "secret1"); // the second account: none was made by WeChat
        assertEquals(10002, api("GET", "user/queryUserIndex", "TOKEN=" + next).getAsJsonObject("data").get("id").getAsLong());
    }

    @Test
    public void rechargeAfterRefusingUsesTheCodeWeChatGaveBefore() throws Exception {
        String token = signIn("payer", "13800000011", "secret1");
        // A code is stored under wechatCode before the screen opens; the user then refuses the new
        // authorisation, and the recharge must still reach WeChat Pay as a server order.
        YySavePreference.putString("wechatCode", "wx-earlier");
        MemrechargeActivity recharge = rechargePage(laterRun(), "payer");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 拒绝
        type(recharge, R.id.edt_inputchargeprice, "50");
        click(recharge, R.id.txt_nextstep);
        // The wait only needs sentToWeChat to be non-empty; the cast below then requires that
        // first entry to be a PayReq.
        waitUntil("the order handed to WeChat Pay", () -> !sentToWeChat.isEmpty());
        assertEquals(server.unpaidOrders(token).get(0), ((PayReq) sentToWeChat.get(0)).prepayId);
    }

    @Test
    public void rechargeAsksAgainForAnAmountThatIsNoNumber() throws Exception {
        String token = signIn("payer", "13800000011", "secret1");
        MemrechargeActivity recharge = rechargePage(laterRun(), "payer");
        confirm();
        weChatAuthorises("wx-payer");
        // "." is accepted as typed text but is no number, so the screen must toast 请输入充值金额, stay
        // open and create no order.
        type(recharge, R.id.edt_inputchargeprice, ".");
        click(recharge, R.id.txt_nextstep);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        assertTrue(server.unpaidOrders(token).isEmpty());
    }

    @Test
    public void rechargeAccountsWaitForTheUser() throws Exception {
        signIn("payer", "13800000011", "secret1");
        // The app's host now points at port 1 on the loopback address, so any call the screen
        // makes after launch fails.
        System.setProperty(NetService.HOST_PROPERTY, "http://127.0.0.1:1/"); // the user's reply fails
        MemrechargeActivity recharge = launch(MemrechargeActivity.class);
        Dialog authorisation = ShadowDialog.getLatestDialog();
        click(recharge, R.id.txt_rechargeType);
        // Tapping the recharge type while authorisation is unanswered must open no dialog of its
        // own, so the latest dialog is still the authorisation one.
        assertEquals(authorisation, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withdrawalShowsTheBalanceAndRefusesMoreThanIt() throws Exception {
        String token = signIn("taker", "13800000012", "secret1");
        // The balance of 100 and the bound Alipay account are set through the API before the
        // screen opens, so the screen only has to load them.
        topUp(token, 100);
        api("POST", "user/checkAlipay", "TOKEN=" + token + "&account=taker@example.com&name=taker");
        MainActivity main = mineTab();
        click(main, R.id.txt_putforwrd);
        PutForwardActivity withdraw = next(main, PutForwardActivity.class);
        // The screen fills the balance, the name and its ipAddress field asynchronously; amounts
        // are typed only once all three have arrived.
        waitUntil("the balance, the user and the address", () -> text(withdraw, R.id.txt_okputforwardprice).equals("100.0")
                && text(withdraw, R.id.txt_username).equals("taker") && field(withdraw, "ipAddress") != null);
        assertEquals("0.0", text(withdraw, R.id.txt_notputforward));
        // 100.5 exceeds the balance of 100 by 0.5, so 余额不足 is expected; 30 is then accepted and
        // the overage falls to 100 − 30 = 70.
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
        // Reads data.overage from the account endpoint as a double, the balance the tests compare
        // with 0.0, 50.0 and 70.0.
        return api("GET", "user/queryOverage", "TOKEN=" + token).getAsJsonObject("data").get("overage").getAsDouble();
    }

    /**
     * Mine → 充值 → 允许; WeChat authorises, then 50 and 下一步. Returns the payment that the screen
     * hands to WeChat Pay as it closes.
     */
    private static PayReq recharge(MainActivity main, String name) {
        MemrechargeActivity recharge = rechargePage(main, name);
        confirm();
        weChatAuthorises("wx-payer");
        type(recharge, R.id.edt_inputchargeprice, "50");
        click(recharge, R.id.txt_nextstep);
        // Only the last captured entry is checked: a PayReq there means the order went out, and
        // the activity must then be finishing.
        waitUntil("the order handed to WeChat Pay", () -> sentToWeChat.get(sentToWeChat.size() - 1) instanceof PayReq);
        assertTrue(recharge.isFinishing());
        return (PayReq) sentToWeChat.get(sentToWeChat.size() - 1);
    }

    /** Mine → 充值, once the screen has the user's name and the address; it asks for WeChat's authorisation. */
    private static MemrechargeActivity rechargePage(MainActivity main, String name) {
        // ll_mine switches to the Mine tab first, so txt_recharge is that tab's button.
        click(main, R.id.ll_mine);
        click(main, R.id.txt_recharge);
        MemrechargeActivity recharge = next(main, MemrechargeActivity.class);
        // Callers answer the authorisation dialog and type only after this wait, once the name and
        // ipAddress have both loaded.
        waitUntil("the user's name and the address", () -> text(recharge, R.id.txt_username).equals(name)
                && field(recharge, "ipAddress") != null);
        return recharge;
    }
}
