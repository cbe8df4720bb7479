/*
 * Holds the hours chosen for a published task's countdown, set by the constructor as a boxed
 * Integer.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 任务页面   发布页面  倒计时小时数
 */

public class TimeLongBean implements Serializable {

    @SerializedName("selecthours")
    public Integer selecthours;

    public TimeLongBean(Integer selecthours) {
        this.selecthours = selecthours;
    }
}
