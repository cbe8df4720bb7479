/*
 * Gson fills these public fields from a token response by the JSON keys named in the annotations;
 * expires_in is a boxed Integer, so it stays null when that key is missing.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WchatTokenAndOpenidBean implements Serializable {
    @SerializedName("access_token")
    public String access_token;
    @SerializedName("expires_in")
    public Integer expires_in;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("openid")
    public String openid;
    @SerializedName("scope")
    public String scope;
    @SerializedName("unionid")
    public String unionid;
}
