/*
 * Drives the launcher's routing. On a fresh run FirstActivity leads to the guide and then to
 * login. laterRun marks a later run and reaches the main screen, whose four tab buttons set both
 * the pager page and the title bar.
 */
package cn.velvirio.pickupmoneynet;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.velvirio.pickupmoneynet.activity.FirstActivity;
import cn.velvirio.pickupmoneynet.activity.GuidePageActivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;

import static org.junit.Assert.assertEquals;

/** The launcher: the guide on the first run, then the main screen and its four tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        GuidePageActivity guide = next(launch(FirstActivity.class), GuidePageActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guideviewpager);
        assertEquals("多款任务", text(guide, R.id.txt_title));
        // Moves to the third guide page, index 2, where the title changes and the start button
        // shows.
        pages.setCurrentItem(2);
        idle();
        assertEquals("开启任务", text(guide, R.id.txt_title));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.txt_nowstart).getVisibility());
        click(guide, R.id.txt_nowstart);
        next(guide, LoginActivity.class);
    }

    @Test
    public void laterRunOpensTheMainScreenWhoseTabsSwitchPages() {
        MainActivity main = laterRun();
        ViewPager pages = (ViewPager) main.findViewById(R.id.mainpageviewpager);
        int[] tabs = {R.id.ll_headpage, R.id.ll_task, R.id.ll_msg, R.id.ll_mine};
        String[] titles = {"首页", "任务", "消息", "我的"};
        // Walking the tabs from last to first makes each click move the pager away from where the
        // previous click left it, and checks index i against titles[i].
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main, tabs[i]);
            assertEquals(i, pages.getCurrentItem());
            assertEquals(titles[i], text(main, R.id.tvTitle));
        }
    }

    @Test
    public void aRecreatedMainScreenLeavesItsTitleToTheNewOne() {
        // The controller is kept, not just the activity, so recreate can destroy this screen and
        // build its successor. The test then checks that taps on the new screen leave the old
        // screen's title as it was.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = screen.get();
        String title = text(old, R.id.tvTitle);
        MainActivity main = screen.recreate().get();
        click(main, R.id.ll_task);
        assertEquals("任务", text(main, R.id.tvTitle));
        assertEquals(title, text(old, R.id.tvTitle));
    }
}
