/*
 * Balance reply: bail and overage are primitive doubles, so the sample 945.2274 keeps its decimals
 * and a missing key reads 0.0.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心   数据统计   查询账户余额
 */

public class QueryOverageResponse implements Serializable {

    /**
     * bail : 0
     * overage : 945.2274
     */

    @SerializedName("bail")
    public double bail;
    @SerializedName("overage")
    public double overage;
}
