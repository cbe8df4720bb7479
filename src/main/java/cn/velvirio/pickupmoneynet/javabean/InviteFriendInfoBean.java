/*
 * Gson target for the invite-friend screen: four String fields, each null when the server omits
 * its key.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心  邀请好友  获取数据
 */

public class InviteFriendInfoBean implements Serializable {

    @SerializedName("codeUrl")
    public String codeUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("invitation")
    public String invitation;
    @SerializedName("imageUrl")
    public String imageUrl;

}
