package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 个人中心   我的页面  是否绑定手机，实名认证和支付宝信息认证状态查询返回
 */

public class QueryUserCheckBean implements Serializable {


    /**
     * phone : true
     * card : false
     * alipay : false
     */

    @SerializedName("phone")
    public Boolean phone;
    /**
     * Null when the key is absent; test with Boolean.TRUE.equals before branching.
     */
    @SerializedName("card")
    public Boolean card;
    @SerializedName("alipay")
    public Boolean alipay;
}
