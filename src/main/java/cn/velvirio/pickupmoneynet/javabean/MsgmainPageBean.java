package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 消息主页  会话列表的一行
 * The fields stay public and mutable: MsgFragment rewrites them in place when a message arrives.
 */
public class MsgmainPageBean implements Serializable {

    /**
     * 对方的用户名
     */
    @SerializedName("name")
    public String name;
    /**
     * 最后一条消息的预览
     */
    @SerializedName("content")
    public String content;
    /**
     * 最后一条消息的时间，已格式化为 yyyy.MM.dd  HH:mm:ss
     */
    @SerializedName("time")
    public String time;

    public MsgmainPageBean(String name, String content, String time) {
        this.name = name;
        this.content = content;
        this.time = time;
    }
}
