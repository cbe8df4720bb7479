/*
 * Nickname and avatar pair for the user, set by the constructor and written by Gson under the keys
 * userNickname and userHeadImg.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavaUserInfo implements Serializable {

    @SerializedName("userNickname")
    public String userNickname;
    @SerializedName("userHeadImg")
    public String userHeadImg;

    public SavaUserInfo(String userNickname, String userHeadImg) {
        this.userNickname = userNickname;
        this.userHeadImg = userHeadImg;
    }

}
