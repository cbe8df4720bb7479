/*
 * Gson target for the real-name check: card name and id as Strings, with isCheck boxed so a
 * missing key gives null.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心   我的页面  实名认证  查询认证数据
 */

public class IsCheckIdCardBean implements Serializable {

    @SerializedName("cardName")
    public String cardName;
    @SerializedName("cardId")
    public String cardId;
    @SerializedName("isCheck")
    public Boolean isCheck;
}
