package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发单列表 / 任务审核列表
 * Page of tasks from task/queryReleaseTasks (row status is the task status d/j/z/x) and
 * task/queryReviewTasks (row status is the receive status a/y/d/s/p/t). Only the list is read;
 * the page counters the server sends beside it are ignored.
 */
public class PushSheetBean implements Serializable {

    /**
     * ArrayList, because the screens assign it straight to their ArrayList fields.
     */
    @SerializedName("list")
    public ArrayList<DataToList> list;

    public static class DataToList implements Serializable {
        /**
         * 任务总ID
         */
        @SerializedName("taskId")
        private long taskId;
        /**
         * 状态
         */
        @SerializedName("status")
        private String status;
        /**
         * 任务类型
         */
        @SerializedName("type")
        private String type;
        /**
         * 任务名字
         */
        @SerializedName("title")
        private String title;
        /**
         * 剩余单数
         */
        @SerializedName("number")
        private Integer number;
        /**
         * 期限（天）
         */
        @SerializedName("deadline")
        private double deadline;
        /**
         * 本金（元）
         */
        @SerializedName("capital")
        private double capital;

        public long getTaskId() {
            return taskId;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public Integer getNumber() {
            return number;
        }

        public double getDeadline() {
            return deadline;
        }

        public double getCapital() {
            return capital;
        }
    }
}
