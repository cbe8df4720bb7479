/*
 * Part of the stand-in for the JMessage IM SDK: the small in-process IM behind JMessageClient and the model
 * classes, kept in static state so that it works without init. It holds the registered users, the
 * logged-in user, each user's conversations (newest first) and the event receivers. Not an SDK type; only
 * the stand-in calls it.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

public final class InProcessIm {

    public static final int OK = 0;
    public static final int USER_NOT_EXIST = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int USER_EXIST = 898001;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static final Set<Object> receivers = new LinkedHashSet<>();
    private static UserInfo myInfo;

    private InProcessIm() {
    }

    public static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static int register(String userName, String password) {
        if (passwords.containsKey(userName)) {
            return USER_EXIST;
        }
        passwords.put(userName, password);
        return OK;
    }

    public static int login(String userName, String password) {
        String known = passwords.get(userName);
        if (known == null) {
            return USER_NOT_EXIST;
        }
        if (!known.equals(password)) {
            return WRONG_PASSWORD;
        }
        myInfo = user(userName);
        return OK;
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo myInfo() {
        return myInfo;
    }

    /** The logged-in user's conversations, newest first; null when nobody is logged in. */
    public static List<Conversation> conversationList() {
        if (myInfo == null) {
            return null;
        }
        return new ArrayList<>(conversationsOf(myInfo.getUserName()));
    }

    /** ownerName's conversation with targetName; made when there is none and create is set, else null. */
    public static Conversation conversation(String ownerName, String targetName, boolean create) {
        List<Conversation> list = conversationsOf(ownerName);
        for (Conversation conversation : list) {
            if (((UserInfo) conversation.getTargetInfo()).getUserName().equals(targetName)) {
                return conversation;
            }
        }
        if (!create) {
            return null;
        }
        Conversation conversation = new Conversation(user(targetName));
        list.add(0, conversation);
        return conversation;
    }

    /** A text message from the logged-in user to targetName; null when nobody is logged in. */
    public static Message createTextMessage(String targetName, String text) {
        if (myInfo == null) {
            return null;
        }
        return new Message(myInfo, user(targetName), new TextContent(text));
    }

    /**
     * Stores the message in the conversations of both users and moves them to the front; then, on the
     * main thread, answers the send-complete callback with 0 and, when the target is the user logged in
     * now, hands a MessageEvent to every receiver.
     */
    public static void send(final Message message) {
        String from = message.getFromUser().getUserName();
        String to = message.targetUser().getUserName();
        store(from, to, message);
        if (!to.equals(from)) {
            store(to, from, message);
        }
        final boolean forMe = myInfo != null && myInfo.getUserName().equals(to);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                BasicCallback callback = message.sendCompleteCallback();
                if (callback != null) {
                    callback.gotResult(OK, "Success");
                }
                if (forMe) {
                    MessageEvent event = new MessageEvent(message);
                    for (Object receiver : new ArrayList<>(receivers)) {
                        deliver(receiver, event);
                    }
                }
            }
        });
    }

    public static void addReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    private static void store(String ownerName, String targetName, Message message) {
        Conversation conversation = conversation(ownerName, targetName, true);
        conversation.add(message);
        List<Conversation> list = conversationsOf(ownerName);
        list.remove(conversation);
        list.add(0, conversation);
    }

    /**
     * Calls the receiver's onEventMainThread(MessageEvent) here, on the main thread, and its
     * onEvent(MessageEvent) on a thread of its own, as the SDK does.
     */
    private static void deliver(final Object receiver, final MessageEvent event) {
        deliver(receiver, "onEventMainThread", event);
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(receiver, "onEvent", event);
            }
        }).start();
    }

    private static void deliver(Object receiver, String name, MessageEvent event) {
        Method onEvent;
        try {
            onEvent = receiver.getClass().getMethod(name, MessageEvent.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            onEvent.setAccessible(true);
            onEvent.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static List<Conversation> conversationsOf(String ownerName) {
        List<Conversation> list = conversations.get(ownerName);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(ownerName, list);
        }
        return list;
    }

    private static UserInfo user(String userName) {
        UserInfo user = users.get(userName);
        if (user == null) {
            user = new UserInfo(userName);
            users.put(userName, user);
        }
        return user;
    }
}
