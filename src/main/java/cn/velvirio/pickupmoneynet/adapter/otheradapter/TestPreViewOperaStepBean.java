/*
 * Holds one operation step as an image value and a description, mapped to JSON keys of the same
 * names by Gson and Serializable so it can be passed as a whole.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestPreViewOperaStepBean implements Serializable {

    @SerializedName("operaimg")
    public String operaimg;
    @SerializedName("operadesc")
    public String operadesc;

    public TestPreViewOperaStepBean(String operaimg, String operadesc) {
        this.operaimg = operaimg;
        this.operadesc = operadesc;
    }
}
