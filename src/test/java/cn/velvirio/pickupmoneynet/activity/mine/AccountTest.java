/*
 * Drives the Mine tab and the pages it opens against a test server. Each test signs a user in and
 * sets up server state with direct api calls such as top-ups, task orders and registrations by
 * invitation code. It then taps through the activities and checks both the screens and the account
 * the server holds afterwards. The private helpers open the member page, read view text and the
 * clipboard, move the server's clock into the challenge's join window and fetch the account
 * record, which several tests compare with what the pages show.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.InviteFriendActrivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.MyRecordActivity;
import cn.velvirio.pickupmoneynet.activity.ResetPersonalInfoActivity;
import cn.velvirio.pickupmoneynet.activity.UpgradeMemActivity;
import cn.velvirio.pickupmoneynet.activity.login.MorningClockActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.AboutUsActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.SettingMainPageActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.net.NetService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the account pages it leads to: profile, income, friends, invitation, challenge, membership. */
public class AccountTest extends AppTest {

    /**
     * The 40 topped up, less what the type g purchase takes, must leave 10.0 on the tab. The 30
     * remaining service days come from that purchase, and txt_time still reads 升级会员 after it.
     */
    @Test
    public void mineTabShowsTheAccountSummary() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        topUp(token, 40);
        api("POST", "transaction/rechargeMembership", "TOKEN=" + token + "&type=g");
        MainActivity main = mineTab();
        // Waits on the name because the summary fills in only after the tab's request returns; the
        // asserts below assume the other fields are filled by then.
        waitUntil("the summary", () -> text(main, R.id.txt_username).equals("小明"));
        assertEquals("ID:10001", text(main, R.id.txt_userid));
        assertEquals("10.0", text(main, R.id.txt_remainprice));
        assertEquals("0.0", text(main, R.id.txt_icome));
        assertEquals("升级会员", text(main, R.id.txt_time));
        assertEquals("剩余服务天数:30", text(main, R.id.txt_msgnum));
    }

    @Test
    public void editProfileTakesANewPictureAndNickname() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        MainActivity main = mineTab();
        click(main, R.id.rel_personalbox);
        ResetPersonalInfoActivity edit = next(main, ResetPersonalInfoActivity.class);
        // Write permission is granted before the camera choice is tapped, so taking the picture is
        // not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictureFrom(edit, R.id.txt_camera);
        Intent camera = nextIntent(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40×40 JPEG is written to step.png in external storage before the camera result is
        // delivered, so the page has a picture to crop; try-with-resources closes the stream
        // first.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "step.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        crop(edit);
        // The first non-null picAddress is taken as the camera picture's upload and kept for
        // comparison with the gallery upload.
        waitUntil("the camera picture uploaded", () -> field(edit, "picAddress") != null);
        Object fromCamera = field(edit, "picAddress");

        pictureFrom(edit, R.id.txt_grallery);
        Intent gallery = nextIntent(edit);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(edit);
        // fromCamera is non-null by the earlier wait, so calling equals on it cannot throw; a
        // changed address shows the gallery picture replaced the camera one.
        waitUntil("the gallery picture uploaded", () -> !fromCamera.equals(field(edit, "picAddress")));

        type(edit, R.id.edt_oldnickname, "大明");
        click(edit, R.id.txt_save);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        MainActivity back = next(edit, MainActivity.class);
        // The server's pic must match the last upload, the gallery one, so saving sends the
        // current picAddress rather than the first.
        assertEquals(field(edit, "picAddress"), me(token).get("pic").getAsString());
        // Reopens the Mine tab on the main page that came back and waits until it shows the saved
        // nickname 大明.
        click(back, R.id.ll_mine);
        waitUntil("the new nickname", () -> text(back, R.id.txt_username).equals("大明"));
    }

    @Test
    public void editProfileCropsNothingWhenTheCameraIsCancelled() throws Exception {
        signIn("小明", "13800000001", "pw123456");
        ResetPersonalInfoActivity edit = launch(ResetPersonalInfoActivity.class);
        cancelCamera(edit, edit.findViewById(R.id.img_userimg));
    }

    /**
     * The boss funds and publishes a task, the user orders it and submits a receipt, and the boss
     * approves it, which shows as 5 in income. 小红 registers with the user's invitation code while
     * 路人 registers without one, so only 小红 may count as a friend.
     */
    @Test
    public void myIncomeListsWhatTasksPaidAndMyFriendsWhoJoinedByMyCode() throws Exception {
        String boss = registerUser("老板", "13800000002", "pw123456");
        topUp(boss, 100);
        long task = publishTask(boss, "z", "转发文章", 2, 5);
        String token = signIn("小明", "13800000001", "pw123456");
        api("POST", "task/orderTask", "TOKEN=" + token + "&taskId=" + task);
        // receiveId=1 relies on this order being the first receipt on this server.
        api("POST", "task/submitReceive", "TOKEN=" + token + "&receiveId=1&name=a&userName=b&phone=13800000001&des=c&pic=");
        api("POST", "task/reviewReceive", "TOKEN=" + boss + "&receiveId=1&type=通过");
        String code = api("GET", "other/queryInvitation", "TOKEN=" + token).getAsJsonObject("data").get("invitation").getAsString();
        api("GET", "user/getCodeForOthers", "phone=13800000003");
        api("POST", "user/loginByRegister", "name=小红&phone=13800000003&password=pw&code="
                + server.lastSmsCode("13800000003") + "&code_invitation=" + code);
        registerUser("路人", "13800000004", "pw123456");

        MainActivity main = mineTab();
        mineMenu(main, "我的收益");
        MyIcomeActivity income = next(main, MyIcomeActivity.class);
        waitUntil("my income", () -> text(income, R.id.txt_totalicome).equals("5"));
        assertEquals("1", text(income, R.id.txt_tasknum));
        assertEquals("1", text(income, R.id.txt_reportnum));
        View row = row((RecyclerView) income.findViewById(R.id.common_ecyclerview), 0);
        assertEquals("任务收益：转发文章", text(row, R.id.txt_icomname));
        assertEquals("收益5.0元", text(row, R.id.txt_icome));
        // Only the shape yyyy-MM-dd HH:mm:ss is checked, because the server sets the time of the
        // income row.
        assertTrue(text(row, R.id.txt_reportnum).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        mineMenu(main, "好友榜");
        FriendListActivity friends = next(main, FriendListActivity.class);
        waitUntil("my friends", () -> text(friends, R.id.txt_alreadyinvite).equals("已邀请1人"));
        assertEquals("小红", text(friends, R.id.txt_firstfriendname));
        row = row((RecyclerView) friends.findViewById(R.id.common_ecyclerview), 0);
        assertEquals("小红", text(row, R.id.txt_username));
        // The friend's phone is shown with four middle digits masked: 13800000003 becomes
        // 138****0003.
        assertEquals("138****0003", text(row, R.id.txt_usertel));
        // A single row proves 路人, who registered with no code, is not listed.
        assertEquals(1, ((RecyclerView) friends.findViewById(R.id.common_ecyclerview)).getAdapter().getItemCount());
    }

    /**
     * Four friends give rows at ranks 1 to 4. One holder is bound as rank 4 and then reused for
     * rank 1, which must paint both its number and its invite count in 0xFF282828. Binding it to
     * rank 4 again must drop the number's background.
     */
    @Test
    public void aRecycledFriendRowTakesTheLookOfItsRank() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        String code = api("GET", "other/queryInvitation", "TOKEN=" + token).getAsJsonObject("data").get("invitation").getAsString();
        // Values 3 to 6 give phones 13800000003 to 13800000006 and names 友3 to 友6, each registered
        // with the user's code.
        for (int i = 3; i <= 6; i++) {
            api("GET", "user/getCodeForOthers", "phone=1380000000" + i);
            api("POST", "user/loginByRegister", "name=友" + i + "&phone=1380000000" + i + "&password=pw&code="
                    + server.lastSmsCode("1380000000" + i) + "&code_invitation=" + code);
        }
        FriendListActivity friends = launch(FriendListActivity.class);
        waitUntil("my friends", () -> text(friends, R.id.txt_alreadyinvite).equals("已邀请4人"));
        RecyclerView list = (RecyclerView) friends.findViewById(R.id.common_ecyclerview);
        BaseRecyclerViewAdapter<?> adapter = (BaseRecyclerViewAdapter<?>) list.getAdapter();
        BaseViewHolder holder = rebound(adapter, 3, 0); // rank 4, grey, then the same row scrolled back to rank 1
        TextView num = (TextView) holder.itemView.findViewById(R.id.txt_num);
        assertEquals(0xFF282828, num.getCurrentTextColor());
        assertEquals(0xFF282828, ((TextView) holder.itemView.findViewById(R.id.txt_invitepnum)).getCurrentTextColor());
        // Binding back to rank 4 checks the other direction: any background rank 1 put on the
        // number must be cleared.
        adapter.onBindViewHolder(holder, 3);
        assertNull(num.getBackground());
    }

    /**
     * Opens the invite page from the main page and checks that the code and poster appear. It then
     * saves the poster to storage and shares its link to WeChat, QQ and QQ zone.
     */
    @Test
    public void inviteShowsMyCodeSavesThePosterAndSharesIt() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        String code = api("GET", "other/queryInvitation", "TOKEN=" + token).getAsJsonObject("data").get("invitation").getAsString();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.txt_invitefriend);
        InviteFriendActrivity invite = next(main, InviteFriendActrivity.class);
        // The poster path is built from the invitation code, so the expected address is known
        // before the page loads it.
        String poster = server.baseUrl() + "static/poster-" + code + ".png";
        // Both conditions are waited on together, since either may be filled later than the other.
        waitUntil("the code and the poster", () -> poster.equals(field(invite, "sharePicAddress"))
                && !text(invite, R.id.txt_invitecode).isEmpty());
        assertEquals("邀请码：" + code, text(invite, R.id.txt_invitecode));
        assertEquals("小明", text(invite, R.id.txt_username));

        click(invite, R.id.img_savealbum);
        // The poster is saved as inviteFriends.jpg in external storage, and the toast names that
        // full path.
        File saved = new File(Environment.getExternalStorageDirectory(), "inviteFriends.jpg");
        waitForToast("图片已保存至" + saved.getPath());
        assertTrue(saved.length() > 0);

        click(invite, R.id.img_nowshare);
        // Each share choice is taken from the latest dialog, the sheet opened by img_nowshare.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sharetowechatgroup));
        Intent wechat = nextIntent(invite);
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The WeChat request is rebuilt from the intent's extras with the SDK's fromBundle so that
        // its scene and web page link can be read back; the group choice must post to the timeline
        // scene.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(wechat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(poster, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sharetoqq));
        // The QQ share carries the poster as targetUrl, and the QQ zone share carries it as the
        // first imageUrl entry.
        assertEquals(poster, nextIntent(invite).getStringExtra("targetUrl"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_sharetoqqzone));
        assertEquals(poster, nextIntent(invite).getStringArrayListExtra("imageUrl").get(0));
    }

    @Test
    public void morningChallengeTakesOneYuanAndShowsInMyRecord() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        topUp(token, 1); // exactly the fee
        // Without moving the clock, the join could fall outside the 08:00-23:59 window the page
        // shows, depending on when the test runs.
        serverAtNoon();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.txt_morningcolock);
        MorningClockActivity clock = next(main, MorningClockActivity.class);
        // userIndexVo must be loaded too, because, as the failing-host test shows, a join tap made
        // before the account is known does nothing.
        waitUntil("today's challenge", () -> text(clock, R.id.txt_joinNum).equals("当前有0人参与打卡挑战")
                && field(clock, "userIndexVo") != null);
        assertEquals("08:00-23:59", text(clock, R.id.txt_joinTime));
        assertEquals("05:00-08:00", text(clock, R.id.txt_colockTime));
        click(clock, R.id.txt_joinClock);
        waitForToast("参与成功");
        waitUntil("the new pool", () -> text(clock, R.id.txt_joinNum).equals("当前有1人参与打卡挑战"));
        // One joiner paying the fee of 1 makes the pool 1.0, and the balance of 1 drops to 0.0.
        assertEquals("1.0", text(clock, R.id.txt_totalPrice));
        assertEquals(0.0, me(token).get("overage").getAsDouble(), 0);

        click(clock, R.id.txt_myrecord);
        MyRecordActivity record = next(clock, MyRecordActivity.class);
        waitUntil("my record", () -> text(record, R.id.txt_input).equals("1.0"));
        assertEquals("待打卡", text(row((RecyclerView) record.findViewById(R.id.myrecord_recyclerview), 0), R.id.txt_colockstatu));
    }

    /**
     * 350 less the two purchases leaves 20, so together they take 330. After the first tier its
     * button turns to 续费 with 30 days left. After the second, the VIP notice shows and
     * rel_upgrade_gbox is hidden.
     */
    @Test
    public void membershipIsBoughtFromTheBalance() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        topUp(token, 350);
        UpgradeMemActivity upgrade = upgradePage();
        click(upgrade, R.id.txt_upgrade_GG);
        waitForToast("成功");
        waitUntil("gold", () -> text(upgrade, R.id.txt_upgrade_GG).equals("续费"));
        assertEquals("剩余30天", text(upgrade, R.id.txt_memType));
        click(upgrade, R.id.txt_upgrade_VV);
        waitUntil("VIP", () -> upgrade.findViewById(R.id.txt_vipToast).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upgrade.findViewById(R.id.rel_upgrade_gbox).getVisibility());
        assertEquals(20.0, me(token).get("overage").getAsDouble(), 0);
    }

    /**
     * With no top-up the balance cannot cover the challenge fee, and 20 covers neither tier, so
     * each tap must start MemrechargeActivity instead. The server must still show member type p, a
     * balance of 20 and no challenge entries, so nothing was charged.
     */
    @Test
    public void aShortBalanceSendsChallengeAndMembershipToRecharge() throws Exception {
        String token = signIn("小明", "13800000001", "pw123456");
        serverAtNoon();
        MorningClockActivity clock = launch(MorningClockActivity.class);
        waitUntil("today's challenge", () -> field(clock, "userIndexVo") != null);
        click(clock, R.id.txt_joinClock);
        assertOpensRecharge(clock);

        topUp(token, 20);
        UpgradeMemActivity upgrade = upgradePage();
        for (int tier : new int[]{R.id.txt_upgrade_GG, R.id.txt_upgrade_VV}) {
            click(upgrade, tier);
            assertOpensRecharge(upgrade);
        }
        JsonObject user = me(token);
        assertEquals("p", user.get("memberType").getAsString());
        assertEquals(20.0, user.get("overage").getAsDouble(), 0);
        assertEquals(0, api("GET", "other/queryTodayEvent", "TOKEN=" + token).getAsJsonObject("data").get("number").getAsInt());
    }

    @Test
    public void challengeAndMembershipTapsBeforeTheAccountIsKnownDoNothing() throws Exception {
        signIn("小明", "13800000001", "pw123456");
        // Pointing the host at an unreachable port means the account never arrives, so neither
        // page knows a balance.
        System.setProperty(NetService.HOST_PROPERTY, "http://127.0.0.1:1/"); // the account's reply fails
        MorningClockActivity clock = launch(MorningClockActivity.class);
        click(clock, R.id.txt_joinClock);
        // No activity at all may start, recharge included.
        assertNull(shadowOf(clock).getNextStartedActivity());
        UpgradeMemActivity upgrade = launch(UpgradeMemActivity.class);
        click(upgrade, R.id.txt_upgrade_GG);
        click(upgrade, R.id.txt_upgrade_VV);
        assertNull(shadowOf(upgrade).getNextStartedActivity());
    }

    /**
     * Covers pages that work without the server: help, contact, cooperation, about us and clearing
     * the cache.
     */
    @Test
    public void pagesWithoutAServerCall() throws Exception {
        signIn("小明", "13800000001", "pw123456");
        MainActivity main = mineTab();
        waitForToast("暂无数据"); // the task tab's empty list, which must not toast after 清除成功
        mineMenu(main, "使用帮助");
        assertEquals("使用帮助", text(next(main, UseHelpingActivity.class), R.id.tvTitle));
        mineMenu(main, "联系客服");
        ContactCustomServiceActvity contact = next(main, ContactCustomServiceActvity.class);
        // A confirmed long press on the QQ group line copies the number shown in txt_numTwo to the
        // clipboard.
        contact.findViewById(R.id.ll_qqcongroup).performLongClick();
        confirm();
        assertEquals(text(contact, R.id.txt_numTwo), clipboard());
        mineMenu(main, "我要合作");
        WantToCooperationActivity cooperate = next(main, WantToCooperationActivity.class);
        cooperate.findViewById(R.id.ll_bigbox).performLongClick();
        confirm();
        // The cooperation page copies the fixed 1234567890.
        assertEquals("1234567890", clipboard());

        mineMenu(main, "设置");
        SettingMainPageActivity settings = next(main, SettingMainPageActivity.class);
        click(settings, R.id.ll_aboutus);
        assertEquals("关于我们", text(next(settings, AboutUsActivity.class), R.id.tvTitle));
        File cached = new File(settings.getCacheDir(), "image_manager_disk_cache/picture.0"); // where Glide keeps its cache
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        // Clearing must empty the whole cache directory, not only the Glide folder, because list()
        // has to come back empty.
        click(settings, R.id.ll_clearcache);
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, settings.getCacheDir().list().length);
    }

    /** Taps the picture, then the choice in the sheet that opens. */
    private static void pictureFrom(ResetPersonalInfoActivity edit, int choice) {
        click(edit, R.id.img_userimg);
        click(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    /** The server's clock at noon, in the challenge's join window. */
    private void serverAtNoon() {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MILLISECOND, 0);
        // If today's noon has passed, the next day's noon is used, so the gap is never negative:
        // at 15:30 it is 20.5 hours, and at 09:00 it is three hours.
        if (noon.getTimeInMillis() < System.currentTimeMillis()) {
            noon.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The gap in milliseconds from now to that noon is handed to server.advanceClock.
        server.advanceClock(noon.getTimeInMillis() - System.currentTimeMillis());
    }

    /** The account as the server has it. */
    private JsonObject me(String token) throws Exception {
        return api("GET", "user/queryUserIndex", "TOKEN=" + token).getAsJsonObject("data");
    }

    /**
     * Reads the next intent started from the page and requires its class name to be
     * MemrechargeActivity.
     */
    private static void assertOpensRecharge(Activity from) {
        assertEquals(MemrechargeActivity.class.getName(), nextIntent(from).getComponent().getClassName());
    }

    /**
     * Waiting for the user name means the page has its account, so the taps that follow act on a
     * known balance instead of being ignored as in the failing-host test.
     */
    private static UpgradeMemActivity upgradePage() {
        MainActivity main = mineTab();
        click(main, R.id.txt_time);
        UpgradeMemActivity upgrade = next(main, UpgradeMemActivity.class);
        waitUntil("the member page", () -> text(upgrade, R.id.txt_username).equals("小明"));
        return upgrade;
    }

    /**
     * Returns the text of the clipboard's first item; with nothing copied, getPrimaryClip returns
     * null and this throws.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Used for list rows and dialog views; the id must name a TextView under view, or the cast or
     * getText call throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
