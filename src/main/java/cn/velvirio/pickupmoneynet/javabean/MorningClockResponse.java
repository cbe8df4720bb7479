/*
 * Gson target for the early-rise check-in page. The top-level fields give the event's id, count,
 * bonus, join and check flags and four Long time bounds, and list wraps a paged list of
 * MorningClockImageBean. The JSON nests the array one level deep, so rows are read as
 * response.list.list. The paging fields sit on the inner Lists object, not on the response.
 */
package cn.velvirio.pickupmoneynet.javabean;

import cn.velvirio.pickupmoneynet.adapter.MorningClockImageBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱页面  早起打卡页面
 */

public class MorningClockResponse implements Serializable {

    @SerializedName("eventId")
    public Long eventId;
    @SerializedName("number")
    public Integer number;
    @SerializedName("bonus")
    public double bonus;
    /**
     * A boxed Boolean, as is isCheck, so unboxing either one when its key is missing throws
     * NullPointerException.
     */
    @SerializedName("isJoin")
    public Boolean isJoin;
    @SerializedName("isCheck")
    public Boolean isCheck;
    @SerializedName("beginJoin")
    public Long beginJoin;
    @SerializedName("endJoin")
    public Long endJoin;
    @SerializedName("beginDate")
    public Long beginDate;
    @SerializedName("endDate")
    public Long endDate;

    @SerializedName("list")
    public Lists list;


    public class Lists {

        @SerializedName("list")
        public List<MorningClockImageBean> list;

        @SerializedName("pageSize")
        public Integer pageSize;

        @SerializedName("pageNum")
        public Integer pageNum;

        @SerializedName("size")
        public Integer size;

        @SerializedName("startRow")
        public Integer startRow;

        @SerializedName("endRow")
        public Integer endRow;

        @SerializedName("pages")
        public Integer pages;

        @SerializedName("prePage")
        public Integer prePage;

        @SerializedName("nextPage")
        public Integer nextPage;

        @SerializedName("isFirstPage")
        public Boolean isFirstPage;

        @SerializedName("isLastPage")
        public Boolean isLastPage;

        @SerializedName("hasPreviousPage")
        public Boolean hasPreviousPage;

        @SerializedName("hasNextPage")
        public Boolean hasNextPage;

        @SerializedName("navigatePages")
        public Integer navigatePages;

        /**
         * A raw ArrayList, so its elements are untyped Objects rather than a typed page-number
         * list.
         */
        @SerializedName("navigatepageNums")
        public ArrayList navigatepageNums;

        @SerializedName("navigateFirstPage")
        public Integer navigateFirstPage;

        @SerializedName("navigateLastPage")
        public Integer navigateLastPage;


    }


}
