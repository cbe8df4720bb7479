/*
 * Stand-in for the app's backend server (the real one can't be had): the task side. Publishing
 * (deposit and listing fee frozen or taken from the balance), task status d/j/z/x from the
 * server's clock and the publisher's actions, the public list, search and hot keywords, detail
 * per asking user, banners from this server's settings, receives (take, cancel, delete, submit
 * proof), the publisher's review (通过 pays the worker out of the deposit, 驳回 lets the worker
 * submit again) and the lists of both sides. All state is in memory.
 */
package backend;

import backend.Accounts.User;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fen;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.yuan;

/**
 * Serves the task endpoints that routes registers on a BackendServer, keeping tasks, receives and
 * search counts in insertion-ordered maps in memory, with new ids taken as the map size plus one.
 * Task status is not stored: status works it out on each call from server.now(), the task's begin
 * and end times and its paused flag. Most handlers call refresh first, which expires receives
 * whose invalid time has passed (t becomes a, p becomes s) and hands back to the publisher's
 * overage the deposit left on ended or deleted tasks beyond incomeV for each proof still awaiting
 * review. Publishing moves deposit plus fee out of overage, and the deposit into bail; approval
 * credits the worker through Accounts at the income of their member type and takes that amount out
 * of bailLeft. Places left are numberTask minus the non-deleted receives in status t, d, p or y.
 */
final class Tasks {

    // Settings of this server.
    static final long RECEIVE_WINDOW = 24 * 3600 * 1000L; // time to submit proof after taking a task
    static final int HOT_KEYWORDS = 8;
    /** Home banners: number, title, colour of the placeholder picture. */
    static final String[][] BANNERS = {
            {"1", "新手任务 轻松赚钱", "4A90E2"},
            {"2", "邀请好友 一起赚", "F5A623"},
            {"3", "早起打卡挑战", "7ED321"}};

    static final class Task {
        long id, publisherId, timeBegin, timeEnd, incomeP, incomeG, incomeV, bailLeft, createdAt; // money in fen
        int numberTask;
        String type, title, taskUrl;
        Double capital;
        Integer deadline;
        List<Object> explain = new ArrayList<>();
        boolean paused, deleted;
    }

    static final class Receive {
        long id, taskId, userId, createdAt, invalid, submittedAt;
        String status = "t"; // t taken, d submitted, p rejected, y approved, s failed, a expired
        String name, userName, phone, des, reason;
        List<String> images = new ArrayList<>();
        boolean deleted;
    }

    private final BackendServer server;
    private final Accounts accounts;
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final Map<Long, Receive> receives = new LinkedHashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();

