/*
 * Receives an authorization callback's values as strings, with each @SerializedName telling Gson
 * which JSON key fills which public field; errCode is kept as text, not a number.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WchatAuthResponse implements Serializable {
    @SerializedName("code")
    public String code;
    @SerializedName("state")
    public String state;
    @SerializedName("lang")
    public String lang;
    @SerializedName("country")
    public String country;
    @SerializedName("url")
    public String url;
    @SerializedName("errCode")
    public String errCode;
}
