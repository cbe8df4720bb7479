/*
 * Title and description of a guide page, built by each guide fragment when it is shown and carried
 * as the payload of the RxDataEvent with code 3.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 引导页  内容主题
 */

public class SetGuidePageContent implements Serializable{


    @SerializedName("guidepagetitle")
    public String guidepagetitle;

    @SerializedName("guidepagetitledesc")
    public String guidepagetitledesc;

    public SetGuidePageContent(String guidepagetitle, String guidepagetitledesc) {
        this.guidepagetitle = guidepagetitle;
        this.guidepagetitledesc = guidepagetitledesc;
    }
}
