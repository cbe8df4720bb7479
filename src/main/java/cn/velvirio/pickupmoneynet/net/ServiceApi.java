/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Each method returns an RxJava 1
 * Observable of BaseResponse, typed with a payload bean when the endpoint returns data, and that
 * Observable is what NetHelper.setObservable subscribes to. Most calls identify the user through a
 * TOKEN value. It is sent as a form field for form POSTs, as a query parameter for GET, DELETE and
 * PUT, as a multipart part in uploadImg, and as a query parameter next to a JSON body in
 * releaseTask. The login, registration, verification-code, banner, search, hot-search and IP calls
 * send no token. Paths are relative to the base URL, except getTopNews, whose leading slash makes
 * Retrofit resolve it from the host root.
 */
package cn.velvirio.pickupmoneynet.net;

import cn.velvirio.pickupmoneynet.adapter.otheradapter.MyRecordBean;
import cn.velvirio.pickupmoneynet.javabean.AlipayCheckInfoResponse;
import cn.velvirio.pickupmoneynet.javabean.DoSingleTaskResponse;
import cn.velvirio.pickupmoneynet.javabean.HeadPageBannerRequest;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;
import cn.velvirio.pickupmoneynet.javabean.InviteFriendInfoBean;
import cn.velvirio.pickupmoneynet.javabean.IsCheckIdCardBean;
import cn.velvirio.pickupmoneynet.javabean.MorningClockResponse;
import cn.velvirio.pickupmoneynet.javabean.PushSheetBean;
import cn.velvirio.pickupmoneynet.javabean.QueryOverageResponse;
import cn.velvirio.pickupmoneynet.javabean.QueryReviewInfoResponse;
import cn.velvirio.pickupmoneynet.javabean.QueryUserCheckBean;
import cn.velvirio.pickupmoneynet.javabean.SetGuidePageContent;
import cn.velvirio.pickupmoneynet.javabean.TaskExamineTwoResponse;
import cn.velvirio.pickupmoneynet.javabean.TaskInfoVo;
import cn.velvirio.pickupmoneynet.javabean.UnifiedorderResponse;
import cn.velvirio.pickupmoneynet.javabean.UplodeReleTaskParms;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.javabean.predevelop.FriendListBean;
import cn.velvirio.pickupmoneynet.javabean.predevelop.MyIcomeBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Methods marked FormUrlEncoded send their Field values as a form body, and Query values are
 * appended to the URL. Retrofit converts non-String values with their string form, so a
 * rechargeUnifiedorder amount of 10 is sent as "10.0". Null Field or Query values are left out of
 * the request, which only the boxed Integer amount in joinEvent and the String parameters can
 * produce, since int, long and double parameters cannot be null. No request is made until the
 * returned Observable is subscribed to, and each subscription sends a new request. deleteReceive
 * and deleteReceive1 target the same path, using DELETE and PUT respectively.
 */
