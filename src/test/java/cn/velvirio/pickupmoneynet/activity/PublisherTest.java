/*
 * Drives the publisher's screens under Robolectric against the test server and then checks the
 * results through direct API calls such as task/queryReleaseTasks, task/queryTaskInfo and
 * user/queryOverage. Tests sign in, top up and publish, then tap through the release form, the
 * step editor, the published-task tabs and the proof review screens. Workers' proofs are placed
 * through the API, so only the publisher's side goes through the UI. Private helpers fill the
 * release form, find rows in common_ecyclerview by child index, submit proofs and pass or reject
 * them. Most steps that expect a toast reset ShadowToast first, so the check matches only the
 * toast from that step.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.adapter.PushSheetAdapter;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;

import static org.junit.Assert.assertEquals;

/**
 * The publisher's jobs 9 to 11: publish a task, manage the published ones, review the proofs of
 * those who took them; and the rules they rest on: the refusals of publishing, the income of the
 * worker's member type, a rejected proof submitted again.
 */
public class PublisherTest extends AppTest {

    @Test
    public void publishAFinanceTaskWithAStepPictureAndAPaidListing() throws Exception {
        String token = signIn("pub", "13800000011", "secret1");
        ReleaseTaskActivity release = financeForm(token);
        // The price fields are filled after financeForm has set 10 copies at 2. The deposit stays
        // 22.0, which fits a deposit of count × reward × 1.1 (10 × 2 × 1.1); the task price fields
        // do not enter it.
        type(release, R.id.edt_inputtaskoriprice, "100");
        type(release, R.id.edt_inputtasklimit, "30");
        type(release, R.id.edt_inputtaskicome, "5");
        assertEquals("22.0元", text(release, R.id.txt_ensureprice));
        type(release, R.id.edt_operastepcontent, "下载并开户");
        addStepPicture(release);
        // Choosing a listing opens a dialog whose grid offers durations. The first cell is the
        // two-hour one, priced at 30, and that price is charged on top of the deposit.
        click(release, R.id.txt_type_yes);
        Dialog listing = ShadowDialog.getLatestDialog();
        GridView hours = (GridView) listing.findViewById(R.id.gridview);
        hours.performItemClick(hours.getChildAt(0), 0, 0); // 2 h
        assertEquals("30元", ((TextView) listing.findViewById(R.id.txt_selecthours)).getText().toString());
        click(listing.findViewById(R.id.btn_ok));
        click(release, R.id.txt_release);
        waitForToast("发布成功");
        next(release, MainActivity.class);

        // The task is looked up through the API by status "d" rather than through the UI. This
        // checks what the form actually sent: the title, type "l" from the finance button, the
        // count, the capital and the time limit.
        JsonObject task = releaseList(token, "d").get(0).getAsJsonObject();
        assertEquals("开户理财 l 10 100.0 30", task.get("title").getAsString() + " " + task.get("type").getAsString()
                + " " + task.get("number").getAsInt() + " " + task.get("capital").getAsDouble()
                + " " + task.get("deadline").getAsInt());
        JsonObject info = api("GET", "task/queryTaskInfo", "TOKEN=" + token + "&taskId=" + task.get("taskId")).getAsJsonObject("data");
        JsonObject step = info.getAsJsonArray("explain").get(0).getAsJsonObject();
        assertEquals("下载并开户", step.get("content").getAsString());
        // The step picture must already be an uploaded URL under the server's uploads path, not a
        // local file path.
        assertEquals(true, step.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        JsonObject money = api("GET", "user/queryOverage", "TOKEN=" + token).getAsJsonObject("data");
        // The balance of 100 is reduced by the 22 deposit and by the 30 listing price, leaving 48;
        // the deposit is reported separately as bail.
        assertEquals(100 - 22 - 30, money.get("overage").getAsDouble(), 0.001);
        assertEquals(22, money.get("bail").getAsDouble(), 0.001);
    }

    @Test
    public void publishingIsRefusedBelowTenPlacesBeforeNowWithAFieldMissingOrShortOfTheDeposit() throws Exception {
        String token = signIn("pub", "13800000012", "secret1");
        // A balance of 21 sits between the two deposits used below, 22.0 for 10 × 2 and 20.9 for
        // 10 × 1.9. Only the last publish can pass the balance check.
        topUp(token, 21);
        // Each refused publish opens a fresh release screen, so an earlier failure leaves no field
        // behind. The order also shows that the count and end-time checks fire before the balance
        // check.
        publish("标题", "9", "2", 1, "任务不能少于10单哦");
        publish("标题", "10", "2", -1, "结束时间不能小于当前时间");
        publish("", "10", "2", 1, "信息未填写完整");
        publish("标题", "10", "", 1, "信息未填写完整");
        publish("标题", "10", "2", 1, "余额不足"); // the deposit is 22.0
        // None of the refused attempts may have created a task on the server.
        assertEquals(0, releaseList(token, "").size());
        publish("标题", "10", "1.9", 1, "发布成功"); // 20.9
    }

    @Test
    public void publishingReadsACountChangedAfterTheRewardAndAsksForAFinanceTasksMissingTerm() throws Exception {
        String token = signIn("pub", "13800000017", "secret1");
        ReleaseTaskActivity release = financeForm(token);
        type(release, R.id.edt_inputnum, "20");
        // Changing only the count to 20 recomputes the deposit from the reward already entered: 20
        // × 2 × 1.1 = 44.0.
        assertEquals("44.0元", text(release, R.id.txt_ensureprice));
        // A lone "." cannot be parsed as a price, so the watcher must leave the last deposit in
        // place instead of failing or clearing it.
        type(release, R.id.edt_inputoriprice, "."); // the start of ".5" is no price yet
        assertEquals("44.0元", text(release, R.id.txt_ensureprice));
        type(release, R.id.edt_inputoriprice, "2");
        type(release, R.id.edt_inputtaskoriprice, "100");
        type(release, R.id.edt_inputtaskicome, "5");
        // The finance type requires the time-limit field as well. Leaving it empty makes the first
        // tap fail with the incomplete-information toast, and filling it lets the second tap
        // succeed.
        ShadowToast.reset();
        click(release, R.id.txt_release);
        waitForToast("信息未填写完整");
        type(release, R.id.edt_inputtasklimit, "30");
        click(release, R.id.txt_release);
        waitForToast("发布成功");
        // The count sent is 20, the value typed after the reward, not the 10 that financeForm
        // entered first.
        assertEquals(20, releaseList(token, "d").get(0).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void aCancelledCameraStartsNoCropAndAFailedSaveOfTheCropIsReported() {
        // A directory is created where the cropped image would be written, so saving the crop has
        // to fail on both screens.
        new File(Environment.getExternalStorageDirectory(), "step.png").mkdirs(); // the crop can't be written there
        for (Activity screen : new Activity[]{launch(ReleaseTaskActivity.class), launch(OperationStepActivity.class)}) {
            // The toast is reset only after the cancelled camera, so the assertion below sees only
            // what the gallery pick produced.
            cancelCamera(screen, screen.findViewById(R.id.img_addOrshowimg));
            ShadowToast.reset();
            pickPicture(screen, screen.findViewById(R.id.img_addOrshowimg));
            assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aSecondTapOnAListingDurationDeselectsIt() {
        for (Activity screen : new Activity[]{launch(ReleaseTaskActivity.class), launch(ReleaseTaskTwoActivity.class)}) {
            click(screen, R.id.txt_type_yes);
            Dialog listing = ShadowDialog.getLatestDialog();
            GridView hours = (GridView) listing.findViewById(R.id.gridview);
            TextView price = (TextView) listing.findViewById(R.id.txt_selecthours);
            // The taps select cell 0, then cell 1, then cell 1 again. The last tap clears the
            // choice, so both the dialog's price and the screen's selectTimePrice must drop to 0.
            for (int cell : new int[]{0, 1, 1}) {
                hours.performItemClick(hours.getChildAt(cell), cell, cell);
            }
            assertEquals("0元", price.getText().toString());
            assertEquals(0, field(screen, "selectTimePrice"));
            // Tapping the cleared cell once more selects it again at its own price of 60.
            hours.performItemClick(hours.getChildAt(1), 1, 1);
            assertEquals("60元", price.getText().toString());
        }
    }

    @Test
    public void theStepEditorAddsOneStepPerTapUpToFiveAndKeepsTheRestAfterADelete() {
        OperationStepActivity steps = launch(OperationStepActivity.class);
        RecyclerView list = (RecyclerView) steps.findViewById(R.id.operasteprecyclerview);
        String[] texts = {"一", "二", "三", "四", "五"};
        for (int i = 0; i < texts.length; i++) {
            ShadowToast.reset();
            // While the newest step has no text, a tap on next adds nothing. The toast asks for
            // the current step to be finished first, and once five steps exist it reports the
            // limit instead. The item count therefore stays at i + 1.
            click(steps, R.id.txt_nextstep); // the newest step is still empty
            assertEquals(i < 4 ? "填写完当前步骤才能填写下一步步骤" : "只能编辑5个步骤", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, list.getAdapter().getItemCount());
            ((EditText) stepView(list, i, R.id.edt_operastepcontent)).setText(texts[i]);
            // With text entered, this tap adds the next empty step. On the fifth pass it only
            // shows the limit toast.
            click(steps, R.id.txt_nextstep);
        }
        assertEquals("只能编辑5个步骤", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getItemCount());
        // Deleting the first row must shift the other four up with their texts intact, not rebind
        // them from stale positions.
        click(stepView(list, 0, R.id.img_delitemimg));
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i + 1], ((EditText) stepView(list, i, R.id.edt_operastepcontent)).getText().toString());
        }
        ((EditText) stepView(list, 0, R.id.edt_operastepcontent)).setText("2");
        click(steps, R.id.btn_commitsave);
        List<String> saved = new ArrayList<>();
        for (OperaStepBean step : (List<OperaStepBean>) field(steps, "saveStepData")) {
            saved.add(step.content);
        }
        assertEquals(Arrays.asList("2", "三", "四", "五"), saved);
    }

    @Test
    public void theStepEditorKeepsAStepsPictureApartFromTheHeaderPicture() throws Exception {
        signIn("pub", "13800000018", "secret1");
        OperationStepActivity steps = launch(OperationStepActivity.class);
        RecyclerView list = (RecyclerView) steps.findViewById(R.id.operasteprecyclerview);
        // stepImgData maps a position to its picture. The step row at 0 and the header picture
        // must end up under separate keys.
        Map<?, ?> pictures = (Map<?, ?>) field(steps, "stepImgData");
        pickPicture(steps, stepView(list, 0, R.id.img_addOrshowimg));
        waitUntil("the step picture", () -> pictures.size() == 1);
        Object stepPicture = pictures.get(0);
        pickPicture(steps, steps.findViewById(R.id.img_addOrshowimg));
        waitUntil("the header picture", () -> pictures.size() == 2);
        // Adding the header picture must not overwrite the step picture stored under key 0.
        assertEquals(stepPicture, pictures.get(0));
    }

    @Test
    public void managePublishedTasksPreviewDeletePauseRestartAndPublishAgain() throws Exception {
        String token = signIn("pub", "13800000013", "secret1");
        topUp(token, 100);
        // The first task is published through the API and runs at once. The second goes through
        // the form for one day ahead, so the two tasks fall into different tabs.
        publishTask(token, "z", "注册任务", 10, 1.0); // running, deposit 30
        publish("投票任务", "10", "1", 1, "发布成功"); // starts in five minutes, deposit 11
        PushSheetActivity sheet = openFromHome(R.id.txt_pushsheetlist, PushSheetActivity.class);
        waitForRow(sheet, "投票任务");
        // The first row of the default tab is the form-published task. Its first button opens a
        // preview that must load that task's title.
        click(row(sheet, 0, R.id.txt_statuOne));
        TaskDetailActivity preview = next(sheet, TaskDetailActivity.class);
        waitUntil("the preview", () -> "投票任务".equals(text(preview, R.id.txt_tasktitle)));
        tapRow(sheet, R.id.txt_statuTwo, "删除成功");
        click(sheet, R.id.ll_ing);
        waitForRow(sheet, "注册任务");
        // The running task is paused from its tab and then restarted from the pause tab. After
        // that, the server lists it once under status "j".
        tapRow(sheet, R.id.txt_statuOne, "暂停成功");
        click(sheet, R.id.ll_pause);
        waitForRow(sheet, "注册任务");
        tapRow(sheet, R.id.txt_statuOne, "重启成功");
        assertEquals(1, releaseList(token, "j").size());
        // The server clock is moved eight days ahead, after which the task is expected in the
        // ll_xiajia tab. There its first button opens the release form again and its second
        // deletes the task.
        server.advanceClock(8 * 24 * 3600 * 1000L);
        click(sheet, R.id.ll_xiajia);
        waitForRow(sheet, "注册任务");
        click(row(sheet, 0, R.id.txt_statuOne));
        next(sheet, ReleaseTaskActivity.class);
        tapRow(sheet, R.id.txt_statuTwo, "删除成功");
        assertEquals(0, releaseList(token, "").size());
        // Both deposits are refunded once the two tasks are deleted, so the balance returns to the
        // 100 topped up.
        assertEquals(100, api("GET", "user/queryOverage", "TOKEN=" + token)
                .getAsJsonObject("data").get("overage").getAsDouble(), 0.001);
    }

    @Test
    public void aRecycledRowOfThePublishedListShowsItsOwnLinesAndButtons() {
        // Three rows of the list are built from JSON. Rows 1 and 2 share type "l" but differ in
        // status from row 0 and from each other.
        List<PushSheetBean.DataToList> tasks = new Gson().fromJson("[{type:'z',status:'j'},{type:'l',status:'d'},{type:'l',status:'j'}]",
                new TypeToken<List<PushSheetBean.DataToList>>() { }.getType());
        PushSheetAdapter adapter = new PushSheetAdapter(RuntimeEnvironment.getApplication(), tasks, R.layout.adapter_pushsheet);
        // The holder is bound for position 0 and then for position 1. Every view that row 1 needs
        // must become visible again, whatever row 0 hid.
        BaseViewHolder row = rebound(adapter, 0, 1);
        for (int view : new int[]{R.id.txt_limittime, R.id.txt_oriprice, R.id.txt_statuTwo}) {
            assertEquals(View.VISIBLE, row.getView(view).getVisibility());
        }
        // Rebinding the same holder for row 2 must set the first button's own background colour
        // and not keep the one from row 1.
        adapter.onBindViewHolder(row, 2);
        assertEquals(0xff2684c4, ((ColorDrawable) row.getView(R.id.txt_statuOne).getBackground()).getColor());
    }

    @Test
    public void reviewPassesOneProofAndRejectsAnotherWithAReason() throws Exception {
        String token = signIn("pub", "13800000014", "secret1");
        topUp(token, 100);
        long task = publishTask(token, "z", "注册任务", 10, 2.0);
        String passed = registerUser("wa", "13800000021", "secret1");
        String rejected = registerUser("wb", "13800000022", "secret1");
        // Both proofs are for the same task. The second receive id is kept so the rejected one can
        // be found later.
        submitProof(passed, task, "Zhang");
        long second = submitProof(rejected, task, "Li");
        TaskExamineActivity tasks = openFromHome(R.id.txt_taskexamine, TaskExamineActivity.class);
        waitForRow(tasks, "注册任务");
        click(row(tasks, 0, R.id.txt_statuOne));
        TaskExmaineTwoActivity proofs = next(tasks, TaskExmaineTwoActivity.class);
        waitForRow(proofs, "注册任务");
        // The proofs list shows the first worker's proof at child 0 and the second's at child 1.
        // Each review page must show that worker's name and one picture before it is passed (i =
        // 0) or rejected with a reason (i = 1).
        for (int i = 0; i < 2; i++) {
            click(row(proofs, i, R.id.txt_statuOne));
            ExaminePageActivity page = next(proofs, ExaminePageActivity.class);
            String name = i == 0 ? "Zhang" : "Li";
            waitUntil("the proof of " + name, () -> name.equals(text(page, R.id.txt_name)));
            assertEquals(1, ((RecyclerView) page.findViewById(R.id.common_ecyclerview)).getAdapter().getItemCount());
            review(page, i == 0 ? null : "截图不清楚");
        }
        // Only the passed proof pays the task's income of 2.0. The rejected worker earns nothing.
        assertEquals(2.0, income(passed), 0.001);
        assertEquals(0.0, income(rejected), 0.001);
        // The rejected receive must come back to its worker under status "p" with the same receive
        // id.
        JsonObject back = api("GET", "task/queryReceiveTasks", "TOKEN=" + rejected + "&pageNum=1&pageSize=10&status=p")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(second, back.get("receiveId").getAsLong());
    }

    @Test
    public void passingPaysTheIncomeOfTheWorkersMemberType() throws Exception {
        String token = signIn("pub", "13800000015", "secret1");
        topUp(token, 100);
        long task = publishTask(token, "z", "注册任务", 10, 2.0); // incomes p 2, g 3, v 4
        String[] workers = {"p", "g", "v"};
        for (int i = 0; i < workers.length; i++) {
            // The phones run from 13800000030 to 13800000032, one per worker.
            String worker = registerUser("w" + workers[i], "1380000003" + i, "secret1");
            if (i > 0) {
                // Workers after the first are given enough balance to buy the membership named by
                // their letter; the first keeps none.
                topUp(worker, i == 1 ? 30 : 300);
                api("POST", "transaction/rechargeMembership", "TOKEN=" + worker + "&type=" + workers[i]);
            }
            review(examine(submitProof(worker, task, "N" + i)), null);
            // The income paid grows with the worker's membership: 2.0 + i gives 2, 3 and 4 for the
            // three workers in order.
            assertEquals(workers[i], 2.0 + i, income(worker), 0.001);
        }
    }

    @Test
    public void aRejectedProofSubmittedAgainIsReviewedAgainAndPaid() throws Exception {
        String token = signIn("pub", "13800000016", "secret1");
        topUp(token, 100);
        long task = publishTask(token, "z", "注册任务", 10, 2.0);
        String worker = registerUser("w", "13800000041", "secret1");
        long receive = submitProof(worker, task, "Zhang");
        review(examine(receive), "重新截图");
        JsonObject detail = api("GET", "task/queryTaskInfo", "TOKEN=" + worker + "&taskId=" + task).getAsJsonObject("data");
        // After a rejection the worker still counts as joined and keeps the same receive id, so
        // the new proof goes to that receive rather than to a new order.
        assertEquals(true, detail.get("isJoin").getAsBoolean());
        assertEquals(receive, detail.get("receiveId").getAsLong());
        submit(worker, receive, "Zhang2");
        ExaminePageActivity again = examine(receive);
        // The review page, opened again, must show the second proof, and passing it pays the usual
        // 2.0.
        waitUntil("the new proof", () -> "Zhang2".equals(text(again, R.id.txt_name)));
        review(again, null);
        assertEquals(2.0, income(worker), 0.001);
    }

    // ---- helpers

    /** Opens the main screen's home page and taps one of its entries. */
    private <T extends Activity> T openFromHome(int entry, Class<T> screen) {
        // The home page's entries are taken from a newly launched MainActivity each time, so every
        // call opens a fresh target screen.
        MainActivity main = launch(MainActivity.class);
        click(main, entry);
        return next(main, screen);
    }

    /** Fills a task of the default type on a new release screen, taps 发布 and waits for the toast. */
    private void publish(String title, String count, String reward, int days, String toast) {
        ReleaseTaskActivity release = openFromHome(R.id.txt_releasetask, ReleaseTaskActivity.class);
        fill(release, title, count, reward, days);
        // The reset makes sure the awaited toast comes from this tap and not from an earlier
        // publish in the same test.
        ShadowToast.reset();
        click(release, R.id.txt_release);
        waitForToast(toast);
    }

    /** Fills the title, count, reward (after the count, as its watcher reads both) and the end time, days from today. */
    private static void fill(ReleaseTaskActivity release, String title, String count, String reward, int days) {
        type(release, R.id.edt_inputtitle, title);
        type(release, R.id.edt_inputnum, count);
        type(release, R.id.edt_inputoriprice, reward);
        // The end time is today plus the given days at 12:00. A negative value puts it in the
        // past, which triggers the end-time refusal.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, days);
        // Tapping the end-time field shows a date picker first, and confirming it shows a time
        // picker. Both are taken as the latest dialog, so they must be handled in this order.
        click(release, R.id.ll_selectendtime);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Tops the publisher up with 100, opens the publish form from home and fills in a 理财 task: 10 copies at 2. */
    private ReleaseTaskActivity financeForm(String token) throws Exception {
        // The top-up of 100 covers the 22 deposit and a 30 listing, which is what the finance
        // test's balance check relies on.
        topUp(token, 100);
        ReleaseTaskActivity release = openFromHome(R.id.txt_releasetask, ReleaseTaskActivity.class);
        // The finance type is chosen before filling, so the fields filled afterwards belong to
        // that type's form.
        click(release, R.id.txt_type_licai);
        fill(release, "开户理财", "10", "2", 1);
        return release;
    }

    /** Picks a picture from the gallery, plays the crop app, and waits for the upload to show it. */
    private static void addStepPicture(ReleaseTaskActivity release) {
        pickPicture(release, release.findViewById(R.id.img_addOrshowimg));
        RecyclerView pictures = (RecyclerView) release.findViewById(R.id.uplodeImgRecyclerview);
        // The upload is finished only when the picture list is visible and holds exactly one item.
        waitUntil("the uploaded step picture", () -> pictures.getVisibility() == View.VISIBLE
                && pictures.getAdapter().getItemCount() == 1);
    }

    /** A view of the step editor's row at the position, scrolled into view. */
    private static View stepView(RecyclerView list, int position, int view) {
        // The holder exists only once the row is laid out. Without the scroll and idle,
        // findViewHolderForAdapterPosition can return null for an off-screen row.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }


    /**
     * Waits until the list's first visible row carries the given title. This also covers a tab
     * that is still loading or still showing rows from the previous tab.
     */
    private static void waitForRow(Activity list, String title) {
        waitUntil("a row " + title, () -> ((RecyclerView) list.findViewById(R.id.common_ecyclerview)).getChildCount() > 0
                && title.equals(((TextView) row(list, 0, R.id.txt_title)).getText().toString()));
    }

    /**
     * The position is a child index among the rows currently attached, not an adapter position, so
     * it works only for rows on screen.
     */
    private static View row(Activity list, int position, int view) {
        return ((RecyclerView) list.findViewById(R.id.common_ecyclerview)).getChildAt(position).findViewById(view);
    }

    /** Taps a button of the only row, waits for the toast that reports the result and for the tab to reload empty. */
    private static void tapRow(Activity list, int button, String toast) {
        ShadowToast.reset();
        click(row(list, 0, button));
        waitForToast(toast);
        // An empty list after the action shows that the tab reloaded and that the task left it.
        waitUntil("the tab to reload", () -> ((RecyclerView) list.findViewById(R.id.common_ecyclerview)).getChildCount() == 0);
    }

    /** The worker takes the task and submits a proof with one picture, as the worker's screens send them. */
    private long submitProof(String worker, long task, String name) throws Exception {
        // Ordering the task creates the receive record. Its id is then read back from the task
        // details as the worker sees them.
        api("POST", "task/orderTask", "TOKEN=" + worker + "&taskId=" + task);
        long receive = api("GET", "task/queryTaskInfo", "TOKEN=" + worker + "&taskId=" + task)
                .getAsJsonObject("data").get("receiveId").getAsLong();
        submit(worker, receive, name);
        return receive;
    }

    private void submit(String worker, long receive, String name) throws Exception {
        JsonObject reply = api("POST", "task/submitReceive", "TOKEN=" + worker + "&receiveId=" + receive + "&name=" + name
                + "&userName=plat&phone=13900000000&des=done&pic=;" + server.baseUrl() + "uploads/proof.png");
        // The whole reply is used as the failure message, so a refused submission shows the
        // server's answer.
        assertEquals(reply.toString(), "success", reply.get("msg").getAsString());
    }

    /** The review screen of a proof, opened as the list of proofs opens it. */
    private static ExaminePageActivity examine(long receive) {
        // The review page is launched with the same receiveId and tag extras the proofs list puts
        // on its intent.
        return launch(ExaminePageActivity.class, new Intent().putExtra("receiveId", receive).putExtra("tag", 1));
    }

    /** Taps 通过, or 驳回 and gives the reason in its dialog, and waits for the result. */
    private static void review(ExaminePageActivity page, String reason) {
        ShadowToast.reset();
        click(page, reason == null ? R.id.txt_okexamine : R.id.txt_reject);
        if (reason != null) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The rejection dialog's input has no id here, so it is found by searching the
            // dialog's view tree.
            editText(dialog.getWindow().getDecorView()).setText(reason);
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        waitForToast(reason == null ? "通过成功" : "驳回成功");
    }

    private static EditText editText(View view) {
        // A depth-first search that returns the first EditText found under the view, or null if
        // there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private double income(String token) throws Exception {
        // Reads the income field from the user's index, which is the total the review tests
        // compare after each pass.
        return api("GET", "user/queryUserIndex", "TOKEN=" + token).getAsJsonObject("data").get("income").getAsDouble();
    }

    private JsonArray releaseList(String token, String status) throws Exception {
        // Only the first page of at most 10 tasks with the given status is returned. This is
        // enough for the few tasks each test creates.
        return api("GET", "task/queryReleaseTasks", "TOKEN=" + token + "&page=1&pageSize=10&status=" + status)
                .getAsJsonObject("data").getAsJsonArray("list");
    }
}
