/*
 * Drives the Messages tab of MainActivity and MsgChatActivity against the JMessage client. Users
 * are registered on the app server and signed in through PhonePwdLoginActivity. Messages from
 * another account are played with arrive(), which switches the IM login to the sender to build the
 * message, then back to the recipient before sending. rows() and bubbles() read the list and the
 * chat back as plain strings, so tests compare whole lists. user() and arrive() share imPasswords,
 * so a name must pass through user() before arrive() can log in as it.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.velvirio.pickupmoneynet.AppTest;
import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.MainActivity;
import cn.velvirio.pickupmoneynet.activity.login.PhonePwdLoginActivity;
import cn.velvirio.pickupmoneynet.activity.msg.MsgChatActivity;
import cn.velvirio.pickupmoneynet.utils.Util;

import static org.junit.Assert.assertEquals;

/** The Messages tab (MsgFragment) and the chat screen it opens, on the JMessage stand-in. */
public class ChatTest extends AppTest {

    /**
     * One app password for every user, typed on the login screen by signIn().
     */
    private static final String PWD = "pass1234";
    /**
     * Callback for register and login whose results the tests ignore.
     */
    private static final BasicCallback NOOP = new BasicCallback() {
        @Override
        public void gotResult(int responseCode, String responseMessage) {
        }
    };

    /**
     * Maps an IM name to its IM password; filled by user() and read by arrive(), so a name never
     * added here logs in with a null password.
     */
    private final Map<String, String> imPasswords = new HashMap<>();

    @Test
    public void aWritesToBWhoFindsItInMessagesAndAnswers() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        signIn("13800000001");
        // Only rows of existing conversations open a chat, so A's first message starts from the screen a row opens.
        MsgChatActivity chatA = launch(MsgChatActivity.class, new Intent().putExtra("jmname", b));
        send(chatA, "你好，任务还在吗");
        // "> " marks a sent bubble.
        assertEquals(Arrays.asList("> 你好，任务还在吗"), bubbles(chatA));

        MainActivity mainB = openMessages(signIn("13800000002"));
        // Signing B in switches the app and the IM to B, whose list holds one row: A's IM name and
        // the latest text.
        assertEquals(Arrays.asList(a + " 你好，任务还在吗"), rows(mainB));
        click(row(mainB, 0));
        MsgChatActivity chatB = next(mainB, MsgChatActivity.class);
        // The chat's title is the peer's IM name.
        assertEquals(a, text(chatB, R.id.tvTitle));
        send(chatB, "在的");
        assertEquals(Arrays.asList("< 你好，任务还在吗", "> 在的"), bubbles(chatB));

