package cn.velvirio.pickupmoneynet.activity.task;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

    static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Lays the list out as a tall screen would, and counts its rows (-1 before any answer). */
    static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getAdapter() == null ? -1 : list.getChildCount();
    }

    static View row(RecyclerView list, int i) {
        rows(list);
        return list.getChildAt(i);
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

    /** Waits for the task (its incomes) and the user's member type (the button's label) to show. */
    static TaskDetailActivity loaded(TaskDetailActivity detail) {
        waitUntil("task detail", () -> !text(detail, R.id.txt_icomP).isEmpty()
                && !"报名".equals(text(detail, R.id.txt_declaration)));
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
