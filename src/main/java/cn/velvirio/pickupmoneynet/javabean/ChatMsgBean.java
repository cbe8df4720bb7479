/*
 * A single chat message for the customer-service list. The type codes put the side in the
 * thousands digit (1 left, 2 right) and the kind in the last digit (1 text, 2 image, 3 voice).
 * Each constructor fills type and time plus one payload: text, a bitmap, or a voice file with its
 * duration. It leaves the other payload fields at null or 0.
 */
package cn.velvirio.pickupmoneynet.javabean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 客服   消息列表
 */

public class ChatMsgBean implements Serializable {


    /**
     * 左边文本消息
     */
    public static final int TYPE_LEFT_TEXT = 1001;
    /**
     * 左边图片消息
     */
    public static final int TYPE_LEFT_IMAGE = 1002;
    /**
     * 左边语音消息
     */
    public static final int TYPE_LEFT_VOICE = 1003;
    /**
     * 右边文本类型消息
     */
    public static final int TYPE_RIGHT_TEXT = 2001;
    /**
     * 右边图片消息
     */
    public static final int TYPE_RIGHT_IMAGE = 2002;
    /**
     * 右边语音消息
     */
    public static final int TYPE_RIGHT_VOICE = 2003;

    /**
     * 聊天内容类型
     */
    @SerializedName("type")
    public Integer type;
    /**
     * Set only by the text constructor; it stays null for image and voice messages.
     */
    @SerializedName("textmessage")
    public String textmessage;
    @SerializedName("bitmap")
    public Bitmap bitmap;
    /**
     * 消息时间
     */
    @SerializedName("time")
    public long time;
    /**
     * 语音文件路径
     */
    @SerializedName("voicefile")
    public String voicefile;
    /**
     * 语音时长
     */
    @SerializedName("voiceduration")
    public int voiceduration;

    public ChatMsgBean() {
    }

    /**
     * 聊天文字消息
     */
    public ChatMsgBean(Integer type, String textmessage, long time) {
        this.type = type;
        this.textmessage = textmessage;
        this.time = time;
    }

    /**
     * 聊天图片消息
     */
    public ChatMsgBean(Integer type, Bitmap bitmap, long time) {
        this.type = type;
        this.bitmap = bitmap;
        this.time = time;
    }


    /**
     * 聊天传语音需要的内容
     *
     * @param voiceduration 语音的时长
     * @param voicefile     语音文件的名称
     */
    public ChatMsgBean(Integer type, int voiceduration, String voicefile, long time) {
        // The duration comes before the file name here, so (TYPE_RIGHT_VOICE, 5, path, t) stores 5
        // and path and leaves textmessage and bitmap null.
        this.type = type;
        this.voiceduration = voiceduration;
        this.voicefile = voicefile;
        this.time = time;
    }
}