        // A answers while B's list and chat are both open; the row must update at once and the
        // chat once its third bubble shows.
        arrive(a, b, "好的，我去做");
        assertEquals(Arrays.asList(a + " 好的，我去做"), rows(mainB));
        waitUntil("the answer in the chat", () -> bubbles(chatB).size() == 3);
        assertEquals(Arrays.asList("< 你好，任务还在吗", "> 在的", "< 好的，我去做"), bubbles(chatB));
    }

    @Test
    public void aKnownSendersRowIsUpdatedInPlace() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        String c = user("C", "13800000003");
        MainActivity main = signIn("13800000002");
        arrive(c, b, "c1");
        arrive(a, b, "a1");
        arrive(a, b, "a2");
        // The second conversation holds fewer messages than its place in the list.
        openMessages(main);
        assertEquals(Arrays.asList(a + " a2", c + " c1"), rows(main));

        arrive(c, b, "c2");
        // c2 updates c's row where it stands, leaving two rows. Its time is the latest message's
        // create time as yyyy.MM.dd, two spaces, then HH:mm:ss.
        assertEquals(Arrays.asList(a + " a2", c + " c2"), rows(main));
        Message latest = JMessageClient.getSingleConversation(c).getLatestMessage();
        assertEquals(new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss").format(new Date(latest.getCreateTime())),
                ((TextView) row(main, 1).findViewById(R.id.txt_time)).getText().toString());
    }

    @Test
    public void aFirstMessageAddsARow() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        MainActivity main = openMessages(signIn("13800000002"));
        assertEquals(new ArrayList<String>(), rows(main));

        arrive(a, b, "你好");
        // A sender with no row yet gets one that shows 有新消息啦 rather than the text.
        assertEquals(Arrays.asList(a + " 有新消息啦"), rows(main));
    }

    @Test
    public void aFirstPictureAddsARow() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        MainActivity main = openMessages(signIn("13800000002"));
        // picture.jpg is only used to build the content passed to the message constructor.
        arrive(a, b, new ImageContent(new File("picture.jpg")));
        assertEquals(Arrays.asList(a + " 有新消息啦"), rows(main));
    }

    @Test
    public void aClosedMessagesTabNoLongerTakesMessages() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        signIn("13800000002");
        // Built with a controller so the activity can be destroyed while the MsgFragment is kept
        // for reading its msgData.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        openMessages(screen.get());
        Fragment messages = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MsgFragment).findFirst().get();
        screen.destroy();
        arrive(a, b, "你好");
        // A message arriving after destroy must leave msgData empty.
        assertEquals(0, ((List<?>) field(messages, "msgData")).size());
    }

    @Test
    public void theServiceRowOpensAChatWithTheServiceAccount() throws Exception {
        String b = user("B", "13800000002");
        String a = user("A", "13800000001");
        MainActivity main = signIn("13800000002");
        arrive(a, b, "你好");
        openMessages(main);
        // ll_usermsgbox is the service row; the chat it opens uses jmname serviceadmin001.
        click(main, R.id.ll_usermsgbox);
        MsgChatActivity chat = next(main, MsgChatActivity.class);
        assertEquals("serviceadmin001", chat.getIntent().getStringExtra("jmname"));
        send(chat, "怎么提现");
        assertEquals(Arrays.asList("> 怎么提现"), bubbles(chat));
    }

    /** Registers an app user, and returns the IM name that the app's sign-in gives that user. */
    private String user(String name, String phone) throws Exception {
        String token = registerUser(name, phone, PWD);
        long id = api("GET", "user/queryUserIndex", "TOKEN=" + token).getAsJsonObject("data").get("id").getAsLong();
        // The IM name is jiancaiwang followed by the server id, and the password is Util.md5 of
        // the id's decimal text; for id 42, that gives jiancaiwang42 and Util.md5("42").
        imPasswords.put("jiancaiwang" + id, Util.md5(String.valueOf(id)));
        return "jiancaiwang" + id;
    }

    /** Signs in on the phone-and-password screen, which also logs the user into the IM. */
    private MainActivity signIn(String phone) {
        PhonePwdLoginActivity login = launch(PhonePwdLoginActivity.class);
        type(login, R.id.edt_inputphoneTel, phone);
        type(login, R.id.inputphonePwd, PWD);
        click(login, R.id.txt_phonepwdLogin);
        waitForScreen(login, MainActivity.class);
        return next(login, MainActivity.class);
    }

    private static MainActivity openMessages(MainActivity main) {
        click(main, R.id.ll_msg);
        return main;
    }

    /** Plays from sending text on another device to to, who is signed in here: the IM delivers at send time. */
    private void arrive(String from, String to, String text) {
        // register runs on every arrival and its result is ignored; logging in as the sender gives
        // the message that sender.
        JMessageClient.register(from, imPasswords.get(from), NOOP);
        JMessageClient.login(from, imPasswords.get(from), NOOP);
        Message message = JMessageClient.createSingleTextMessage(to, text);
        // Order matters: the message is built as from, and to must be the logged-in user again
        // before sendMessage runs.
        JMessageClient.login(to, imPasswords.get(to), NOOP);
        JMessageClient.sendMessage(message);
        // idle() runs the UI work the delivery posts before the caller reads the screen.
        idle();
    }

    /** As above, with content that the app itself never sends, such as a picture. */
    private void arrive(String from, String to, MessageContent content) throws Exception {
        JMessageClient.register(from, imPasswords.get(from), NOOP);
        JMessageClient.login(from, imPasswords.get(from), NOOP);
        // The sender's UserInfo is taken while logged in as from; after logging in as to,
        // getMyInfo() gives the target.
        UserInfo sender = JMessageClient.getMyInfo();
        JMessageClient.login(to, imPasswords.get(to), NOOP);
        // Message's constructor taking sender, target and content is not public, so reflection
        // makes it accessible.
        Constructor<Message> message = Message.class.getDeclaredConstructor(UserInfo.class, UserInfo.class, MessageContent.class);
        message.setAccessible(true); // the SDK makes messages itself
        JMessageClient.sendMessage(message.newInstance(sender, JMessageClient.getMyInfo(), content));
        idle();
    }

    private static void send(MsgChatActivity chat, String text) {
        type(chat, R.id.edt_chatinput, text);
        click(chat, R.id.txt_send);
        // Sending must clear the input box.
        assertEquals("", text(chat, R.id.edt_chatinput));
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) page(main, MsgFragment.class).findViewById(R.id.common_ecyclerview);
    }

    private static View row(MainActivity main, int position) {
        // getChildAt counts attached children, which match adapter positions only while the list
        // is unscrolled and every row is laid out.
        return list(main).getChildAt(position);
    }

    /** The rows shown, as "name content". */
    private static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads as its txt_username and txt_content joined by one space.
            rows.add(((TextView) row.findViewById(R.id.txt_username)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txt_content)).getText());
        }
        return rows;
    }

    /** The chat's shown text bubbles, "< " for received and "> " for sent. */
    private static List<String> bubbles(MsgChatActivity chat) {
        List<String> bubbles = new ArrayList<>();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.common_ecyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Items that show neither text box, such as pictures, are left out.
            if (item.findViewById(R.id.ll_msglefttextbox).getVisibility() == View.VISIBLE) {
                bubbles.add("< " + ((TextView) item.findViewById(R.id.txt_lefttextmsg)).getText());
            } else if (item.findViewById(R.id.ll_msgrighttextbox).getVisibility() == View.VISIBLE) {
                bubbles.add("> " + ((TextView) item.findViewById(R.id.txt_righttextmsg)).getText());
            }
        }
        return bubbles;
    }
}