public interface ServiceApi {

//------------------------------------------------banner轮播---------------------------------------------------------
    /**
     * Description：获取首页banner
     */
    @GET("web/getBannerIndex")
    Observable<BaseResponse<ArrayList<HeadPageBannerRequest>>> getHeadPageBanner();

//------------------------------------------------登陆---------------------------------------------------------
    /**
     * Description：正常（普通用户）账号密码登陆
     */
    @FormUrlEncoded
    @POST("user/loginByPassword")
    Observable<BaseResponse> loginBypwd(
            @Field("phone") String phone,
            @Field("password") String password);
    /**
     * Description：正常（普通用户）验证码登陆
     */
    @FormUrlEncoded
    @POST("user/loginByCode")
    Observable<BaseResponse> loginByVerCode(
            @Field("phone") String phone,
            @Field("code") String code);
    /**
     * Description：重置密码并登陆
     */
    @FormUrlEncoded
    @POST("user/loginByResetPassword")
    Observable<BaseResponse> loginByResetPassword(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code);
//------------------------------------------------user---------------------------------------------------------
    /**
     * Description：身份证认证
     */
    @FormUrlEncoded
    @POST("user/checkCard")
    Observable<BaseResponse> identityAuth(
            @Field("TOKEN") String token,
            @Field("cardName") String cardName,
            @Field("cardId") String cardId);
    /**
     * Description：更新个人信息
     */
    @FormUrlEncoded
    @POST("user/updateNicknameAndPic")
    Observable<BaseResponse> updateNicknameAndPic(
            @Field("TOKEN") String token,
            @Field("name") String name,
            @Field("url") String url
     );
    /**
     * Description：支付宝账号认证
     */
    @FormUrlEncoded
    @POST("user/checkAlipay")
    Observable<BaseResponse> checkAlipay(
            @Field("TOKEN") String token,
            @Field("account") String account,
            @Field("name") String name
            );
    /**
     * Description：手机认证
     */
    @FormUrlEncoded
    @POST("user/checkPhone")
    Observable<BaseResponse> checkPhone(
            @Field("TOKEN") String token,
            @Field("phone") String phone,
            @Field("code") String code
            );
    /**
     * Description：微信登陆
     */
    @FormUrlEncoded
    @POST("user/loginByWeChat")
    Observable<BaseResponse> wechatlogin(
            @Field("code") String code ,
            @Field("app_id") int app_id
            );
    /**
     * Description：qq登陆备用
     */
    @FormUrlEncoded
    @POST("user/login_by_qq")
    Observable<BaseResponse> qqloginGetToken(
            @Field("openid") String openid ) ;
    /**
     * Description：注册请求
     */
    @FormUrlEncoded
    @POST("user/loginByRegister")
    Observable<BaseResponse> userRegister(
            @Field("name") String name ,
            @Field("phone") String phone ,
            @Field("password") String password ,
            @Field("code") String code ,
            @Field("code_invitation") String code_invitation
    );
    /**
     * Description：获取验证码
     */
    @GET("user/getCodeForLoginByCode")
    Observable<BaseResponse> getverCode_vercodeLogin(
            @Query("phone") String phone
    );
    /**
     * Description：重置密码获取验证码
     */
    @GET("user/getCodeForResetPassword")
    Observable<BaseResponse> getverCode_resetpwd(
            @Query("phone") String phone
    );
    /**
     * Description：注册等其他场景获取验证码
     */
    @GET("user/getCodeForOthers")
    Observable<BaseResponse> getverCode_regist(
            @Query("phone") String phone
    );
    /**
     * Description：查看该用户是否完成手机认证
     */
    @GET("user/phoneCheckInfo")
    Observable<BaseResponse> phoneCheckInfo(
            @Query("TOKEN") String token
    );
    /**
     * Description：查看用户是否完成支付宝账号认证
     */
    @GET("user/alipayCheckInfo")
    Observable<BaseResponse<AlipayCheckInfoResponse>> alipayCheckInfo(
            @Query("TOKEN") String token
    );
    /**
     * Description：查看用户是否完成身份证认证
     */
    @GET("user/cardCheckInfo")
    Observable<BaseResponse<IsCheckIdCardBean>> cardCheckInfo(
            @Query("TOKEN") String token
    );
    /**
     * Description：支付宝提现
     */
    @FormUrlEncoded
    @POST("transaction/alipayWithdraw")
    Observable<BaseResponse> alipayWithdraw(
            @Field("TOKEN") String token ,
            @Field("amount") String amount ,
            @Field("ip") String ip);
    /**
     * Description：微信提现
     */
    @FormUrlEncoded
    @POST("transaction/wechatWithdraw")
    Observable<BaseResponse> wechatWithdraw(
            @Field("TOKEN") String token ,
            @Field("amount") String amount ,
            @Field("ip") String ip);
    /*
     *    Description: 获取IP地址
     */
    @GET("web/getIp")
    Observable<BaseResponse> getIp(
    );
    /*
     *    Description: 获取当前余额
     */
    @GET("user/queryOverage")
    Observable<BaseResponse<QueryOverageResponse>> queryOverage(
            @Query("TOKEN") String token
    );
//--------------------------------------------我的（）--------------------------------------------------------

    /*
     *    Description: 我的发单中
     */
    @GET("task/queryReleaseTasks")
    Observable<BaseResponse<PushSheetBean>> queryReleaseTasks(
            @Query("TOKEN") String token ,
            @Query("page") int page ,
            @Query("pageSize") int pageSize ,
            @Query("status") String status
            );

