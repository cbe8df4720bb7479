/*
 * Holds one row of values for a list display, built either by Gson from the annotated JSON keys or
 * by the constructor.
 */
package cn.velvirio.pickupmoneynet.javabean.predevelop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeadPageRecyclerViewDataBean implements Serializable {
    @SerializedName("tasktitle")
    public String tasktitle;

    @SerializedName("tasktimelimit")
    public Integer tasktimelimit;

    @SerializedName("askorimoney")
    public Integer askorimoney;

    @SerializedName("taskremain")
    public Integer taskremain;

    @SerializedName("releasename")
    public String releasename;

    @SerializedName("icomp")
    public Integer icomp;

    @SerializedName("icomg")
    public Integer icomg;

    @SerializedName("icomv")
    public Integer icomv;

    /**
     * Argument order is tasktitle, tasktimelimit, askorimoney, taskremain, releasename, icomp,
     * icomg, icomv. This differs from DoSingleTaskBean, which puts tasktype and releasename before
     * taskremain, and six of the parameters are Integer, so a misplaced value still compiles.
     */
    public HeadPageRecyclerViewDataBean(String tasktitle, Integer tasktimelimit, Integer askorimoney, Integer taskremain, String releasename, Integer icomp, Integer icomg, Integer icomv) {
        this.tasktitle = tasktitle;
        this.tasktimelimit = tasktimelimit;
        this.askorimoney = askorimoney;
        this.taskremain = taskremain;
        this.releasename = releasename;
        this.icomp = icomp;
        this.icomg = icomg;
        this.icomv = icomv;
    }

}
