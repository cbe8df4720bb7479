/*
 * Gson model of a check-in record response: totals at the top level and a paged list whose entries
 * feed MyRecordAdapter. Each field's JSON key is fixed by its SerializedName, so renaming a Java
 * field keeps the mapping. The nested classes follow the JSON nesting: page block, then entries.
 */
package cn.velvirio.pickupmoneynet.adapter.otheradapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyRecordBean implements Serializable {

    /**
     * day is boxed, so a missing key leaves it null rather than 0. income and input are primitives
     * and stay 0.0 when their keys are absent.
     */
    @SerializedName("day")
    public Integer day;

    @SerializedName("income")
    public double income;

    @SerializedName("input")
    public double input;

    @SerializedName("list")
    public Lists list;
    /**
     * One page of records plus its paging details. Every paging field is boxed, so any key missing
     * from the JSON reads as null.
     */
    public class Lists {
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

        /**
         * This page's entries, which MyRecordAdapter renders.
         */
        @SerializedName("list")
        public List<ListToData> list;

        @SerializedName("navigateFirstPage")
        public Integer navigateFirstPage;

        @SerializedName("navigateLastPage")
        public Integer navigateLastPage;

        @SerializedName("navigatePages")
        public Integer navigatePages;

        /**
         * This is a raw list, so Gson fills it with its default element types. Page numbers arrive
         * as Double, for example 1.0 rather than 1.
         */
        @SerializedName("navigatepageNums")
        public ArrayList navigatepageNums;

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
         * One day's record. isPunch holds the status code that MyRecordAdapter maps to a label and
         * colours: "D", "Y", "N" or "J".
         */
        public class ListToData{

                @SerializedName("date")
            public String date;

                /**
                 * eventId and time are primitive longs, so an absent key leaves them at 0.
                 */
                @SerializedName("eventId")
            public long eventId;

                @SerializedName("income")
            public double income;

                @SerializedName("isPunch")
            public String isPunch;

                @SerializedName("time")
            public long time;

        }

    }



}
