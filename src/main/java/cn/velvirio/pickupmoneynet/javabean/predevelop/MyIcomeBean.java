/*
 * Describes a paged income record list for Gson, with top-level counts and an income value beside
 * a paging wrapper whose list field holds the records. The class names run the opposite way from
 * FriendListBean: here the wrapper class is Data and the entry class is DataToList, though entries
 * are still read as bean.list.list.
 */
package cn.velvirio.pickupmoneynet.javabean.predevelop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyIcomeBean implements Serializable {
    /**
     * Boxed Integer, so it holds whole numbers only and is null when absent, while each entry's
     * income is a primitive double.
     */
    @SerializedName("income")
    public Integer income;

    @SerializedName("list")
    public Data list;

    @SerializedName("number_receive")
    public Integer number_receive;

    @SerializedName("number_task")
    public Integer number_task;

    public class Data {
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

        @SerializedName("list")
        public List<DataToList> list;

        @SerializedName("navigateFirstPage")
        public Integer navigateFirstPage;

        @SerializedName("navigateLastPage")
        public Integer navigateLastPage;

        @SerializedName("navigatePages")
        public Integer navigatePages;

        @SerializedName("navigatepageNums")
        public List navigatepageNums;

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

        /**
         * A non-static inner class of Data, so Java code needs a Data instance to create one; its
         * time is a primitive long and reads 0 until set.
         */
        public class DataToList {

            @SerializedName("income")
            public double income;

            @SerializedName("des")
            public String des;

            @SerializedName("time")
            public long time;

            @SerializedName("type")
            public String type;

        }
    }
}
