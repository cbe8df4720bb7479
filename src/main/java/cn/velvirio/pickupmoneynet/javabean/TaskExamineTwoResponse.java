/*
 * Gson target for the paged list on a task's detail review view, with the usual paging fields and
 * rows in Data. In the sample, pageSize 15 and total 3 give one page, rows run from startRow 1 to
 * endRow 3, and prePage and nextPage are 0.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务页面  任务详情  种子见单页面查询
 */

public class TaskExamineTwoResponse implements Serializable {

    /**
     * endRow : 3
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
     * pageSize : 15
     * pages : 1
     * prePage : 0
     * size : 3
     * startRow : 1
     * total : 3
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

    /**
     * A raw ArrayList, so its elements are untyped Objects.
     */
    @SerializedName("navigatepageNums")
    public ArrayList navigatepageNums;

    @SerializedName("list")
    public List<Data> list;





    /**
     * Inner row with a name and phone, the long receiveId, status and title. The sample shows only
     * receiveId, status and title, so name and phone are null when omitted.
     */
    public class Data {
        /**
         * receiveId : 27
         * status : 处理中
         * title : 测试11
         */

        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("receiveId")
        public long receiveId;
        @SerializedName("status")
        public String status;
        @SerializedName("title")
        public String title;
    }
}
