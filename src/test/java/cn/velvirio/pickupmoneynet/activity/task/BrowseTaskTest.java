/*
 * Checks how a worker finds tasks: the home list, the task tab's type filters, the home banner,
 * and keyword search with its stored history. publisher() publishes tasks through the API, then
 * worker() signs in. The screens are driven by clicks and key events, and each wait polls until
 * the server's data has arrived. Two adapter-level checks bind rows directly to see that a row
 * reused for a loan task shows its term and principal. enter() and words() type into the search
 * screen and read it back.
 */
package cn.velvirio.pickupmoneynet.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.Arrays;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BannerDetailActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.HpAndTaskMpageRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.fragment.HeadpageFragment;
import cn.velvirio.pickupmoneynet.fragment.TaskFragment;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: the home list and the task tab's types, the home banner, the search. */
public class BrowseTaskTest extends TaskJobs {

    @Test
    public void homeListAndTypeTabsOpenTheTask() throws Exception {
        String publisher = publisher();
        publishTask(publisher, "z", "注册送礼", 10, 2);
        publishTask(publisher, "t", "投票一下", 10, 1);
        worker();
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = (RecyclerView) page(main, HeadpageFragment.class).findViewById(R.id.headpagerecyclerView);
        // Waits for both published tasks. The later-published 投票一下 is row 0, and the other row's
        // publisher label reads 发布者:pub, the name publisher() registers.
        waitUntil("home list", () -> rows(home) == 2);
        assertEquals("投票一下", rowText(home, 0, R.id.txt_tasktitle));
        assertEquals("发布者:pub", rowText(home, 1, R.id.txt_releasename));

        click(main, R.id.ll_task);
        View tab = page(main, TaskFragment.class);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.common_ecyclerview);
        // The tab's own first list (精选), asked for when the main screen opened, would replace a later tab's.
        waitUntil("精选 tab", () -> rows(list) == 2);
        // Each type tab must replace the list with only its own type: the z task 注册送礼 under 注册,
        // the t task 投票一下 under 投票.
        click(tab.findViewById(R.id.ll_register));
        waitUntil("注册 tab", () -> rows(list) == 1 && "注册送礼".equals(rowText(list, 0, R.id.txt_tasktitle)));
        click(tab.findViewById(R.id.ll_vote));
        waitUntil("投票 tab", () -> rows(list) == 1 && "投票一下".equals(rowText(list, 0, R.id.txt_tasktitle)));
        // A click on the row's ll_headpageitembigbox opens that task's detail.
        click(row(list, 0).findViewById(R.id.ll_headpageitembigbox));
        TaskDetailActivity detail = next(main, TaskDetailActivity.class);
        waitUntil("detail", () -> "投票一下".equals(text(detail, R.id.txt_tasktitle)));
    }

    @Test
    public void bannerTapOpensItsLink() throws Exception {
        worker();
        MainActivity main = launch(MainActivity.class);
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.headpgerbanner)).getChildAt(0);
        // The banner's pages appear once the pager is measured and laid out, so each poll forces a
        // 1080×400 pass before counting its children.
        waitUntil("banner pages", () -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 400);
            return pager.getChildCount() > 0;
        });
        click(pager.getChildAt(0));
        BannerDetailActivity banner = next(main, BannerDetailActivity.class);
        // The first page opens BannerDetailActivity, whose WebView must load banner-1.html under
        // the server's base URL.
        assertEquals(server.baseUrl() + "static/banner-1.html",
                shadowOf((WebView) banner.findViewById(R.id.bannerdetail)).getLastLoadedUrl());
    }

    @Test
    public void searchKeepsHistoryAndOpensTheTask() throws Exception {
        String publisher = publisher();
        publishTask(publisher, "z", "注册送礼", 10, 2);
        // A search made through the API before the app opens is what puts 送礼 into the hot keyword
        // grid.
        api("GET", "web/search", "keyword=" + URLEncoder.encode("送礼", "UTF-8") + "&pageNum=1&pageSize=10");
        worker();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_task);
        click(main, R.id.imgright);
        TaskSearchActivity search = next(main, TaskSearchActivity.class);
        waitUntil("hot keywords", () -> words(search, R.id.hot_gridview).equals("送礼"));
        enter(search, "注册");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.common_ecyclerview);
        waitUntil("results", () -> rows(results) == 1);
        assertEquals("注册送礼", rowText(results, 0, R.id.txt_tasktitle));
        // History is kept in historySearch as a JSON array with one object per keyword.
        assertEquals("[{\"historyKeyWord\":\"注册\"}]", YySavePreference.getString("historySearch"));
        enter(search, "没有的");
        // A keyword with no match toasts 暂无数据 and hides the result layout, yet it still joins the
        // history read below.
        waitForToast("暂无数据");
        assertEquals(View.GONE, search.findViewById(R.id.ll_commonlayout).getVisibility());

        TaskSearchActivity again = launch(TaskSearchActivity.class);
        // A fresh screen lists the history oldest first, so tapping item 0 searches 注册 again and
        // finds its one task.
        assertEquals("注册 没有的", words(again, R.id.history_gridview));
        GridView history = (GridView) again.findViewById(R.id.history_gridview);
        history.performItemClick(null, 0, 0);
        RecyclerView found = (RecyclerView) again.findViewById(R.id.common_ecyclerview);
        waitUntil("history search", () -> rows(found) == 1);
        click(row(found, 0).findViewById(R.id.ll_headpageitembigbox));
        TaskDetailActivity detail = next(again, TaskDetailActivity.class);
        waitUntil("detail", () -> "注册送礼".equals(text(detail, R.id.txt_tasktitle)));
    }

    /** A row that the list reuses for a 理财 task shows its term and principal. */
    @Test
    public void aReusedRowShowsTheLoanTerms() {
        // other is a z task with no terms; loan is an l task with a term of 30 and a principal of
        // 5000.
        HpAndTaskMainPageTask.ListClass other = new HpAndTaskMainPageTask.ListClass();
        other.type = "z";
        HpAndTaskMainPageTask.ListClass loan = new HpAndTaskMainPageTask.ListClass();
        loan.type = "l";
        loan.deadline = "30";
        loan.capital = "5000";
        HpAndTaskMpageRecyclerViewAdapter adapter = new HpAndTaskMpageRecyclerViewAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(other, loan), R.layout.adapter_headpagelistitem);
        // rebound binds one holder to position 0 and then to 1, so the loan row must show views
        // the first bind may have left hidden.
        BaseViewHolder row = rebound(adapter, 0, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.txt_tasktimelimit).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.txt_taskorimoney).getVisibility());
    }

    private static void enter(TaskSearchActivity search, String keyword) {
        type(search, R.id.edt_search, keyword);
        // Only the ACTION_DOWN of Enter is dispatched and the search must start from it; idle()
        // then runs the work it posts.
        search.findViewById(R.id.edt_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static String words(TaskSearchActivity search, int grid) {
        GridView view = (GridView) search.findViewById(grid);
        StringBuilder words = new StringBuilder();
        // The adapter is checked on each pass, so with no adapter or no items the result is "".
        // Items are built fresh with a null convertView and joined by single spaces, e.g. "注册
        // 没有的".
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            View item = view.getAdapter().getView(i, null, view);
            words.append(i == 0 ? "" : " ").append(((TextView) item.findViewById(R.id.txt_keyword)).getText());
        }
        return words.toString();
    }
}
