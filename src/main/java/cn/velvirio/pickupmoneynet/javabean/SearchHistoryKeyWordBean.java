/*
 * Wraps one search keyword for the history list; the constructor sets it, and Gson uses the key
 * historyKeyWord.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 搜索页面   点击记录
 */

public class SearchHistoryKeyWordBean implements Serializable {

    @SerializedName("historyKeyWord")
    public String historyKeyWord;

    public SearchHistoryKeyWordBean(String historyKeyWord) {
        this.historyKeyWord = historyKeyWord;
    }
}
