/*
 * Drives the worker's side after taking a task: sending proof with a picture from
 * AddMessageInfoActivity, and DoSingleTaskActivity's list of taken tasks by status tab. Tasks and
 * receives are set up through the server API (take, submitReceive, reviewReceive). The server's
 * clock is advanced so that a rejected receive fails. Results are read back through receives() and
 * queryReviewInfo. Camera and crop run through Robolectric shadows in order: permission result,
 * capture intent, its result, then crop().
 */
package cn.velvirio.pickupmoneynet.activity.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.AddMessageInfoActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.activity.mine.DoSingleTaskActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.DoSingleTaskAdapter;
import cn.velvirio.pickupmoneynet.javabean.DoSingleTaskResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-8: proof of a taken task with its pictures, and the list of taken tasks by status. */
public class SubmitProofTest extends TaskJobs {

    @Test
    public void proofWithACameraPictureFromTheDetail() throws Exception {
        String publisher = publisher();
        long taskId = publishTask(publisher, "z", "注册送礼", 10, 2);
        String worker = worker();
        take(worker, taskId);
        // openFromHome opens the first home task, here the one just taken, and clicking its
        // txt_declaration leads to the proof screen.
        TaskDetailActivity detail = openFromHome();
        click(detail, R.id.txt_declaration);
        AddMessageInfoActivity proof = next(detail, AddMessageInfoActivity.class);

        click(proof, R.id.img_addimg);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_camera));
        // The camera choice first asks for a permission. The test checks the request code and
        // grants WRITE_EXTERNAL_STORAGE in the shadow application. It then passes a granted result
        // back, after which the screen must start an image capture intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(proof).getLastRequestedPermission();
        assertEquals(0x06, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        proof.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = nextIntent(proof);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Returns RESULT_OK with a null data Intent for the capture the screen started.
        shadowOf(proof).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndUpload(proof);

        type(proof, R.id.edt_inputname, "张三");
        type(proof, R.id.edt_inputplname, "zhangsan");
        type(proof, R.id.edt_inputtel, "13900000002");
        type(proof, R.id.edt_userdesc, "已注册");
        click(proof, R.id.okcommit);
        waitForToast("报单成功");
        waitForScreen(proof, MainActivity.class);
        // After submission the receive is listed under status d. The publisher's review info must
        // hold the four typed fields and one picture, joined as "张三 zhangsan 13900000002 已注册 1".
        JsonObject sent = receives(worker, "d").get(0).getAsJsonObject();
        JsonObject review = api("GET", "task/queryReviewInfo", "TOKEN=" + publisher + "&receiveId="
                + sent.get("receiveId").getAsLong()).getAsJsonObject("data");
        assertEquals("张三 zhangsan 13900000002 已注册 1", review.get("name").getAsString() + " "
                + review.get("userName").getAsString() + " " + review.get("phone").getAsString() + " "
                + review.get("des").getAsString() + " " + review.getAsJsonArray("imageList").size());
    }

    @Test
    public void aPictureThatCannotBeSavedIsNotUploaded() throws Exception {
        worker();
        // A directory where the cropped picture is saved: the picture can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "addInfor.png").mkdirs());
        // receiveId 1 is only what the screen needs to start; nothing is submitted.
        AddMessageInfoActivity proof = launch(AddMessageInfoActivity.class, new Intent().putExtra("receiveId", 1L));
        pickPicture(proof, proof.findViewById(R.id.img_addimg));
        waitForToast("图片保存失败");
        assertEquals(0, ((GridView) proof.findViewById(R.id.verimg_gridview)).getAdapter().getCount());
    }

    @Test
    public void takenTasksByStatusDeleteAFailedOneResubmitARejectedOne() throws Exception {
        String publisher = publisher();
        long failed = publishTask(publisher, "d", "电商下单", 10, 2);
        long taken = publishTask(publisher, "z", "注册送礼", 10, 2);
        long rejected = publishTask(publisher, "t", "投票一下", 10, 2);
        String worker = worker();
        takeAndReject(publisher, worker, failed);
        // 25 × 3600 × 1000 = 90,000,000 ms, 25 hours on the server's clock, affecting only the
        // receive made before it; the other two are made after the jump.
        server.advanceClock(25 * 3600 * 1000L); // past the time to submit again: 失败
        long takenId = take(worker, taken);
        long receiveId = takeAndReject(publisher, worker, rejected);

        MainActivity main = mineTab();
        mineMenu(main, "做单任务");
        DoSingleTaskActivity mine = next(main, DoSingleTaskActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.common_ecyclerview);
        // All three receives show before any status tab is chosen.
        waitUntil("all taken tasks", () -> rows(list) == 3);

        showTab(mine, R.id.ll_noreport, "注册送礼", "报单");
        click(row(list, 0).findViewById(R.id.txt_statuOne));
        // 报单 starts the proof screen with this receive's id as receiveId; the started intent is
        // read without running it.
        assertEquals(takenId, nextIntent(mine).getLongExtra("receiveId", 0));
        click(row(list, 0).findViewById(R.id.txt_statuTwo));
        TaskDetailActivity preview = next(mine, TaskDetailActivity.class);
        waitUntil("preview", () -> "注册送礼".equals(text(preview, R.id.txt_tasktitle)));
        assertEquals("预览任务", text(preview, R.id.tvTitle));
        // The 预览任务 title and the hidden bottom box mark a detail opened only for preview.
        assertEquals(View.GONE, preview.findViewById(R.id.ll_bottombox).getVisibility());

        showTab(mine, R.id.ll_reject, "投票一下", "二次报单");
        click(row(list, 0).findViewById(R.id.txt_statuOne));
        AddMessageInfoActivity proof = next(mine, AddMessageInfoActivity.class);
        // Resubmitting a rejected receive needs only the phone here. The receive then moves to
        // 审核中, and on the server to status d, keeping its receiveId.
        type(proof, R.id.edt_inputtel, "13900000002");
        click(proof, R.id.okcommit);
        waitForToast("报单成功");
        showTab(mine, R.id.ll_examineing, "投票一下", "审核中");
        assertEquals(receiveId, receives(worker, "d").get(0).getAsJsonObject().get("receiveId").getAsLong());

        showTab(mine, R.id.ll_fail, "电商下单", "失败");
        // On a failed receive the second button deletes it, so the row goes and the worker has no
        // receive left under status s.
        click(row(list, 0).findViewById(R.id.txt_statuTwo));
        waitForToast("删除成功");
        waitUntil("failed one gone", () -> rows(list) == 0);
        assertEquals(0, receives(worker, "s").size());
    }

    /** A row that the list reuses for a row of another type and status shows the new row's views. */
    @Test
    public void aReusedRowShowsTheTermsAndBothButtons() {
        // Gson accepts the unquoted keys and single quotes. Row 0 is type z with status y; row 1
        // is type l with status d, a term of 30 and a principal of 5000.
        DoSingleTaskResponse taken = new Gson().fromJson("{list:[{title:'完成',type:'z',status:'y'},"
                + "{title:'理财体验',type:'l',status:'d',deadline:30,capital:5000}]}", DoSingleTaskResponse.class);
        DoSingleTaskAdapter adapter = new DoSingleTaskAdapter(RuntimeEnvironment.getApplication(), taken.list,
                R.layout.adapter_dosingletasklist);
        // The holder is bound to row 0 and then to row 1, so the term, the principal and the
        // second button must all end up visible.
        BaseViewHolder row = rebound(adapter, 0, 1);
        for (int id : new int[]{R.id.txt_tasktimelimit, R.id.txt_taskorimoney, R.id.txt_statuTwo}) {
            assertEquals(View.VISIBLE, row.getView(id).getVisibility());
        }
    }

    /** Takes the task, sends proof, and has the publisher reject it; returns the receive. */
    private long takeAndReject(String publisher, String worker, long taskId) throws Exception {
        // take() returns the receive of status t; the proof is only a phone number, and the
        // publisher rejects it with type 驳回 and reason 看不清.
        long receiveId = take(worker, taskId);
        api("POST", "task/submitReceive", "TOKEN=" + worker + "&receiveId=" + receiveId + "&phone=13900000002");
        api("POST", "task/reviewReceive", "TOKEN=" + publisher + "&receiveId=" + receiveId + "&type=驳回&reason=看不清");
        return receiveId;
    }

    private static void showTab(DoSingleTaskActivity mine, int tab, String title, String status) {
        click(mine, tab);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.common_ecyclerview);
        // Waits until the tab's list holds exactly one row with this title and this first-button
        // text; the status text also names the wait.
        waitUntil(status, () -> rows(list) == 1 && title.equals(rowText(list, 0, R.id.txt_tasktitle))
                && status.equals(rowText(list, 0, R.id.txt_statuOne)));
    }

    /** Plays the crop app, and waits for the screen to upload and show the picture. */
    private static void cropAndUpload(AddMessageInfoActivity proof) {
        GridView pictures = (GridView) proof.findViewById(R.id.verimg_gridview);
        // The count is taken before crop() so the wait looks for exactly one more picture.
        int before = pictures.getAdapter().getCount();
        crop(proof);
        waitUntil("picture uploaded", () -> pictures.getAdapter().getCount() == before + 1);
    }
}
