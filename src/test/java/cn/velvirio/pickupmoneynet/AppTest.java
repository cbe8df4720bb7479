package cn.velvirio.pickupmoneynet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.jpush.im.android.api.model.InProcessIm;
import cn.velvirio.pickupmoneynet.activity.FirstActivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.login.PhonePwdLoginActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.BaseViewHolder;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.javabean.UplodeReleTaskParms;
import cn.velvirio.pickupmoneynet.net.NetService;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.velvirio.pickupmoneynet.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started for each test on a free
 * port of this machine, and drives its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.WeChatSdk.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public abstract class AppTest {

    /** What the app's WeChat SDK objects sent to WeChat in this test, oldest first. */
    protected static final List<BaseReq> sentToWeChat = new ArrayList<>();

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(NetService.HOST_PROPERTY, server.baseUrl());
        // The event bus and the IM stand-in live in static state, which outlives a test.
        setStatic(RxBus.class, "instance", null);
        for (String state : new String[]{"passwords", "users", "conversations"}) {
            ((Map<?, ?>) getStatic(InProcessIm.class, state)).clear();
        }
        ((java.util.Set<?>) getStatic(InProcessIm.class, "receivers")).clear();
        setStatic(InProcessIm.class, "myInfo", null);
        YySavePreference.init(RuntimeEnvironment.getApplication());
        sentToWeChat.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    // ---- screens

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the next screen that the activity started. */
    protected static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return intent;
    }

    /** Opens the next screen that the activity started, and checks that it is the one expected. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextIntent(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run, as requests answer on other threads, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected static void waitForScreen(Activity from, Class<? extends Activity> expected) {
        waitUntil(expected.getSimpleName(), () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            return intent != null && expected.getName().equals(intent.getComponent().getClassName());
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the positive button of the latest dialog. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Plays the crop app: answers the crop request that the screen started with a picture. */
    protected static void crop(Activity activity) {
        Intent crop = nextIntent(activity);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Taps the image view, picks a picture from the gallery and plays the crop app. */
    protected static void pickPicture(Activity screen, View image) {
        click(image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_grallery));
        shadowOf(screen).receiveResult(nextIntent(screen), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        crop(screen);
    }

    /** With storage granted, taps the image view, chooses the camera and cancels it: the screen starts nothing, no crop. */
    protected static void cancelCamera(Activity screen, View image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(image);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_camera));
        Intent camera = nextIntent(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** One row of the adapter, bound to each position in turn, as a list reuses it while scrolling. */
    protected static BaseViewHolder rebound(BaseRecyclerViewAdapter<?> adapter, int... positions) {
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int position : positions) {
            adapter.onBindViewHolder(row, position);
        }
        return row;
    }

    /** WeChat isn't here: the WeChat SDK objects that the app makes tell sentToWeChat what they send. */
    @Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
    public static class WeChatSdk {
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            IWXAPI sdk = WXAPIFactory.createWXAPI(context, appId, checkSignature, 2);
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) {
                            sentToWeChat.add((BaseReq) args[0]);
                        }
                        return method.invoke(sdk, args);
                    });
        }
    }

    /**
     * Plays WeChat: the user allows the latest authorisation that the app asked for, and WeChat
     * hands the code, with the request's state, to the app's entry activity through the SDK's sender.
     */
    protected static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        for (BaseReq req : sentToWeChat) {
            if (req instanceof SendAuth.Req) {
                resp.state = ((SendAuth.Req) req).state;
            }
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // the SDK's mark of a message from WeChat
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        launch(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A screen's own field, for what it holds but doesn't show. */
    protected static Object field(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of one of the main screen's pages. */
    protected static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Lays the list out as a tall screen would, and counts its rows (-1 before any answer). */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getAdapter() == null ? -1 : list.getChildCount();
    }

    protected static View row(RecyclerView list, int position) {
        rows(list);
        return list.getChildAt(position);
    }

    /** Starts the app from its launcher on a run after the first, which opens the main screen. */
    protected static MainActivity laterRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        return next(launch(FirstActivity.class), MainActivity.class);
    }

    /** Logs in from the login screen by phone and password; returns the screen that sent them. */
    protected static PhonePwdLoginActivity logInByPassword(LoginActivity login, String phone, String password) {
        click(login, R.id.txt_phonePwdLogin);
        PhonePwdLoginActivity screen = next(login, PhonePwdLoginActivity.class);
        type(screen, R.id.edt_inputphoneTel, phone);
        type(screen, R.id.inputphonePwd, password);
        click(screen, R.id.txt_phonepwdLogin);
        return screen;
    }

    /** The main screen on its Mine tab, where the account jobs start. */
    protected static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_mine);
        return main;
    }

    /** Taps the row of the Mine tab's menu that reads the title. */
    protected static void mineMenu(MainActivity main, String title) {
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.minepage_listview);
        for (int i = 0; i < rows(menu); i++) {
            View row = row(menu, i);
            if (title.equals(((TextView) row.findViewById(R.id.txt_classname)).getText().toString())) {
                click(row.findViewById(R.id.ll_classbox));
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    // ---- the backend, called as the app calls it, to set up what a job starts from

    /** Calls a route of the stand-in; params are form fields for POST, the query otherwise. */
    protected JsonObject api(String method, String path, String params) throws Exception {
        boolean form = "POST".equals(method);
        return call(method, path + (form || params.isEmpty() ? "" : "?" + params),
                form ? "application/x-www-form-urlencoded" : null, params);
    }

    private JsonObject call(String method, String pathAndQuery, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        connection.setRequestMethod(method);
        if (contentType != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Registers a user through the stand-in's SMS code, and returns the login token. */
    protected String registerUser(String name, String phone, String password) throws Exception {
        api("GET", "user/getCodeForOthers", "phone=" + phone);
        JsonObject reply = api("POST", "user/loginByRegister", "name=" + name + "&phone=" + phone
                + "&password=" + password + "&code=" + server.lastSmsCode(phone) + "&code_invitation=");
        assertEquals(reply.toString(), "0001", reply.get("result").getAsString());
        return reply.get("data").getAsString();
    }

    /** Registers a user and signs the app in as that user, as a login screen does. */
    protected String signIn(String name, String phone, String password) throws Exception {
        String token = registerUser(name, phone, password);
        YySavePreference.putString("loginToken", token);
        return token;
    }

    /**
     * Publishes a running task of the type, as ReleaseTaskActivity sends it (the publisher needs a
     * balance for the deposit), and returns its id.
     */
    protected long publishTask(String token, String type, String title, int count, double incomeP) throws Exception {
        long now = System.currentTimeMillis();
        UplodeReleTaskParms task = new UplodeReleTaskParms(type, title, now, now + 7 * 24 * 3600 * 1000L, count,
                "", new ArrayList<OperaStepBean>(), null, null, null, incomeP, incomeP + 1, incomeP + 2,
                count * (incomeP + 2), 24, 0, false, false, false, false, 0);
        JsonObject reply = call("POST", "task/submitTask?TOKEN=" + token, "application/json", new Gson().toJson(task));
        assertEquals(reply.toString(), "0001", reply.get("result").getAsString());
        JsonObject list = api("GET", "task/queryReleaseTasks", "TOKEN=" + token + "&page=1&pageSize=10&status=j");
        return list.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("taskId").getAsLong();
    }

    /**
     * Gives the user a balance: a WeChat Pay recharge order that this test, playing WeChat Pay,
     * reports paid. Only tests do this; the app's own recharge stays unpaid.
     */
    protected void topUp(String token, int amount) throws Exception {
        JsonObject reply = api("POST", "transaction/rechargeUnifiedorder",
                "TOKEN=" + token + "&amount=" + amount + "&code=test&ip=127.0.0.1&app_id=2");
        assertEquals(reply.toString(), "0001", reply.get("result").getAsString());
        for (String order : server.unpaidOrders(token)) {
            server.notifyOrderPaid(order);
        }
    }
}
