/*
 * Stand-in for the app's backend server (the real one can't be had): the accounts side. Users,
 * SMS codes (the SMS gateway stand-in prints each code to System.out and keeps it for tests),
 * register with invitation code, the logins (password, code, reset, WeChat code, QQ openid, which
 * map to a user created on first use), tokens, profile, phone / ID card / Alipay verification,
 * membership, balance and frozen deposit, income ledger, invited friends, recharge orders (the
 * WeChat Pay stand-in answers unpaid; only its payment notification, called by tests, credits),
 * Alipay withdrawals, the morning clock-in and feedback. All state is in memory.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fen;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.yuan;

final class Accounts {

    static final long DAY = 24 * 3600 * 1000L;
    // Settings of this server.
    static final long CODE_LIFE = 10 * 60 * 1000L;
    static final long PRICE_G = 3000, PRICE_V = 30000; // fen: 30 and 300 yuan, the thresholds of UpgradeMemActivity
    static final int MEMBERSHIP_DAYS = 30;
    static final int JOIN_FROM_HOUR = 8, CHECK_FROM_HOUR = 5, CHECK_TO_HOUR = 8; // morning clock-in windows
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"; // the id the app registers with the WeChat SDK

    static final class User {
        long id;
        String phone, passwordHash, name, pic, invitation, wxCode, qqOpenid;
        String memberType = "p";
        long memberUntil, overage, bail, income, createdAt; // money in fen
        Long inviterId;
        boolean phoneChecked, cardChecked, alipayChecked;
        String cardName, cardId, alipayAccount, alipayName;
    }

    static final class Code {
        String code;
        long expiresAt;
    }

    static final class Income {
        long userId, fen, time;
        String des, type;
    }

    static final class Order {
        String id;
        long userId, fen, time;
        String code, ip;
        boolean paid;
    }

    static final class Withdrawal {
        long userId, fen, time;
        String channel, ip, status;
    }

    static final class Feedback {
        long userId, time;
        String content, pic, phone;
    }

    /** The clock-in of day D: join on D from 08:00, check in on D+1 from 05:00 to 08:00. */
    static final class Event {
        long id, beginJoin, endJoin, beginDate, endDate, pool;
        boolean settled;
        final List<Joined> joined = new ArrayList<>();
    }

    static final class Joined {
        long userId, stake, time, income;
        String punch = "D"; // D joined, J checked in (settling), Y won, N missed
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Income> ledger = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<Long, Event> events = new LinkedHashMap<>();
    private final String mchId;

    Accounts(BackendServer server) {
        this.server = server;
        mchId = "1" + digits(9);
    }

    void routes(BackendServer s) {
        s.on("GET", "user/getCodeForLoginByCode", r -> sendCode(r, "login"));
        s.on("GET", "user/getCodeForResetPassword", r -> sendCode(r, "reset"));
        s.on("GET", "user/getCodeForOthers", r -> sendCode(r, "others"));
        s.on("POST", "user/loginByRegister", this::register);
        s.on("POST", "user/loginByPassword", this::loginByPassword);
        s.on("POST", "user/loginByCode", this::loginByCode);
        s.on("POST", "user/loginByResetPassword", this::loginByResetPassword);
        s.on("POST", "user/loginByWeChat", r -> loginBy(r.p("code"), true));
        s.on("POST", "user/login_by_qq", r -> loginBy(r.p("openid"), false));
        s.onUser("POST", "user/resetPassword", this::resetPassword);
        s.onUser("GET", "user/queryUserIndex", this::queryUserIndex);
        s.onUser("POST", "user/updateNicknameAndPic", this::updateNicknameAndPic);
        s.onUser("GET", "user/queryUserCheck", this::queryUserCheck);
        s.onUser("GET", "user/cardCheckInfo", this::cardCheckInfo);
        s.onUser("POST", "user/checkCard", this::checkCard);
        s.onUser("GET", "user/alipayCheckInfo", this::alipayCheckInfo);
        s.onUser("POST", "user/checkAlipay", this::checkAlipay);
        s.onUser("GET", "user/phoneCheckInfo", this::phoneCheckInfo);
        s.onUser("POST", "user/checkPhone", this::checkPhone);
        s.onUser("GET", "user/queryOverage", this::queryOverage);
        s.onUser("GET", "user/queryMyIncome", this::queryMyIncome);
        s.onUser("GET", "user/queryMyInvited", this::queryMyInvited);
        s.onUser("POST", "transaction/rechargeMembership", this::rechargeMembership);
        s.onUser("POST", "transaction/rechargeUnifiedorder", this::rechargeUnifiedorder);
        s.onUser("POST", "transaction/alipayWithdraw", this::alipayWithdraw);
        s.onUser("POST", "transaction/wechatWithdraw", (r, u) -> Reply.fail("提现到微信暂不可用"));
        s.onUser("GET", "other/queryInvitation", this::queryInvitation);
        s.onUser("GET", "other/getInvitationPic", this::getInvitationPic);
        s.onUser("GET", "other/queryTodayEvent", this::queryTodayEvent);
        s.onUser("POST", "other/joinEvent", this::joinEvent);
        s.onUser("GET", "other/queryMyRecord", this::queryMyRecord);
        s.onUser("POST", "other/feedback", this::feedback);
    }

    // ------------------------------------------------------------------ users and tokens

    /** The user of the request's TOKEN, or null (the route then answers "0011"). */
    User user(Req r) {
        Long id = tokens.get(r.p("TOKEN"));
        return id == null ? null : users.get(id);
    }

    private String newToken(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return token;
    }

    private User newUser(String phone, String name, String password) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.phone = phone;
        u.name = name;
        u.passwordHash = password == null ? null : hash(password);
        u.createdAt = server.now();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            u.invitation = sb.toString();
        } while (byInvitation(u.invitation) != null);
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User byInvitation(String code) {
        for (User u : users.values()) {
            if (code.equalsIgnoreCase(u.invitation)) {
                return u;
            }
        }
        return null;
    }

    /** The member type in force: "g"/"v" fall back to "p" once the membership has run out. */
    String memberType(User u) {
        return !u.memberType.equals("p") && server.now() < u.memberUntil ? u.memberType : "p";
    }

    /** Adds earnings to the balance and the income ledger. */
    void credit(User u, long fen, String des, String type) {
        u.overage += fen;
        u.income += fen;
        Income row = new Income();
        row.userId = u.id;
        row.fen = fen;
        row.des = des;
        row.type = type;
        row.time = server.now();
        ledger.add(row);
    }

    // ------------------------------------------------------------------ SMS codes and logins

    private Reply sendCode(Req r, String purpose) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        Code code = new Code();
        code.code = digits(6);
        code.expiresAt = server.now() + CODE_LIFE;
        codes.put(phone + "/" + purpose, code);
        lastCodes.put(phone, code.code);
        System.out.println("[sms] to " + phone + " (" + purpose + "): 您的验证码是" + code.code + "，10分钟内有效");
        return Reply.ok(null);
    }

    /** Checks and uses up the code sent to this phone for this purpose. */
    private boolean takeCode(String phone, String purpose, String given) {
        Code code = codes.get(phone + "/" + purpose);
        if (code == null || server.now() > code.expiresAt || !code.code.equals(given)) {
            return false;
        }
        codes.remove(phone + "/" + purpose);
        return true;
    }

    String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    private Reply register(Req r) {
        String name = r.p("name"), phone = r.p("phone"), password = r.p("password"), invite = r.p("code_invitation");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        if (name.isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        if (password.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (byPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        User inviter = invite.isEmpty() ? null : byInvitation(invite);
        if (!invite.isEmpty() && inviter == null) {
            return Reply.fail("邀请码不存在");
        }
        if (!takeCode(phone, "others", r.p("code"))) {
            return Reply.fail("验证码错误");
        }
        User u = newUser(phone, name, password);
        u.inviterId = inviter == null ? null : inviter.id;
        return Reply.ok(newToken(u));
    }

    private Reply loginByPassword(Req r) {
        User u = byPhone(r.p("phone"));
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(r.p("password")))) {
            return Reply.fail("手机号或密码错误");
        }
        return Reply.ok(newToken(u));
    }

    private Reply loginByCode(Req r) {
        User u = byPhone(r.p("phone"));
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!takeCode(u.phone, "login", r.p("code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok(newToken(u));
    }

    private Reply loginByResetPassword(Req r) {
        User u = byPhone(r.p("phone"));
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (r.p("password").isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        if (!takeCode(u.phone, "reset", r.p("code"))) {
            return Reply.fail("验证码错误");
        }
        u.passwordHash = hash(r.p("password"));
        return Reply.ok(newToken(u));
    }

    /** WeChat code / QQ openid: the sign-in hosts are not rebuilt, so the value itself names the user. */
    private Reply loginBy(String key, boolean wechat) {
        if (key.isEmpty()) {
            return Reply.fail(wechat ? "微信授权失败" : "QQ授权失败");
        }
        for (User u : users.values()) {
            // A real WeChat sign-in code is single-use and changes with each sign-in, so the
            // public service needs it exchanged before it can name a user. Here the code is
            // compared as it stands: the same code finds the same user again, and a new code makes
            // a new user.
            if (key.equals(wechat ? u.wxCode : u.qqOpenid)) {
                return Reply.ok(newToken(u));
            }
        }
        User u = newUser(null, null, null);
        u.name = (wechat ? "微信用户" : "QQ用户") + u.id;
        if (wechat) {
            u.wxCode = key;
        } else {
            u.qqOpenid = key;
        }
        return Reply.ok(newToken(u));
    }

    private Reply resetPassword(Req r, User u) {
        if (u.passwordHash != null && !u.passwordHash.equals(hash(r.p("opassword")))) {
            return Reply.fail("原密码错误");
        }
        if (r.p("npassword").isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        u.passwordHash = hash(r.p("npassword"));
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ profile and verification

    private Reply queryUserIndex(Req r, User u) {
        String type = memberType(u);
        int day = type.equals("p") ? 0 : (int) ((u.memberUntil - server.now() + DAY - 1) / DAY);
        return Reply.ok(obj("id", u.id, "name", u.name, "pic", u.pic, "memberType", type, "day", day,
                "overage", yuan(u.overage), "income", yuan(u.income), "hasWechat", u.wxCode != null));
    }

    private Reply updateNicknameAndPic(Req r, User u) {
        if (r.p("name").isEmpty() && r.p("url").isEmpty()) {
            return Reply.fail("没有要修改的内容");
        }
        if (!r.p("name").isEmpty()) {
            u.name = r.p("name");
        }
        if (!r.p("url").isEmpty()) {
            u.pic = r.p("url");
        }
        return Reply.ok(null);
    }

    private Reply queryUserCheck(Req r, User u) {
        return Reply.ok(obj("phone", u.phoneChecked, "card", u.cardChecked, "alipay", u.alipayChecked));
    }

    private Reply cardCheckInfo(Req r, User u) {
        return Reply.ok(obj("cardName", u.cardName, "cardId", u.cardId, "isCheck", u.cardChecked));
    }

    private Reply checkCard(Req r, User u) {
        if (r.p("cardName").isEmpty() || !r.p("cardId").matches("\\d{17}[\\dXx]")) {
            return Reply.fail("身份信息不正确");
        }
        u.cardName = r.p("cardName");
        u.cardId = r.p("cardId");
        u.cardChecked = true;
        return Reply.ok(null);
    }

    private Reply alipayCheckInfo(Req r, User u) {
        return Reply.ok(obj("account", u.alipayAccount, "name", u.alipayName, "isCheck", u.alipayChecked));
    }

    private Reply checkAlipay(Req r, User u) {
        if (r.p("account").isEmpty() || r.p("name").isEmpty()) {
            return Reply.fail("请填写支付宝账号和姓名");
        }
        u.alipayAccount = r.p("account");
        u.alipayName = r.p("name");
        u.alipayChecked = true;
        return Reply.ok(null);
    }

    private Reply phoneCheckInfo(Req r, User u) {
        return Reply.ok(obj("phone", u.phone, "isCheck", u.phoneChecked));
    }

    private Reply checkPhone(Req r, User u) {
        String phone = r.p("phone");
        User owner = byPhone(phone);
        if (owner != null && owner != u) {
            return Reply.fail("该手机号已被其他账号使用");
        }
        if (!takeCode(phone, "others", r.p("code"))) {
            return Reply.fail("验证码错误");
        }
        u.phone = phone;
        u.phoneChecked = true;
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ money

    private Reply queryOverage(Req r, User u) {
        return Reply.ok(obj("overage", yuan(u.overage), "bail", yuan(u.bail)));
    }

    private Reply queryMyIncome(Req r, User u) {
        List<Object> rows = new ArrayList<>();
        for (Income in : ledger) {
            if (in.userId == u.id) {
                rows.add(0, obj("income", yuan(in.fen), "des", in.des, "time", in.time, "type", in.type));
            }
        }
        int[] counts = server.tasks.receiveCounts(u.id);
        return Reply.ok(obj("number_task", counts[0], "number_receive", counts[1], "income", u.income / 100,
                "list", page(rows, 1, Math.max(rows.size(), 10))));
    }

    private Reply queryMyInvited(Req r, User u) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> rows = new ArrayList<>();
        String image = null;
        for (User f : users.values()) {
            if (f.inviterId != null && f.inviterId == u.id) {
                image = image == null ? f.pic : image;
                rows.add(obj("userId", f.id, "userName", f.name, "phone", f.phone == null ? "" : f.phone,
                        "date", day.format(new Date(f.createdAt)), "time", f.createdAt, "image", f.pic));
            }
        }
        return Reply.ok(obj("image", image, "number", rows.size(), "income", 0.0,
                "list", page(rows, 1, Math.max(rows.size(), 10))));
    }

    private Reply rechargeMembership(Req r, User u) {
        String type = r.p("type");
        if (!type.equals("g") && !type.equals("v")) {
            return Reply.fail("会员类型不正确");
        }
        long price = type.equals("g") ? PRICE_G : PRICE_V;
        if (u.overage < price) {
            return Reply.fail("余额不足");
        }
        u.overage -= price;
        long from = memberType(u).equals(type) ? u.memberUntil : server.now();
        u.memberType = type;
        u.memberUntil = from + MEMBERSHIP_DAYS * DAY;
        return Reply.ok(null);
    }

    /** WeChat Pay stand-in: a new unpaid order and its prepay fields; nothing is credited here. */
    private Reply rechargeUnifiedorder(Req r, User u) {
        long amount;
        try {
            amount = fen(Double.parseDouble(r.p("amount")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Reply.fail("充值金额不正确");
        }
        Order o = new Order();
        o.id = "wx" + hex(14);
        o.userId = u.id;
        o.fen = amount;
        o.code = r.p("code");
        o.ip = r.p("ip");
        o.time = server.now();
        orders.put(o.id, o);
        String nonce = hex(16), timeStamp = String.valueOf(o.time / 1000), pkg = "prepay_id=" + o.id;
        // In WeChat Pay, the key appended after "&key=" for signing is the merchant's own API key.
        // The merchant number sent as mch_id is a different value. This stub uses its random mchId
        // for both.
        String sign = md5("appId=" + WECHAT_APP_ID + "&nonceStr=" + nonce + "&package=" + pkg + "&signType=MD5&timeStamp="
                + timeStamp + "&key=" + mchId).toUpperCase();
        return Reply.ok(obj("appId", WECHAT_APP_ID, "mch_id", mchId, "nonceStr", nonce, "timeStamp", timeStamp,
                "packages", pkg, "signType", "MD5", "paySign", sign));
    }

    boolean notifyOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        users.get(o.userId).overage += o.fen;
        return true;
    }

    List<String> unpaidOrders(String token) {
        Long id = tokens.get(token);
        List<String> ids = new ArrayList<>();
        for (Order o : orders.values()) {
            if (id != null && o.userId == id && !o.paid) {
                ids.add(o.id);
            }
        }
        return ids;
    }

    /** The payout host is not rebuilt: the withdrawal is recorded and taken from the balance. */
    private Reply alipayWithdraw(Req r, User u) {
        long amount;
        try {
            amount = fen(Double.parseDouble(r.p("amount")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Reply.fail("提现金额不正确");
        }
        if (!u.alipayChecked) {
            return Reply.fail("请先完成支付宝认证");
        }
        if (amount > u.overage) {
            return Reply.fail("余额不足");
        }
        u.overage -= amount;
        Withdrawal w = new Withdrawal();
        w.userId = u.id;
        w.fen = amount;
        w.channel = "alipay";
        w.ip = r.p("ip");
        w.time = server.now();
        w.status = "applied";
        withdrawals.add(w);
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ invitation, feedback

    private Reply queryInvitation(Req r, User u) {
        return Reply.ok(obj("name", u.name, "invitation", u.invitation,
                "codeUrl", server.baseUrl() + "static/qr-" + u.invitation + ".png", "imageUrl", u.pic));
    }

    private Reply getInvitationPic(Req r, User u) {
        return Reply.ok(server.baseUrl() + "static/poster-" + u.invitation + ".png");
    }

    private Reply feedback(Req r, User u) {
        if (r.p("content").isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        }
        Feedback f = new Feedback();
        f.userId = u.id;
        f.content = r.p("content");
        f.pic = r.p("pic");
        f.phone = r.p("phone");
        f.time = server.now();
        feedbacks.add(f);
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ morning clock-in

    /** Today's event, or yesterday's while its check-in morning is not over. */
    private Event currentEvent() {
        long now = server.now();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar eightToday = (Calendar) day.clone();
        eightToday.set(Calendar.HOUR_OF_DAY, JOIN_FROM_HOUR);
        if (now < eightToday.getTimeInMillis()) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        long id = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        Event e = events.get(id);
        if (e == null) {
            e = new Event();
            e.id = id;
            Calendar c = (Calendar) day.clone();
            c.set(Calendar.HOUR_OF_DAY, JOIN_FROM_HOUR);
            e.beginJoin = c.getTimeInMillis();
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            e.endJoin = c.getTimeInMillis() - 1;
            c.set(Calendar.HOUR_OF_DAY, CHECK_FROM_HOUR);
            e.beginDate = c.getTimeInMillis();
            c.set(Calendar.HOUR_OF_DAY, CHECK_TO_HOUR);
            e.endDate = c.getTimeInMillis();
            events.put(id, e);
        }
        return e;
    }

    /** After the check-in window the pool is split equally among those who checked in. */
    private void settleEvents() {
        for (Event e : events.values()) {
            if (e.settled || server.now() < e.endDate) {
                continue;
            }
            e.settled = true;
            List<Joined> winners = new ArrayList<>();
            for (Joined j : e.joined) {
                if (j.punch.equals("J")) {
                    winners.add(j);
                } else {
                    j.punch = "N";
                    j.income = j.stake;
                }
            }
            for (Joined j : winners) {
                j.punch = "Y";
                j.income = e.pool / winners.size();
                credit(users.get(j.userId), j.income, "早起打卡奖励", "event");
            }
        }
    }

    private Joined joinedOf(Event e, User u) {
        for (Joined j : e.joined) {
            if (j.userId == u.id) {
                return j;
            }
        }
        return null;
    }

    private Reply queryTodayEvent(Req r, User u) {
        settleEvents();
        Event e = currentEvent();
        Joined mine = joinedOf(e, u);
        List<Object> people = new ArrayList<>();
        for (Joined j : e.joined) {
            User p = users.get(j.userId);
            people.add(obj("userName", p.name, "userImage", p.pic));
        }
        return Reply.ok(obj("eventId", e.id, "number", e.joined.size(), "bonus", yuan(e.pool),
                "isJoin", mine != null, "isCheck", mine != null && (mine.punch.equals("J") || mine.punch.equals("Y")),
                "beginJoin", e.beginJoin, "endJoin", e.endJoin, "beginDate", e.beginDate, "endDate", e.endDate,
                "list", page(people, 1, Math.max(people.size(), 10))));
    }

    /** The app's one event button: joins in the join window, checks in during the morning window. */
    private Reply joinEvent(Req r, User u) {
        settleEvents();
        currentEvent();
        Event e = events.get(r.l("eventId"));
        if (e == null) {
            return Reply.fail("活动不存在");
        }
        long now = server.now();
        Joined mine = joinedOf(e, u);
        if (now >= e.beginJoin && now <= e.endJoin) {
            if (mine != null) {
                return Reply.fail("已参与本期活动");
            }
            long stake = fen(r.i("amount", 1));
            if (stake <= 0) {
                return Reply.fail("参与金额不正确");
            }
            if (u.overage < stake) {
                return Reply.fail("余额不足");
            }
            u.overage -= stake;
            e.pool += stake;
            mine = new Joined();
            mine.userId = u.id;
            mine.stake = stake;
            mine.time = now;
            e.joined.add(mine);
            return Reply.ok(null);
        }
        if (now >= e.beginDate && now < e.endDate) {
            if (mine == null) {
                return Reply.fail("未参与本期活动");
            }
            if (!mine.punch.equals("D")) {
                return Reply.fail("已打卡");
            }
            mine.punch = "J";
            return Reply.ok(null);
        }
        return Reply.fail("不在活动时间内");
    }

    private Reply queryMyRecord(Req r, User u) {
        settleEvents();
        long input = 0, won = 0;
        int days = 0;
        List<Object> rows = new ArrayList<>();
        for (Event e : events.values()) {
            Joined j = joinedOf(e, u);
            if (j == null) {
                continue;
            }
            input += j.stake;
            if (j.punch.equals("Y")) {
                won += j.income;
                days++;
            }
            String date = String.valueOf(e.id);
            rows.add(0, obj("date", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6),
                    "eventId", e.id, "income", yuan(j.income), "isPunch", j.punch, "time", j.time));
        }
        return Reply.ok(obj("input", yuan(input), "income", yuan(won), "day", days,
                "list", page(rows, 1, Math.max(rows.size(), 10))));
    }

    // ------------------------------------------------------------------ helpers

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String hash(String password) {
        return digest("SHA-256", password);
    }

    private static String md5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
