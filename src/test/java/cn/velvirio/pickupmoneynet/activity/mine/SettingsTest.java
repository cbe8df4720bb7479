/*
 * Exercises the settings pages against the test server. Each test signs in its own phone number,
 * walks from the Mine tab through 设置 to the page under test, and checks toasts and page state. For
 * the login password it also checks what the server's login call answers afterwards. draw feeds an
 * UnlockView a one-finger swipe through its grid nodes, and passwordsPage builds on settingsPage.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.AdviceFeedBackActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.SettingMainPageActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger.PwdMangerActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger.ResetLoginPwdActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger.SetGeturePwdUnlockActivity;
import cn.velvirio.pickupmoneynet.customview.UnlockView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings: change the login password, the gesture password, feedback. */
public class SettingsTest extends AppTest {

    /**
     * A wrong old password must be refused with 原密码错误 before the right one is accepted, after
     * which the page leads to LoginActivity. The server's login then answers 0010 for the old
     * password and 0001 for the new one.
     */
    @Test
    public void loginPasswordIsChangedWithTheOldOne() throws Exception {
        signIn("changer", "13800000031", "secret1");
        PwdMangerActivity passwords = passwordsPage();
        click(passwords, R.id.ll_resetloginpwd);
        ResetLoginPwdActivity reset = next(passwords, ResetLoginPwdActivity.class);
        type(reset, R.id.edt_oldpwd, "wrong1");
        type(reset, R.id.edt_newpwd, "secret2");
        click(reset, R.id.txt_okreset);
        waitForToast("原密码错误");
        type(reset, R.id.edt_oldpwd, "secret1");
        click(reset, R.id.txt_okreset);
        waitForToast("重置成功");
        next(reset, LoginActivity.class);
        assertEquals("0010", login("secret1"));
        assertEquals("0001", login("secret2"));
    }

    /**
     * The first path is stored and the page asks for it again, and only an exact repeat passes. A
     * different path fails, and so does 1-2-3-6, the stored path without its last node.
     */
    @Test
    public void gestureIsDrawnThenCheckedAgainstTheFirst() throws Exception {
        signIn("drawer", "13800000032", "secret1");
        PwdMangerActivity passwords = passwordsPage();
        click(passwords, R.id.ll_setgesturepwd);
        SetGeturePwdUnlockActivity gesture = next(passwords, SetGeturePwdUnlockActivity.class);
        UnlockView pad = (UnlockView) gesture.findViewById(R.id.unlockview);
        draw(pad, 1, 2, 3, 6, 9);
        waitForToast("创建手势成功");
        assertEquals("设置手势成功,验证手势", text(gesture, R.id.txt_settext));
        draw(pad, 1, 4, 7, 8, 9);
        waitForToast("手势验证失败");
        // Resets the toasts so the next 手势验证失败 is a new toast and not the one just shown.
        ShadowToast.reset();
        draw(pad, 1, 2, 3, 6);
        waitForToast("手势验证失败");
        draw(pad, 1, 2, 3, 6, 9);
        waitForToast("手势验证成功");
    }

    @Test
    public void feedbackIsSentWithAPicture() throws Exception {
        signIn("adviser", "13800000033", "secret1");
        SettingMainPageActivity settings = settingsPage();
        click(settings, R.id.ll_advicefeedback);
        AdviceFeedBackActivity feedback = next(settings, AdviceFeedBackActivity.class);
        type(feedback, R.id.edt_inputcontent, "任务列表加载慢");
        type(feedback, R.id.edt_inputphone, "13800000033");
        ImageView picture = (ImageView) feedback.findViewById(R.id.img_add);
        // The drawable is compared by reference, so any new drawable set after the upload ends the
        // wait.
        Drawable before = picture.getDrawable();
        pickPicture(feedback, picture);
        waitUntil("the uploaded picture", () -> picture.getDrawable() != before);
        click(feedback, R.id.txt_commit);
        waitForToast("意见反馈成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackCropsNothingWhenTheCameraIsCancelled() throws Exception {
        signIn("adviser", "13800000033", "secret1");
        AdviceFeedBackActivity feedback = launch(AdviceFeedBackActivity.class);
        cancelCamera(feedback, feedback.findViewById(R.id.img_add));
    }

    @Test
    public void feedbackUploadsNoPictureThatCouldNotBeSaved() throws Exception {
        signIn("adviser", "13800000033", "secret1");
        AdviceFeedBackActivity feedback = launch(AdviceFeedBackActivity.class);
        // mkdirs must return true, so step.png did not exist before and is now a directory.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "step.png").mkdirs()); // no file can be written there
        pickPicture(feedback, feedback.findViewById(R.id.img_add));
        // Read at once without waiting: the failure toast is expected by the time pickPicture
        // returns.
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private static SettingMainPageActivity settingsPage() {
        MainActivity main = mineTab();
        mineMenu(main, "设置");
        return next(main, SettingMainPageActivity.class);
    }

    private static PwdMangerActivity passwordsPage() {
        SettingMainPageActivity settings = settingsPage();
        click(settings, R.id.ll_pwdmanger);
        return next(settings, PwdMangerActivity.class);
    }

    /**
     * Always logs in as 13800000031, the account loginPasswordIsChangedWithTheOldOne uses, and
     * returns the result field unchanged.
     */
    private String login(String password) throws Exception {
        return api("POST", "user/loginByPassword", "phone=13800000031&password=" + password).get("result").getAsString();
    }

    /** Draws through the pad's nodes, numbered 1 to 9 row by row, with one finger. */
    private static void draw(UnlockView pad, int... nodes) {
        // Width and height measure the area inside the padding; cell is a third of the shorter
        // side, so the grid stays square.
        float width = pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight();
        float height = pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom();
        float cell = Math.min(width, height) / 3;
        // left and top give the centre of node 1, with the square grid centred in the inner area.
        // With no padding and a 300 by 360 pad, cell is 100, left is 50 and top is 30 + 50 = 80.
        // Node 6, index 5, then lies at column 2 and row 1, at x 250 and y 180.
        float left = pad.getPaddingLeft() + (width - 3 * cell) / 2 + cell / 2;
        float top = pad.getPaddingTop() + (height - 3 * cell) / 2 + cell / 2;
        // Runs one step more than there are nodes: DOWN on the first node, MOVE on each later one,
        // then UP on the last again because Math.min clamps the index. A single node gives DOWN
        // and UP on the same spot, and an empty list throws.
        for (int i = 0; i <= nodes.length; i++) {
            int node = nodes[Math.min(i, nodes.length - 1)] - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + cell * (node % 3), top + cell * (node / 3), 0));
        }
        // Lets queued work on the page run, so the resulting toast exists before the caller waits
        // for it.
        idle();
    }
}
