/*
 * Covers a worker's view of a single task: the detail's fields, steps and member-dependent labels,
 * taking it through the join dialog, cancelling it, and refused joins. Setup goes through the
 * server API, by publishTask or a direct releaseTask call. Screens open from the home list with
 * openFromHome() or directly with taskId and tag extras. loaded() waits for both the task and the
 * member type before any label is read. Outcomes are checked on screen and through receives().
 */
package cn.velvirio.pickupmoneynet.activity.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.javabean.UplodeReleTaskParms;
import cn.velvirio.pickupmoneynet.net.NetService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-6: a task's detail, taking it through the join dialog, cancelling it; and when taking is refused. */
public class TakeTaskTest extends TaskJobs {

    @Test
    public void detailShowsStepsAndTheLabelsOfTheMemberType() throws Exception {
        String publisher = publisher();
        long now = System.currentTimeMillis();
        // A 理财 task open for 86,400,000 ms (one day) with two steps, principal 5000.0, term 30 and
        // incomes 2.0, 3.0 and 4.0, as the labels below show.
        UplodeReleTaskParms task = new UplodeReleTaskParms("l", "理财体验", now, now + 86400000L, 10, "",
                Arrays.asList(new OperaStepBean("下载应用", ""), new OperaStepBean("投资一笔", "")), 5000.0, 30, null,
                2.0, 3.0, 4.0, 40.0, 24, 0, false, false, false, false, 0);
        // Published straight through the API service, blocking for the reply, whose msg must be
        // success.
        assertEquals("success", NetService.getApiService(null).releaseTask(task, publisher).toBlocking().first().msg);
        String worker = worker();

        TaskDetailActivity detail = openFromHome();
        assertEquals("理财体验", text(detail, R.id.txt_tasktitle));
        assertEquals("理财 pub 5000.0元 30天 2.0元 3.0元 4.0元", String.join(" ", text(detail, R.id.txt_tasktype),
                text(detail, R.id.txt_releasepersontext), text(detail, R.id.txt_oriPricetext),
                text(detail, R.id.txt_limiTtimetext), text(detail, R.id.txt_icomP), text(detail, R.id.txt_icomeG),
                text(detail, R.id.txt_icomeV)));
        RecyclerView steps = (RecyclerView) detail.findViewById(R.id.common_ecyclerview);
        assertEquals(2, rows(steps));
        assertEquals("投资一笔", rowText(steps, 1, R.id.txt_rightstepdesc));
        assertEquals("参与任务", text(detail, R.id.txt_declaration));
        // The extra earnings are differences between the incomes: gold 3.0 − 2.0 = 1.0 and VIP 4.0
        // − 2.0 = 2.0. Once the worker is gold, only VIP's 4.0 − 3.0 = 1.0 remains.
        assertEquals("本单升级为黄金会员可为你多赚1.0元,升级为VIP会员可为你多赚2.0元", joinDialogMessage(detail));

        topUp(worker, 30);
        // A top-up of 30 pays for the gold membership, type g; a fresh detail screen then reads
        // the new member type.
        api("POST", "transaction/rechargeMembership", "TOKEN=" + worker + "&type=g");
        TaskDetailActivity gold = openFromHome();
        waitUntil("gold label", () -> "黄金会员参与".equals(text(gold, R.id.txt_declaration)));
        assertEquals("本单升级为VIP会员可为你多赚1.0元", joinDialogMessage(gold));
    }

    @Test
    public void joinDialogTakesTheTask() throws Exception {
        String publisher = publisher();
        publishTask(publisher, "z", "注册送礼", 10, 2);
        String worker = worker();
        TaskDetailActivity detail = openFromHome();
        join(detail);
        waitForToast("参与成功");
        // A successful join closes the detail and leaves one receive with status t.
        assertTrue(detail.isFinishing());
        assertEquals("t", receives(worker, "").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void cancelGivesTheTakenTaskBack() throws Exception {
        String publisher = publisher();
        long taskId = publishTask(publisher, "z", "注册送礼", 10, 2);
        String worker = worker();
        take(worker, taskId);
        TaskDetailActivity detail = openFromHome();
        View cancel = detail.findViewById(R.id.txt_cancleJoinTask);
        waitUntil("joined", () -> cancel.getVisibility() == View.VISIBLE);
        // Moves the main looper on by one second so the countdown has run; a just-taken receive
        // then shows 0 days and 23 hours left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(detail, R.id.txt_declaration).startsWith("剩余报单时间  0天23小时"));
        click(cancel);
        waitForToast("取消参与成功");
        waitUntil("not joined", () -> cancel.getVisibility() == View.GONE);
        assertEquals("参与任务", text(detail, R.id.txt_declaration));
        // Cancelling must restore the 参与任务 label and leave the worker with no receive on the
        // server.
        assertEquals(0, receives(worker, "").size());
    }

    @Test
    public void takingTwiceOrWithNoPlaceLeftIsRefused() throws Exception {
        String publisher = publisher();
        long taskId = publishTask(publisher, "z", "注册送礼", 2, 2);
        // Opens the detail directly, as a list tap would, with taskId and tag 1; the same intent
        // serves both users.
        Intent fromList = new Intent().putExtra("taskId", taskId).putExtra("tag", 1);
        String first = signIn("first", "13900000002", "secret2");
        long receiveId = take(first, taskId);
        api("POST", "task/submitReceive", "TOKEN=" + first + "&receiveId=" + receiveId + "&phone=13900000002");
        // Once proof is sent the taker sees 参与任务 again, but a second join is refused.
        assertRefused(loaded(launch(TaskDetailActivity.class, fromList)));
        assertEquals(1, receives(first, "").size());

        // first and third now each hold the task, so second, signed in on the app, must be refused
        // and left with no receive.
        take(registerUser("third", "13900000003", "secret3"), taskId);
        String second = signIn("second", "13900000004", "secret4");
        assertRefused(loaded(launch(TaskDetailActivity.class, fromList)));
        assertEquals(0, receives(second, "").size());
    }

    @Test
    public void aTaskWithNoDetailIgnoresTheButton() throws Exception {
        worker();
        // No task has id 999: the screen toasts 此任务没有详细信息, and its button must then open neither a
        // dialog nor another screen.
        TaskDetailActivity detail = launch(TaskDetailActivity.class, new Intent().putExtra("taskId", 999L).putExtra("tag", 1));
        waitForToast("此任务没有详细信息");
        click(detail, R.id.txt_declaration);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** A join that the server refuses closes the screen without 参与成功. */
    private static void assertRefused(TaskDetailActivity detail) {
        assertEquals("参与任务", text(detail, R.id.txt_declaration));
        join(detail);
        // A refused join ends with the screen finishing, and the last toast must not be 参与成功.
        waitUntil("screen closed", detail::isFinishing);
        assertNotEquals("参与成功", ShadowToast.getTextOfLatestToast());
    }

    private static String joinDialogMessage(TaskDetailActivity detail) {
        click(detail, R.id.txt_declaration);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the reminder and closes the dialog with its delete icon, so the screen has no
        // dialog open afterwards.
        String message = ((TextView) dialog.findViewById(R.id.txt_remindermsg)).getText().toString();
        click(dialog.findViewById(R.id.img_deljointaskdialog));
        return message;
    }

    private static void join(TaskDetailActivity detail) {
        click(detail, R.id.txt_declaration);
        // Opens the join dialog and confirms it with txt_okjoin.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_okjoin));
    }
}
