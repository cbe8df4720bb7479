/*
 * Holds a user's name and avatar for the morning-reading list. Gson fills it from the JSON keys
 * userName and userImage, and the constructor builds one by hand.
 */
package cn.velvirio.pickupmoneynet.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//用于显示晨读动态的人像头像和名称的 数据实体类
public class MorningClockImageBean implements Serializable {
    public MorningClockImageBean(String userName, String userImage) {
        this.userName = userName;
        this.userImage = userImage;
    }

    //用户名称
    @SerializedName("userName")
    public String userName;
    //用户头像
    @SerializedName("userImage")
    public String userImage;
}
