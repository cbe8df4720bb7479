/*
 * Bundles one task's display values: the constructor lets Java code build an instance directly,
 * and the @SerializedName keys let Gson fill one from JSON.
 */
package cn.velvirio.pickupmoneynet.javabean.predevelop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoSingleTaskBean implements Serializable {

    @SerializedName("tasktitle")
    public String tasktitle;

    @SerializedName("tasktimelimit")
    public Integer tasktimelimit;

    @SerializedName("askorimoney")
    public Integer askorimoney;

    @SerializedName("tasktype")
    public String tasktype;

    @SerializedName("releasename")
    public String releasename;

    @SerializedName("taskremain")
    public Integer taskremain;

    /**
     * Argument order is tasktitle, tasktimelimit, askorimoney, tasktype, releasename, taskremain.
     * Several neighbours share a type (tasktimelimit and askorimoney are both Integer), so swapped
     * values still compile.
     */
    public DoSingleTaskBean(String tasktitle, Integer tasktimelimit, Integer askorimoney, String tasktype, String releasename, Integer taskremain) {
        this.tasktitle = tasktitle;
        this.tasktimelimit = tasktimelimit;
        this.askorimoney = askorimoney;
        this.tasktype = tasktype;
        this.releasename = releasename;
        this.taskremain = taskremain;
    }


}
