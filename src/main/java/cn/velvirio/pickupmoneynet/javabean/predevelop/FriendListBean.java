/*
 * Describes a paged friend list for Gson. The outer object holds an image, an income value and a
 * count, and its list field holds a paging wrapper whose own list field holds the entries. Reading
 * entries therefore takes two steps, bean.list.list, and paging fields such as pageNum, pageSize,
 * total and hasNextPage describe which slice of the entries arrived.
 */
package cn.velvirio.pickupmoneynet.javabean.predevelop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FriendListBean implements Serializable {
    @SerializedName("image")
    public String image;

    /**
     * A primitive double, so it cannot be null and reads 0.0 until set, unlike the boxed Integer
     * number.
     */
    @SerializedName("income")
    public double income;

    @SerializedName("list")
    public DataToList list;

    @SerializedName("number")
    public Integer number;

    /**
     * DataToList and Data are non-static inner classes, so Java code can only create them through
     * an enclosing instance, as in outer.new DataToList().
     */
    public class DataToList {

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
        public List<Data> list;

        @SerializedName("navigateFirstPage")
        public Integer navigateFirstPage;

        @SerializedName("navigateLastPage")
        public Integer navigateLastPage;

        @SerializedName("navigatePages")
        public Integer navigatePages;

        /**
         * A raw List, so its element types are whatever Gson chooses for the JSON values.
         */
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

        public class Data {
            @SerializedName("date")
            public String date;

            @SerializedName("image")
            public String image;

            @SerializedName("phone")
            public String phone;

            @SerializedName("time")
            public long time;

            @SerializedName("userId")
            public long userId;

            @SerializedName("userName")
            public String userName;

        }
    }

}
