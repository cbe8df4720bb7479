/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see cn.jpush.im.android.api.model.InProcessIm):
 * the kinds of message content it keeps.
 */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    image,
    voice
}
