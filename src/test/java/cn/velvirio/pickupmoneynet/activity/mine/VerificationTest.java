/*
 * Checks the real-name verification pages. One test verifies phone, ID card and Alipay in turn and
 * expects all three labels on the summary page to go from 未认证 to 已认证. The others call Util's ID
 * card and phone checks directly and make sure the pages refuse bad input without reaching the
 * server. verificationPage opens a fresh summary page from the Mine tab, and assertStates waits
 * until all three labels read one state.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.AlipayAutheActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.IdentityAutheActivity;
import cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication.PhoneAutheActivity;
import cn.velvirio.pickupmoneynet.utils.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Real-name verification: phone, ID card and Alipay, from the Mine tab's 实名认证. */
public class VerificationTest extends AppTest {

    /**
     * An 18-character number ending in X, for which validatorIdCard returns 0.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    public void phoneIdCardAndAlipayAreVerified() throws Exception {
        signIn("verifier", "13800000021", "secret1");
        RelNameAutheMainPageActivity states = verificationPage();
        assertStates(states, "未认证");

        click(states, R.id.txt_phoneauthe);
        PhoneAutheActivity phone = next(states, PhoneAutheActivity.class);
        type(phone, R.id.edt_inputTel, "13800000021");
        click(phone, R.id.txt_getverCode);
        // A label ending in 秒 means the countdown began, so a code was requested and lastSmsCode
        // has it.
        waitUntil("the countdown", () -> text(phone, R.id.txt_getverCode).endsWith("秒"));
        type(phone, R.id.inputverCode, server.lastSmsCode("13800000021"));
        click(phone, R.id.txt_okcommit);
        waitForToast("认证成功");

        click(states, R.id.txt_identityauthe);
        IdentityAutheActivity card = next(states, IdentityAutheActivity.class);
        type(card, R.id.edt_inputname, "张三");
        type(card, R.id.identitynum, ID_CARD);
        click(card, R.id.txt_commit);
        waitForToast("身份认证成功");
        // After success the card form locks: the submit button is gone and the number field is
        // disabled.
        waitUntil("the card form locked", () -> card.findViewById(R.id.txt_commit).getVisibility() == View.GONE);
        assertFalse(card.findViewById(R.id.identitynum).isEnabled());

        click(states, R.id.txt_alipayauthe);
        AlipayAutheActivity alipay = next(states, AlipayAutheActivity.class);
        type(alipay, R.id.edt_alipaycount, "verifier@example.com");
        type(alipay, R.id.edt_alipayname, "张三");
        ShadowToast.reset(); // the phone's 认证成功 is already there
        click(alipay, R.id.txt_commit);
        waitForToast("认证成功");
        waitUntil("the Alipay form locked", () -> alipay.findViewById(R.id.txt_commit).getVisibility() == View.GONE);
        assertFalse(alipay.findViewById(R.id.edt_alipaycount).isEnabled());

        // A new summary page is opened so that the states are read fresh after all three
        // verifications.
        assertStates(verificationPage(), "已认证");
    }

    @Test
    public void idCardNumbersAreCheckedBeforeSending() throws Exception {
        String token = signIn("carder", "13800000022", "secret1");
        // Results by input: 0 for ID_CARD with X or x, 1 for 16 or 19 characters, 2 for a letter
        // among the first seventeen, 3 when only the last character differs from ID_CARD, and 4
        // for month 13 or birth year 3000.
        assertEquals(0, Util.validatorIdCard(ID_CARD));
        assertEquals(0, Util.validatorIdCard("11010519491231002x"));
        assertEquals(1, Util.validatorIdCard("1101051949123100"));
        assertEquals(1, Util.validatorIdCard(ID_CARD + "0"));
        assertEquals(2, Util.validatorIdCard("1101051949123100A2"));
        assertEquals(3, Util.validatorIdCard("110105194912310021"));
        assertEquals(4, Util.validatorIdCard("110105194913310020"));
        assertEquals(4, Util.validatorIdCard("110105300001010020"));

        IdentityAutheActivity card = launch(IdentityAutheActivity.class);
        type(card, R.id.edt_inputname, "李四");
        // Each entry pairs a number with its expected toast; null means only the toast count is
        // checked for that number.
        String[][] refused = {{"1101051949123100", "身份证号码长度不合法"}, {"110105194913310020", "出生日期不正确"},
                {"1101051949123100A2", null}, {"110105194912310021", null}};
        for (String[] id : refused) {
            int toasts = ShadowToast.shownToastCount();
            type(card, R.id.identitynum, id[0]);
            click(card, R.id.txt_commit);
            // Each refused submit must add exactly one toast, and the number is the assertion's
            // failure message.
            assertEquals(id[0], toasts + 1, ShadowToast.shownToastCount());
            if (id[1] != null) {
                assertEquals(id[1], ShadowToast.getTextOfLatestToast());
            }
        }
        // The server must hold no verified card, so none of the refused numbers got through.
        assertFalse(api("GET", "user/cardCheckInfo", "TOKEN=" + token).getAsJsonObject("data").get("isCheck").getAsBoolean());
    }

    @Test
    public void phoneNumbersAreCheckedBeforeACodeIsSent() {
        assertTrue(Util.isChinaPhoneLegal("13800000023"));
        assertTrue(Util.isChinaPhoneLegal("19912345678"));
        // Prefix 128, 10 or 12 digits, a letter, the empty string and null all return false, with
        // null not throwing.
        for (String bad : new String[]{"12800000023", "1380000002", "138000000234", "1380000002a", "", null}) {
            assertFalse(bad, Util.isChinaPhoneLegal(bad));
        }
        PhoneAutheActivity phone = launch(PhoneAutheActivity.class);
        type(phone, R.id.edt_inputTel, "12800000023");
        click(phone, R.id.txt_getverCode);
        waitForToast("手机号码不正确，请重新输入");
        // With no code recorded for that number, the request never reached the server.
        assertNull(server.lastSmsCode("12800000023"));
    }

    // ---- helpers

    private static RelNameAutheMainPageActivity verificationPage() {
        MainActivity main = mineTab();
        mineMenu(main, "实名认证");
        return next(main, RelNameAutheMainPageActivity.class);
    }

    private static void assertStates(RelNameAutheMainPageActivity page, String state) {
        waitUntil("the three states " + state, () -> text(page, R.id.txt_phoneauthe).equals(state)
                && text(page, R.id.txt_identityauthe).equals(state) && text(page, R.id.txt_alipayauthe).equals(state));
    }
}
