/*
 * Gson target for the image-review detail of one received task. It holds status, description and
 * task name as in the sample, plus one image, a list of images, and the submitter's name and
 * phone.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 任务页面  任务详情  图片审核页面
 */

public class QueryReviewInfoResponse implements Serializable {


    /**
     * status : ticket2
     * des : 已达到审核标准
     * name : 小程序
     * receiveId : 54
     */

    @SerializedName("status")
    public String status;
    @SerializedName("des")
    public String des;
    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("userName")
    public String userName;
    /**
     * A primitive long, so a missing key reads as 0.
     */
    @SerializedName("receiveId")
    public long receiveId;
    @SerializedName("phone")
    public String phone;
    @SerializedName("imageList")
    public List<String> imageList;
}
