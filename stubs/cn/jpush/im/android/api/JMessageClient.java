/*
 * Stand-in for the JMessage IM SDK: a small in-process IM (see cn.jpush.im.android.api.model.InProcessIm).
 * It works without init; callbacks and message events come on the main thread.
 */
package cn.jpush.im.android.api;

import java.util.List;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.InProcessIm;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public final class JMessageClient {

    private JMessageClient() {
    }

    /** Answers 0, or 898001 when the user name exists. */
    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, InProcessIm.register(userName, password));
    }

    /** Answers 0, 801003 for an unknown user name or 801004 for a wrong password. */
    public static void login(String userName, String password, BasicCallback callback) {
        answer(callback, InProcessIm.login(userName, password));
    }

    public static void logout() {
        InProcessIm.logout();
    }

    /** The logged-in user, null when nobody is logged in. */
    public static UserInfo getMyInfo() {
        return InProcessIm.myInfo();
    }

    /**
     * The receiver's public onEventMainThread(MessageEvent), on the main thread, and
     * onEvent(MessageEvent), on another thread, get each message to the logged-in user.
     */
    public static void registerEventReceiver(Object receiver) {
        InProcessIm.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        InProcessIm.removeReceiver(receiver);
    }

    /** The logged-in user's conversations, newest first; null when nobody is logged in. */
    public static List<Conversation> getConversationList() {
        return InProcessIm.conversationList();
    }

    /** The logged-in user's conversation with userName, null when there is none. */
    public static Conversation getSingleConversation(String userName) {
        UserInfo myInfo = InProcessIm.myInfo();
        if (myInfo == null) {
            return null;
        }
        return InProcessIm.conversation(myInfo.getUserName(), userName, false);
    }

    /** A text message from the logged-in user to userName; null when nobody is logged in. */
    public static Message createSingleTextMessage(String userName, String text) {
        return InProcessIm.createTextMessage(userName, text);
    }

    public static void sendMessage(Message message) {
        InProcessIm.send(message);
    }

    private static void answer(final BasicCallback callback, final int code) {
        InProcessIm.onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, describe(code));
            }
        });
    }

    private static String describe(int code) {
        switch (code) {
            case InProcessIm.OK:
                return "Success";
            case InProcessIm.USER_NOT_EXIST:
                return "user not exist";
            case InProcessIm.WRONG_PASSWORD:
                return "invalid password";
            case InProcessIm.USER_EXIST:
                return "user exist";
            default:
                return "";
        }
    }
}
