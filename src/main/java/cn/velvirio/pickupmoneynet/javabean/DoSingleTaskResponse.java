/*
 * Gson target for one page of the user's order-task list: the top-level fields describe the paging
 * window and list holds one DataToList per received task. In the sample, pageSize 15 with total 2
 * gives a single page, so startRow 1 to endRow 2 covers both rows, pages is 1, prePage and
 * nextPage are 0, and hasNextPage is false. Most counters are boxed and stay null when their key
 * is missing.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 主页   首页广告--做单页面
 *
 */

public class DoSingleTaskResponse implements Serializable {
    /**
     * endRow : 2
     * hasNextPage : false
     * hasPreviousPage : false
     * isFirstPage : true
     * isLastPage : true
     * list : [{"capital":3.12,"deadline":1,"income_g":3.12,"income_p":54.12,"income_v":4.848,"name":"ceshi","number":50,"receiveId":25,"status":"看样","taskId":40,"title":"ceshi121718911114"},{"capital":10.88,"deadline":5.01,"income_g":10.88,"income_p":54.5,"income_v":9.8,"name":"测试","number":25,"receiveId":27,"status":"处理中","taskId":41,"title":"测试11"}]
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * navigatePages : 5
     * navigatepageNums : [1]
     * nextPage : 0
     * pageNum : 1
     * pageSize : 15
     * pages : 1
     * prePage : 0
     * size : 2
     * startRow : 1
     * total : 2
     */

    @SerializedName("endRow")
    public Integer endRow;
    @SerializedName("hasNextPage")
    public Boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    public Boolean hasPreviousPage;
    @SerializedName("isFirstPage")
    public Boolean isFirstPage;
    @SerializedName("isLastPage")
    public Boolean isLastPage;
    @SerializedName("navigateFirstPage")
    public Integer navigateFirstPage;
    @SerializedName("navigateLastPage")
    public Integer navigateLastPage;
    @SerializedName("navigatePages")
    public Integer navigatePages;
    @SerializedName("nextPage")
    public Integer nextPage;
    @SerializedName("pageNum")
    public Integer pageNum;
    @SerializedName("pageSize")
    public Integer pageSize;
    @SerializedName("pages")
    public Integer pages;
    @SerializedName("prePage")
    public Integer prePage;
    @SerializedName("size")
    public Integer size;
    @SerializedName("startRow")
    public Integer startRow;
    /**
     * Unlike the other counters this is a primitive int, so a missing key reads as 0 instead of
     * null.
     */
    @SerializedName("total")
    public int total;
    /**
     * A raw List with no element type, so its elements come back as untyped Objects.
     */
    @SerializedName("navigatepageNums")
    public List navigatepageNums;
    @SerializedName("list")
    public List<DataToList> list;



    /**
     * Row for one received task. taskId and receiveId are longs, and type has no value in the
     * sample, so it stays null when the server omits it.
     */
    public class DataToList implements Serializable {
        /**
         * 任务 小店的整数形式展示
         */
        @SerializedName("number")
        public Integer number;
        /**
         * Held as a double, as the sample values 1 and 5.01 require; capital and the income fields
         * are doubles too, for example capital 10.88.
         */
        @SerializedName("deadline")
        public double deadline;

        @SerializedName("income_p")
        public double income_p;
        /**
         * 发布任务直接上级收入返点
         */
        @SerializedName("income_v")
        public double income_v;
        /**
         * 做单直接上级返点
         */
        @SerializedName("income_g")
        public double income_g;

        @SerializedName("capital")
        public double capital;

        /**
         * 任务名字
         */
        @SerializedName("title")
        public String title;
        /**
         * 任务总ID
         */
        @SerializedName("taskId")
        public long taskId;
        /**
         * 任务子ID
         */
        @SerializedName("receiveId")
        public long receiveId;
        /**
         * 小店名字
         */
        @SerializedName("name")
        public String name;
        /**
         * 状态
         */
        @SerializedName("status")
        public String status;
        /**
         * 任务类型
         */
        @SerializedName("type")
        public String type;
    }
}
