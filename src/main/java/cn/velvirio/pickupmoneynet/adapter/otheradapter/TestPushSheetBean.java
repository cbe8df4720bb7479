/*
 * Holds a task sheet summary of title, remaining count, time limit and original price, mapped to
 * JSON keys of the same names by Gson and Serializable so it can be passed as a whole.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestPushSheetBean implements Serializable {


    @SerializedName("title")
    public String title;
    @SerializedName("remainnum")
    public int remainnum;
    @SerializedName("limittime")
    public int limittime;
    @SerializedName("oriprice")
    public int oriprice;


    public TestPushSheetBean(String title, int remainnum, int limittime, int oriprice) {
        this.title = title;
        this.remainnum = remainnum;
        this.limittime = limittime;
        this.oriprice = oriprice;
    }

}
