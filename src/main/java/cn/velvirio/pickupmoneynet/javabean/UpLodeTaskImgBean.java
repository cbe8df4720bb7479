/*
 * Wraps one task image reference, set by the constructor and written by Gson under the key
 * taskimg.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 上传图片
 */

public class UpLodeTaskImgBean implements Serializable{


    @SerializedName("taskimg")
    public String taskimg;

    public UpLodeTaskImgBean(String taskimg) {
        this.taskimg = taskimg;
    }
}