    /*
     *    Description: 充值统一下单
     */
    @FormUrlEncoded
    @POST("transaction/rechargeUnifiedorder")
    Observable<BaseResponse<UnifiedorderResponse>> rechargeUnifiedorder(
            @Field("TOKEN") String token ,
            @Field("amount") double amount ,
            @Field("code") String code ,
            @Field("ip") String ip ,
            @Field("app_id") int app_id
    );
//--------------------------------------我接任务(程序发单)-----------------------------
    /*
     *    Description: 我接任务查看接单个数
     */
    @GET("task/queryReceiveTasks")
    Observable<BaseResponse<DoSingleTaskResponse>> queryReceiveTasks(
            @Query("TOKEN") String token ,
            @Query("pageNum") int pageNum ,
            @Query("pageSize") int pageSize ,
            @Query("status") String status);

    /*
     *    Description: 查看某个任务的详细信息
     */
    @GET("task/queryTaskInfo")
    Observable<BaseResponse<TaskInfoVo>> queryTaskInfo(
            @Query("TOKEN") String token ,
            @Query("taskId") long taskId

    );
    /*
     *    Description: 接单
     */
    @FormUrlEncoded
    @POST("task/orderTask")
    Observable<BaseResponse> orderTask(
            @Field("TOKEN") String token ,
            @Field("taskId") long taskId
    );
    /*
     *    Description: 释放接单量
     */
    @FormUrlEncoded
    @POST("task/stopJTask")
    Observable<BaseResponse> stopJTask(
            @Field("TOKEN") String token ,
            @Field("taskId") long taskId
    );

    /*
     *    Description: 开始任务
     */
    @FormUrlEncoded
    @POST("task/doingZTask")
    Observable<BaseResponse> doingZTask(
            @Field("TOKEN") String token ,
            @Field("taskId") long taskId
    );

    /*
     *    Description: 提交接单任务
     */
    @FormUrlEncoded
    @POST("task/submitReceive")
    Observable<BaseResponse> submitReceive(
            @Field("TOKEN") String token ,
            @Field("receiveId") long receiveId,
            @Field("name") String name,
            @Field("userName") String userName,
            @Field("phone") String phone,
            @Field("des") String des,
            @Field("pic") String pic
    );
//--------------------------------------我的审核(回收)-----------------------------
    /*
     *    Description: 我的审核 我的发单审核
     */
    @GET("task/queryReviewTasks")
    Observable<BaseResponse<PushSheetBean>> queryReviewTasks(
            @Query("TOKEN") String token ,
            @Query("page") int page ,
            @Query("pageSize") int pageSize ,
            @Query("status") String status);

    /*
     *    Description: 发单>审核(单个任务)>
     */
    @GET("task/queryReviewList")
    Observable<BaseResponse<TaskExamineTwoResponse>> queryReviewList(
            @Query("TOKEN") String token ,
            @Query("taskId") long taskId ,
            @Query("status") String status ,
            @Query("page") int page ,
            @Query("pageSize") int pageSize ) ;

    /*
     *    Description: 审核详情
     */
    @GET("task/queryReviewInfo")
    Observable<BaseResponse<QueryReviewInfoResponse>> queryReviewInfo(
            @Query("TOKEN") String token ,
            @Query("receiveId") long receiveId
    ) ;
    /*
     *    Description: 审核接单（通过或拒绝）
     */
    @FormUrlEncoded
    @POST("task/reviewReceive")
    Observable<BaseResponse> reviewReceive(
            @Field("TOKEN") String token ,
            @Field("receiveId") long receiveId,
            @Field("type") String type,
            @Field("reason") String reason
    ) ;

//--------------------------------------帮助中心（搜索）-----------------------------
    /**
     * Description：搜索-轮播信息记录
     */
    @GET("web/search")
    Observable<BaseResponse<HpAndTaskMainPageTask>> search(
            @Query("keyword") String keyword,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
            );
    /**
     * Description：热点搜索
     */
    @GET("web/hotSearch")
    Observable<BaseResponse> hotSearch();

//---------------------------------------我---------------------------------------------------------
    /**
     * Description：提交反馈
     */
    @FormUrlEncoded
    @POST("other/feedback")
    Observable<BaseResponse> feedback(
              @Field("TOKEN") String token,
              @Field("content") String content,
              @Field("pic") String pic,
              @Field("phone") String phone
    );
//----------------------------------------重要（修改数据）---------------------
    /**
     * Description：重置密码
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseResponse> resetPassword(
            @Field("TOKEN") String token,
            @Field("npassword") String npassword,
            @Field("opassword") String opassword
    );
    /**
     * 上传图片
     * @param token
     * @param file
     * @return
     */
    @Multipart
    @POST("res/uploadImg")
    Observable<BaseResponse> uploadImg(
            @Part("TOKEN") RequestBody token,
            @Part MultipartBody.Part file
    );
//--------------------------------------------------------发单删除接单---------------------------------------------------------
    /**
     * Description： 发单删除
     */
    @DELETE("task/deleteTask")
    Observable<BaseResponse> deleteTask(
            @Query("TOKEN") String token,
            @Query("taskId") long taskId
    );
    /**
     * Description：接单删除
     */
    @DELETE("task/deleteReceive")
    Observable<BaseResponse> deleteReceive(
            @Query("TOKEN") String token,
            @Query("receiveId") long receiveId
    );
    /**
     * Description：接单删除
     */
    @PUT("task/deleteReceive")
    Observable<BaseResponse> deleteReceive1(
            @Query("TOKEN") String token,
            @Query("receiveId") long receiveId
    );
//------------------------------------------------首页、接单---------------------------------------------------------

