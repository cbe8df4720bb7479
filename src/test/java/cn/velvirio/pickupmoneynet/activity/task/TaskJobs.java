package cn.velvirio.pickupmoneynet.activity.task;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.TaskDetailActivity;
import cn.velvirio.pickupmoneynet.fragment.HeadpageFragment;

/** What the task job tests share: the main screen's pages, list rows, the detail of a listed task. */
abstract class TaskJobs extends AppTest {

    /** A publisher with a balance for the deposits. */
    String publisher() throws Exception {
        String token = registerUser("pub", "13900000001", "secret1");
        topUp(token, 200);
        return token;
    }

    /** The worker, signed in to the app. */
    String worker() throws Exception {
        return signIn("worker", "13900000002", "secret2");
    }

    static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Opens the first task of the home list, as a tap on its row does, once its detail has loaded. */
    static TaskDetailActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = (RecyclerView) page(main, HeadpageFragment.class).findViewById(R.id.headpagerecyclerView);
        waitUntil("home list", () -> rows(home) > 0);
        click(row(home, 0).findViewById(R.id.ll_headpageitembigbox));
        return loaded(next(main, TaskDetailActivity.class));
    }

    /** Waits for the task (its incomes) and the user's member type (the button's label) to load. */
    static TaskDetailActivity loaded(TaskDetailActivity detail) {
        waitUntil("task detail", () -> !text(detail, R.id.txt_icomP).isEmpty()
                && field(detail, "userIndexVo") != null);
        return detail;
    }

    /** Takes the task as the user, as 参与任务 does, and returns the receive. */
    long take(String token, long taskId) throws Exception {
        api("POST", "task/orderTask", "TOKEN=" + token + "&taskId=" + taskId);
        return receives(token, "t").get(0).getAsJsonObject().get("receiveId").getAsLong();
    }

    /** The worker's receives of a status ("" for all), as DoSingleTaskActivity asks for them. */
    JsonArray receives(String token, String status) throws Exception {
        return api("GET", "task/queryReceiveTasks", "TOKEN=" + token + "&pageNum=1&pageSize=10&status=" + status)
                .getAsJsonObject("data").getAsJsonArray("list");
    }
}
