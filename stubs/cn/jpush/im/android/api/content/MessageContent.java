/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see cn.jpush.im.android.api.model.InProcessIm):
 * the content of a message.
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    public abstract ContentType getContentType();
}