    /**
     * Description：发单
     */
    @Headers({ "Content-Type: application/json", "Accept: application/json" })//添加Headers 也要用入参型文件接参数
    @POST("task/submitTask")
    Observable<BaseResponse> releaseTask(
            @Body UplodeReleTaskParms uplodeReleTaskParms,
            @Query("TOKEN") String token
    );

    /**
     * Description：首页、接单—获取任务量列表
     * 列表之间统一化
     */
    @GET("task/queryTasks")
    Observable<BaseResponse<HpAndTaskMainPageTask>> getTaskList(
            @Query("type") String type,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("TOKEN") String TOKEN
    );
    /*
     *    Description: 头条新闻
     */
    //来自聚合头条
    @FormUrlEncoded
    @POST("/toutiao/index")
    Observable<BaseResponse<SetGuidePageContent>> getTopNews(
            @Field("type") String type,
            @Field("key") String key // 应用APPKEY
    ) ;
//-------------------------------------------活动---------------------------------------------------
    /**
     * Description：早起打卡的信息
     */
    @GET("other/queryTodayEvent")
    Observable<BaseResponse<MorningClockResponse>> queryTodayEvent (
            @Query("TOKEN") String token
    );
    /**
     * Description：加入活动
      */
    @FormUrlEncoded
    @POST("other/joinEvent")
    Observable<BaseResponse> joinEvent(
            @Field("TOKEN") String token,
            @Field("amount") Integer amount,
            @Field("eventId") long eventId
    ) ;
//--------------------------------------------我推荐的好友(我的)-----------------------------
    /**
     * Description： 查询用户信息
     */
    @GET("user/queryUserIndex")
    Observable<BaseResponse<UserIndexVo>> queryUserIndex(
            @Query("TOKEN") String token
    );

    /**
     * Description： 能否髙级会员
     */
    @GET("user/queryUserCheck")
    Observable<BaseResponse<QueryUserCheckBean>> queryUserCheck(
            @Query("TOKEN") String token
    );


    /*
     *    Description: 开通会员
     */
    @FormUrlEncoded
    @POST("transaction/rechargeMembership")
    Observable<BaseResponse> rechargeMembership(
            @Field("TOKEN") String token,
            @Field("type") String type) ;

    /*
     *    Description: 邀请海报
     */
    @GET("other/getInvitationPic")
    Observable<BaseResponse> getInvitationPic(
            @Query("TOKEN") String token
    );

    /*
     *    Description: 主要获取邀请码
     */
    @GET("other/queryInvitation")
    Observable<BaseResponse<InviteFriendInfoBean>> queryInvitation (
            @Query("TOKEN") String token
    );

    /*
     *    Description: 查询我的收益
     */
    @GET("user/queryMyIncome")
    Observable<BaseResponse<MyIcomeBean>> queryMyIncome (
            @Query("TOKEN") String token
    );

    /*
     *    Description: 查询我的好友
     */
    @GET("user/queryMyInvited")
    Observable<BaseResponse<FriendListBean>> queryMyInvited (
            @Query("TOKEN") String token
    );

    /*
     *    Description: 为了获取活动列表
     */
    @GET("other/queryMyRecord")
    Observable<BaseResponse<MyRecordBean>> queryMyRecord (
            @Query("TOKEN") String token
    );

}
