/*
 * Common reply header with a code and a message; code is a primitive int, so a missing key gives
 * 0.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通用Json返回
 */

public class MetaCommonBean implements Serializable{

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
