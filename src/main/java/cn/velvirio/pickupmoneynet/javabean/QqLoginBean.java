/*
 * Gson target for the QQ profile fetched at login. Every field but ret is a String, including year
 * and the VIP flags and levels, while ret is a boxed Integer.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * QQ登陆获取信息
 */

public class QqLoginBean implements Serializable {


    /**
     * nickname : qq名称
     * gender : 会返回性别信息
     * year : 18
     * constellation : QQ星座信息：射手座
     * is_yellow_vip : 0
     * yellow_vip_level : 0
     * level : 0
     * is_yellow_year_vip : 0
     * ret : 0
     * msg :
     */

    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("year")
    public String year;
    @SerializedName("constellation")
    public String constellation;
    /**
     * Several avatar URL variants are kept side by side; the sample lists none of them, so they
     * are null when absent.
     */
    @SerializedName("figureurl")
    public String figureurl;
    @SerializedName("figureurl_1")
    public String figureurl_1;
    @SerializedName("figureurl_2")
    public String figureurl_2;
    @SerializedName("figureurl_qq_1")
    public String figureurl_qq_1;
    @SerializedName("figureurl_qq_2")
    public String figureurl_qq_2;
    /**
     * The flags come as strings, so the sample value 0 is read as the text "0" and compares only
     * as a string, not as a number.
     */
    @SerializedName("is_yellow_vip")
    public String is_yellow_vip;
    @SerializedName("yellow_vip_level")
    public String yellow_vip_level;
    @SerializedName("level")
    public String level;
    @SerializedName("is_yellow_year_vip")
    public String is_yellow_year_vip;
    @SerializedName("ret")
    public Integer ret;
    /**
     * Text: empty in the sample, the reason when ret is not 0.
     */
    @SerializedName("msg")
    public String msg;
}
