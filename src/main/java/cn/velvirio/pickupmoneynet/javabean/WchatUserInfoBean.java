/*
 * Maps a user-info JSON response onto public fields through Gson's @SerializedName keys, adding no
 * logic of its own.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WchatUserInfoBean implements Serializable {

    @SerializedName("openid")
    public String openid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("language")
    public String language;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    @SerializedName("headimgurl")
    public String headimgurl;
    /**
     * A raw List, so Gson picks the element types from the JSON, for example strings for an array
     * of strings, and callers must cast each element.
     */
    @SerializedName("privilege")
    public List privilege;
    @SerializedName("unionid")
    public String unionid;
}
