/*
 * One step of a task being published. The constructor stores the step text in content and the
 * image path in image, the keys Gson uses.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 任务页面  发布任务  操作步骤内容
 */

public class OperaStepBean implements Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("image")
    public String image;

    public OperaStepBean(String stepdesc, String stepimgpath) {
        this.content = stepdesc;
        this.image = stepimgpath;
    }

}