    Tasks(BackendServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    void routes(BackendServer s) {
        s.on("GET", "web/getBannerIndex", this::getBannerIndex);
        s.on("GET", "web/hotSearch", this::hotSearch);
        s.on("GET", "web/search", this::search);
        s.on("GET", "task/queryTasks", this::queryTasks);
        s.onUser("POST", "task/submitTask", this::submitTask);
        s.onUser("GET", "task/queryReleaseTasks", this::queryReleaseTasks);
        s.onUser("POST", "task/stopJTask", this::stopJTask);
        s.onUser("POST", "task/doingZTask", this::doingZTask);
        s.onUser("DELETE", "task/deleteTask", this::deleteTask);
        s.onUser("GET", "task/queryTaskInfo", this::queryTaskInfo);
        s.onUser("POST", "task/orderTask", this::orderTask);
        s.onUser("DELETE", "task/deleteReceive", this::deleteReceive);
        s.onUser("PUT", "task/deleteReceive", this::deleteReceive);
        s.onUser("POST", "task/submitReceive", this::submitReceive);
        s.onUser("GET", "task/queryReceiveTasks", this::queryReceiveTasks);
        s.onUser("GET", "task/queryReviewTasks", this::queryReviewTasks);
        s.onUser("GET", "task/queryReviewList", this::queryReviewList);
        s.onUser("GET", "task/queryReviewInfo", this::queryReviewInfo);
        s.onUser("POST", "task/reviewReceive", this::reviewReceive);
    }

    // ------------------------------------------------------------------ derived state

    /** d before timeBegin, j running, z paused, x ended. */
    private String status(Task t) {
        long now = server.now();
        return now >= t.timeEnd ? "x" : t.paused ? "z" : now < t.timeBegin ? "d" : "j";
    }

    /** Places left: every receive still holding one (taken, submitted, rejected, approved). */
    private int remaining(Task t) {
        int used = 0;
        for (Receive rc : receives.values()) {
            if (rc.taskId == t.id && !rc.deleted && "tdpy".contains(rc.status)) {
                used++;
            }
        }
        return t.numberTask - used;
    }

    /**
     * Applies the clock: receives past their report deadline expire (t→a, p→s); a task that ended or
     * was deleted gives its deposit back, except what pending proofs may still be paid.
     */
    private void refresh() {
        long now = server.now();
        for (Receive rc : receives.values()) {
            if (!rc.deleted && now > rc.invalid && rc.status.equals("t")) {
                rc.status = "a";
            } else if (!rc.deleted && now > rc.invalid && rc.status.equals("p")) {
                rc.status = "s";
            }
        }
        for (Task t : tasks.values()) {
            if (t.deleted || now >= t.timeEnd) {
                long owed = 0;
                for (Receive rc : receives.values()) {
                    if (rc.taskId == t.id && !rc.deleted && rc.status.equals("d")) {
                        owed += t.incomeV;
                    }
                }
                long back = t.bailLeft - owed;
                if (back > 0) {
                    User u = accounts.users.get(t.publisherId);
                    t.bailLeft -= back;
                    u.bail -= back;
                    u.overage += back;
                }
            }
        }
    }

    private Task ownTask(Req r, User u) {
        Task t = tasks.get(r.l("taskId"));
        return t != null && !t.deleted && t.publisherId == u.id ? t : null;
    }

    private Receive ownReceive(Req r, User u) {
        Receive rc = receives.get(r.l("receiveId"));
        return rc != null && !rc.deleted && rc.userId == u.id ? rc : null;
    }

    /** A list row; the same keys serve HpAndTaskMainPageTask, DoSingleTaskResponse and PushSheetBean. */
    private Map<String, Object> row(Task t, String status, long receiveId) {
        User publisher = accounts.users.get(t.publisherId);
        return obj("taskId", t.id, "receiveId", receiveId, "title", t.title, "type", t.type, "status", status,
                "number", remaining(t), "name", publisher.name,
                "deadline", t.deadline == null ? 0 : t.deadline, "capital", t.capital == null ? 0.0 : t.capital,
                "income_p", yuan(t.incomeP), "income_g", yuan(t.incomeG), "income_v", yuan(t.incomeV));
    }

    /** Running tasks, newest first: status j with places left. */
    private List<Task> running() {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (!t.deleted && status(t).equals("j") && remaining(t) > 0) {
                list.add(0, t);
            }
        }
        return list;
    }

    /** [approved receives, receives ever submitted] of a worker, for the income page. */
    int[] receiveCounts(long userId) {
        int[] counts = new int[2];
        for (Receive rc : receives.values()) {
            if (rc.userId == userId) {
                counts[0] += rc.status.equals("y") ? 1 : 0;
                counts[1] += rc.submittedAt > 0 ? 1 : 0;
            }
        }
        return counts;
    }

