/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see InProcessIm): a message from one user to
 * another. The sender is fixed when the message is created.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final UserInfo fromUser;
    private final UserInfo targetUser;
    private final MessageContent content;
    private final long createTime;
    private BasicCallback sendCompleteCallback;

    Message(UserInfo fromUser, UserInfo targetUser, MessageContent content) {
        this.fromUser = fromUser;
        this.targetUser = targetUser;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    /** Epoch milliseconds. */
    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    UserInfo targetUser() {
        return targetUser;
    }

    BasicCallback sendCompleteCallback() {
        return sendCompleteCallback;
    }
}
