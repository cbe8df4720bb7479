/*
 * Gson target for a paged task list shared by the home and task pages, with the same paging fields
 * as the order-task response and rows in ListClass. Here total is a boxed Integer, and
 * navigatepageNums is List<String>, so the sample [1] arrives as the text "1".
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 主页与任务页面  任务数据请求对象
 */

public class HpAndTaskMainPageTask implements Serializable{


    /**
     * endRow : 2
     * hasNextPage : false
     * hasPreviousPage : false
     * isFirstPage : true
     * isLastPage : true
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * navigatePages : 5
     * navigatepageNums : [1]
     * nextPage : 0
     * pageNum : 1
     * pageSize : 2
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
    @SerializedName("total")
    public Integer total;
    @SerializedName("list")
    public List<ListClass> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * Ids here are Integer rather than long, and capital and deadline are Strings. Gson reads the
     * sample numbers 0 and 4.8 as the text "0" and "4.8", so they need parsing before any
     * arithmetic.
     */
    public static class ListClass {
        /**
         * capital : 0
         * deadline : 4.8
         * income_g : 0.0
         * income_p : 1.8
         * income_v : 3.0
         * number : 10
         * receiveId : 24
         * status : 看样
         * taskId : 37
         * title : 小程序
         */

        @SerializedName("capital")
        public String capital;
        @SerializedName("deadline")
        public String deadline;
        /**
         * The three income fields stay doubles; in the sample income_p is 1.8 and income_v 3.0,
         * and a missing key reads as 0.0.
         */
        @SerializedName("income_g")
        public double income_g;
        @SerializedName("income_p")
        public double income_p;
        @SerializedName("income_v")
        public double income_v;
        @SerializedName("name")
        public String name;
        @SerializedName("number")
        public Integer number;
        @SerializedName("receiveId")
        public Integer receiveId;
        @SerializedName("status")
        public String status;
        @SerializedName("taskId")
        public Integer taskId;
        @SerializedName("title")
        public String title;
        /**
         * Present here but absent from the sample, so like name and the other reference fields it
         * is null whenever the server omits it.
         */
        @SerializedName("type")
        public String type;
    }
}