    /** Banner number → {number, title, colour}, for the server's own placeholder pictures. */
    String[] banner(String no) {
        for (String[] b : BANNERS) {
            if (b[0].equals(no)) {
                return b;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ home, list, search

    private Reply getBannerIndex(Req r) {
        List<Object> list = new ArrayList<>();
        for (String[] b : BANNERS) {
            String image = server.baseUrl() + "static/banner-" + b[0] + ".png";
            list.add(obj("no", Integer.valueOf(b[0]), "imageUrl", image,
                    "jumpUrl", server.baseUrl() + "static/banner-" + b[0] + ".html", "previewUrl", image));
        }
        return Reply.ok(list);
    }

    /** The most searched keywords. */
    private Reply hotSearch(Req r) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(searches.entrySet());
        Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < entries.size() && i < HOT_KEYWORDS; i++) {
            words.add(entries.get(i).getKey());
        }
        return Reply.ok(words);
    }

    private Reply search(Req r) {
        refresh();
        String typed = r.p("keyword"), keyword = typed.toLowerCase();
        if (!typed.isEmpty()) {
            Integer n = searches.get(typed);
            searches.put(typed, n == null ? 1 : n + 1);
        }
        List<Object> rows = new ArrayList<>();
        for (Task t : running()) {
            String publisher = String.valueOf(accounts.users.get(t.publisherId).name).toLowerCase();
            if (t.title.toLowerCase().contains(keyword) || publisher.contains(keyword)) {
                rows.add(row(t, "j", 0));
            }
        }
        return Reply.ok(page(rows, r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    /** The public list: type "j" (精选) is every type. No TOKEN needed. */
    private Reply queryTasks(Req r) {
        refresh();
        String type = r.p("type");
        List<Object> rows = new ArrayList<>();
        for (Task t : running()) {
            if (type.isEmpty() || type.equals("j") || type.equals(t.type)) {
                rows.add(row(t, "j", 0));
            }
        }
        return Reply.ok(page(rows, r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    // ------------------------------------------------------------------ publisher

    private Reply submitTask(Req r, User u) {
        refresh();
        JsonObject j = r.json == null ? new JsonObject() : r.json;
        long now = server.now();
        String type = text(j, "taskType"), title = text(j, "taskTitle");
        long begin = (long) number(j, "timeBegin", now), end = (long) number(j, "timeEnd", 0);
        int count = (int) number(j, "numberTask", 0);
        long p = fen(number(j, "incomeP", 0));
        if (type.length() != 1 || !"ztdlq".contains(type)) {
            return Reply.fail("任务类型不正确");
        }
        if (title.isEmpty()) {
            return Reply.fail("标题不能为空");
        }
        if (end <= begin || end <= now) {
            return Reply.fail("结束时间不正确");
        }
        if (count <= 0) {
            return Reply.fail("任务数量不正确");
        }
        if (p <= 0) {
            return Reply.fail("任务单价不正确");
        }
        long bail = fen(number(j, "taskBail", yuan(Math.round(count * p * 1.1))));
        long fee = fen(number(j, "durationChosen", 0));
        if (bail < 0 || fee < 0) {
            return Reply.fail("保证金不正确");
        }
        if (u.overage < bail + fee) {
            return Reply.fail("余额不足");
        }
        u.overage -= bail + fee;
        u.bail += bail;
        Task t = new Task();
        t.id = tasks.size() + 1;
        t.publisherId = u.id;
        t.type = type;
        t.title = title;
        t.taskUrl = text(j, "taskUrl");
        t.timeBegin = begin;
        t.timeEnd = end;
        t.numberTask = count;
        t.incomeP = p;
        t.incomeG = fen(number(j, "incomeG", yuan(Math.round(p * 1.1))));
        t.incomeV = fen(number(j, "incomeV", yuan(Math.round(p * 1.2))));
        t.bailLeft = bail;
        t.createdAt = now;
        if (type.equals("l")) {
            t.capital = number(j, "investCapital", 0);
            t.deadline = (int) number(j, "investDeadline", 0);
        }
        if (j.get("explain") instanceof JsonArray) {
            for (JsonElement step : j.getAsJsonArray("explain")) {
                if (step.isJsonObject()) {
                    t.explain.add(obj("content", text(step.getAsJsonObject(), "content"),
                            "image", text(step.getAsJsonObject(), "image")));
                }
            }
        }
        tasks.put(t.id, t);
        return Reply.ok(null);
    }

    private Reply queryReleaseTasks(Req r, User u) {
        refresh();
        String status = r.p("status");
        List<Object> rows = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.publisherId == u.id && !t.deleted && (status.isEmpty() || status.equals(status(t)))) {
                rows.add(0, row(t, status(t), 0));
            }
        }
        return Reply.ok(page(rows, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Reply stopJTask(Req r, User u) {
        Task t = ownTask(r, u);
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        if (!status(t).equals("j")) {
            return Reply.fail("任务不是进行中");
        }
        t.paused = true;
        return Reply.ok(null);
    }

    private Reply doingZTask(Req r, User u) {
        Task t = ownTask(r, u);
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        if (status(t).equals("x")) {
            return Reply.fail("任务已过期");
        }
        if (!t.paused) {
            return Reply.fail("任务不是暂停状态");
        }
        t.paused = false;
        return Reply.ok(null);
    }

    private Reply deleteTask(Req r, User u) {
        refresh();
        Task t = ownTask(r, u);
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        if (status(t).equals("j") || status(t).equals("z")) {
            return Reply.fail("进行中的任务不能删除");
        }
        for (Receive rc : receives.values()) {
            if (rc.taskId == t.id && !rc.deleted && rc.status.equals("d")) {
                return Reply.fail("还有待审核的报单，不能删除");
            }
        }
        t.deleted = true;
        refresh();
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ worker

    /** Detail for the asking user: joined while their latest receive is taken or rejected (may resubmit). */
    private Reply queryTaskInfo(Req r, User u) {
        refresh();
        Task t = tasks.get(r.l("taskId"));
        if (t == null || t.deleted) {
            return Reply.ok(null);
        }
        Receive mine = null;
        for (Receive rc : receives.values()) {
            if (rc.taskId == t.id && rc.userId == u.id && !rc.deleted) {
                mine = rc;
            }
        }
        boolean joined = mine != null && (mine.status.equals("t") || mine.status.equals("p"));
        double capital = t.capital == null ? 0 : t.capital;
        int deadline = t.deadline == null ? 0 : t.deadline;
        return Reply.ok(obj("taskId", t.id, "title", t.title, "name", accounts.users.get(t.publisherId).name,
                "type", t.type, "status", status(t), "number", remaining(t), "isJoin", joined,
                "receiveId", joined ? mine.id : 0, "invalid", joined ? mine.invalid : 0,
                "capital", capital, "deadline", deadline, "investCapital", capital, "investDeadline", deadline,
                "incomeP", yuan(t.incomeP), "incomeG", yuan(t.incomeG), "incomeV", yuan(t.incomeV),
                "income_p", yuan(t.incomeP), "income_g", yuan(t.incomeG), "income_v", yuan(t.incomeV),
                "timeBegin", t.timeBegin, "timeEnd", t.timeEnd, "explain", t.explain));
    }

    /** Takes a place: one receive per user and task, while places remain. */
    private Reply orderTask(Req r, User u) {
        refresh();
        Task t = tasks.get(r.l("taskId"));
        if (t == null || t.deleted) {
            return Reply.fail("任务不存在");
        }
        if (!status(t).equals("j")) {
            return Reply.fail("任务未在进行中");
        }
        if (t.publisherId == u.id) {
            return Reply.fail("不能参与自己发布的任务");
        }
        for (Receive rc : receives.values()) {
            if (rc.taskId == t.id && rc.userId == u.id && !rc.deleted) {
                return Reply.fail("您已参与过该任务");
            }
        }
        if (remaining(t) <= 0) {
            return Reply.fail("任务名额已满");
        }
        Receive rc = new Receive();
        rc.id = receives.size() + 1;
        rc.taskId = t.id;
        rc.userId = u.id;
        rc.createdAt = server.now();
        rc.invalid = Math.min(t.timeEnd, rc.createdAt + RECEIVE_WINDOW);
        receives.put(rc.id, rc);
        return Reply.ok(null);
    }

    /** Cancel (DELETE, from the detail) or delete (PUT, from the list); the place is freed. */
    private Reply deleteReceive(Req r, User u) {
        refresh();
        Receive rc = ownReceive(r, u);
        if (rc == null) {
            return Reply.fail("报单不存在");
        }
        if (rc.status.equals("d")) {
            return Reply.fail("审核中不可删除");
        }
        if (rc.status.equals("y")) {
            return Reply.fail("已完成的报单不可删除");
        }
        rc.deleted = true;
        return Reply.ok(null);
    }

    private Reply submitReceive(Req r, User u) {
        refresh();
        Receive rc = ownReceive(r, u);
        if (rc == null) {
            return Reply.fail("报单不存在");
        }
        if (rc.status.equals("a") || rc.status.equals("s")) {
            return Reply.fail("报单时间已截止");
        }
        if (!rc.status.equals("t") && !rc.status.equals("p")) {
            return Reply.fail("当前状态不可报单");
        }
        rc.name = r.p("name");
        rc.userName = r.p("userName");
        rc.phone = r.p("phone");
        rc.des = r.p("des");
        rc.images.clear();
        for (String url : r.p("pic").split(";")) {
            if (!url.trim().isEmpty()) {
                rc.images.add(url.trim());
            }
        }
        rc.status = "d";
        rc.submittedAt = server.now();
        return Reply.ok(null);
    }

    private Reply queryReceiveTasks(Req r, User u) {
        refresh();
        String status = r.p("status");
        List<Object> rows = new ArrayList<>();
        for (Receive rc : receives.values()) {
            if (rc.userId == u.id && !rc.deleted && (status.isEmpty() || status.equals(rc.status))) {
                rows.add(0, row(tasks.get(rc.taskId), rc.status, rc.id));
            }
        }
        return Reply.ok(page(rows, r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    // ------------------------------------------------------------------ review (publisher)

    /** The publisher's tasks that have proofs; a row's status is a receive status (d before y before p before s). */
    private Reply queryReviewTasks(Req r, User u) {
        refresh();
        String wanted = r.p("status");
        List<Object> rows = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.publisherId != u.id || t.deleted) {
                continue;
            }
            String shown = null;
            for (Receive rc : receives.values()) {
                if (rc.taskId != t.id || rc.deleted || rc.submittedAt == 0) {
                    continue;
                }
                if (wanted.isEmpty() ? shown == null || "dyps".indexOf(rc.status) < "dyps".indexOf(shown)
                        : wanted.equals(rc.status)) {
                    shown = rc.status;
                }
            }
            if (shown != null) {
                rows.add(0, row(t, shown, 0));
            }
        }
        return Reply.ok(page(rows, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Reply queryReviewList(Req r, User u) {
        refresh();
        Task t = tasks.get(r.l("taskId"));
        String status = r.p("status");
        List<Object> rows = new ArrayList<>();
        for (Receive rc : receives.values()) {
            if (t != null && t.publisherId == u.id && rc.taskId == t.id && !rc.deleted && rc.submittedAt > 0
                    && (status.isEmpty() || status.equals(rc.status))) {
                rows.add(obj("receiveId", rc.id, "taskId", t.id, "title", t.title, "name", rc.name,
                        "phone", rc.phone, "status", rc.status));
            }
        }
        return Reply.ok(page(rows, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Receive reviewable(Req r, User u) {
        Receive rc = receives.get(r.l("receiveId"));
        return rc != null && !rc.deleted && tasks.get(rc.taskId).publisherId == u.id ? rc : null;
    }

    private Reply queryReviewInfo(Req r, User u) {
        refresh();
        Receive rc = reviewable(r, u);
        if (rc == null) {
            return Reply.fail("报单不存在");
        }
        return Reply.ok(obj("receiveId", rc.id, "status", rc.status, "name", rc.name, "userName", rc.userName,
                "phone", rc.phone, "des", rc.des, "image", rc.images.isEmpty() ? "" : rc.images.get(0),
                "imageList", rc.images));
    }

    /** 通过 pays the worker the income of their member type out of the deposit; 驳回 lets them submit again. */
    private Reply reviewReceive(Req r, User u) {
        refresh();
        Receive rc = reviewable(r, u);
        if (rc == null) {
            return Reply.fail("报单不存在");
        }
        if (!rc.status.equals("d")) {
            return Reply.fail("该报单不在待审核状态");
        }
        Task t = tasks.get(rc.taskId);
        if (r.p("type").equals("通过")) {
            User worker = accounts.users.get(rc.userId);
            String member = accounts.memberType(worker);
            long reward = member.equals("v") ? t.incomeV : member.equals("g") ? t.incomeG : t.incomeP;
            accounts.credit(worker, reward, "任务收益：" + t.title, "task");
            long fromBail = Math.min(reward, t.bailLeft);
            t.bailLeft -= fromBail;
            u.bail -= fromBail;
            rc.status = "y";
        } else if (r.p("type").equals("驳回")) {
            rc.status = "p";
            rc.reason = r.p("reason");
            rc.invalid = Math.min(t.timeEnd, server.now() + RECEIVE_WINDOW);
        } else {
            return Reply.fail("参数错误");
        }
        refresh();
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ JSON body helpers

    private static String text(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static double number(JsonObject j, String key, double absent) {
        try {
            return Double.parseDouble(text(j, key));
        } catch (NumberFormatException e) {
            return absent;
        }
    }
}
