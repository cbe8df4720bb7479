/*
 * One row of the personal-center list, built through its constructor from an Integer image value
 * and a display name.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心页面  列表
 */

public class MinePageListBean implements Serializable {

    @SerializedName("classImg")
    public Integer classImg;

    @SerializedName("className")
    public String className;

    public MinePageListBean(Integer classImg, String className) {
        this.classImg = classImg;
        this.className = className;
    }
}
