/*
 * Gson target for the user's bound Alipay account and name; isCheck is a boxed Boolean, so an
 * absent key leaves it null, not false.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心  我的  支付宝绑定   查询支付宝认证信息
 */

public class AlipayCheckInfoResponse implements Serializable {

    @SerializedName("account")
    public String account;
    @SerializedName("name")
    public String name;
    @SerializedName("isCheck")
    public Boolean isCheck;

}
