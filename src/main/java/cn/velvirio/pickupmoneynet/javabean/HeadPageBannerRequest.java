package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

/**
 * 主页 ，banner接口
 */

public class HeadPageBannerRequest {
    /**
     * 图片名称
     */
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * 图片序号
     */
    @SerializedName("no")
    public Integer no;

    /**
     * 跳转链接
     */
    @SerializedName("jumpUrl")
    public String jumpUrl;

    /**
     * 图片预览链接
     */
    @SerializedName("previewUrl")
    public String previewUrl;
}
