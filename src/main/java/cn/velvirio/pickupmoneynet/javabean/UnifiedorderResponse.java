/*
 * Gson target for the WeChat payment parameters used to raise a shop's rank. Every field is a
 * String, timeStamp included, and the keys mix mch_id, camelCase and packages exactly as the
 * server sends them.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 广告任务详情  提升小店排名  微信提交返回数据集合对象
 */

public class UnifiedorderResponse implements Serializable{

    @SerializedName("signType")
    public String signType;
    @SerializedName("mch_id")
    public String mch_id;
    @SerializedName("paySign")
    public String paySign;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("appId")
    public String appId;
    @SerializedName("packages")
    public String packages;
}
