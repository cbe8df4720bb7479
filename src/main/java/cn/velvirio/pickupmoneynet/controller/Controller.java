/*
 * Wraps the app's server requests and the WeChat sign-in steps, one method per request. Every
 * method except the two WeChat OAuth ones follows the same path: it fetches a ServiceApi from the
 * inherited helper, builds the matching call from its arguments, and passes it to
 * helper.setObservable with the caller's requestid, so results come back through the helper rather
 * than as return values. When getServiceApi yields null, that method sends nothing. The two OAuth
 * methods build their own OkHttpClient, enqueue the request asynchronously and parse the JSON
 * reply with Gson on OkHttp's callback thread. getWchatUserInfo needs the token and openId from
 * the access-token exchange and reports its result as RxBus event 4.
 */
package cn.velvirio.pickupmoneynet.controller;

import android.content.Context;

import cn.velvirio.pickupmoneynet.javabean.UplodeReleTaskParms;
import cn.velvirio.pickupmoneynet.javabean.WchatTokenAndOpenidBean;
import cn.velvirio.pickupmoneynet.javabean.WchatUserInfoBean;
import cn.velvirio.pickupmoneynet.net.BaseController;
import cn.velvirio.pickupmoneynet.net.Iview;
import cn.velvirio.pickupmoneynet.net.ServiceApi;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.YyInterceptor;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * desc ：控制器，通过指定的方法来获取对应接口的结果，针对不同渠道以及不同数据来源
 */

public class Controller extends BaseController {

    private ServiceApi serviceApi;


    /**
     * Hands context and view to BaseController; the helper field that every request method below
     * reads is not declared in this class, so it comes from that superclass.
     */
    public Controller(Context context, Iview iView) {
        super(context, iView);
    }

    /**
     * 请求聚合数据的接口
     */
    public void testJuheData(String type, String key, int requestid) {
        // The ServiceApi is fetched again on every call rather than kept, and a null result skips
        // the request: no observable is handed to the helper for that requestid, a pattern each
        // helper-based method here repeats.
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // type and key go into getTopNews unchanged, and the call is paired with requestid, so
            // callers use distinct ids to tell this reply from others.
            helper.setObservable(serviceApi.getTopNews(type, key), requestid);
        }

    }

    /**
     * 首页banner
     *
     * @param requestid
     */
    public void requestHeadpageBanner(int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Only the id is passed, so the banner request carries no token, unlike most calls
            // here.
            helper.setObservable(serviceApi.getHeadPageBanner(), requestid);
        }

    }

    /**
     * 微信授权第二步：拿到code之后进行默认访问，得到token和openID
     */

    public void getTokenAndOpenId(String wx_code) {

        // The code is masked in the log: a non-null code prints as "***" and a null one as "null",
        // because string concatenation turns null into that text.
        YyLogUtil.i("TAG", "微信授权得到的code为：" + (wx_code != null ? "***" : null));

        // A new client is built on each call, with a 5-second read timeout and YyInterceptor
        // attached, separate from the client behind the helper's ServiceApi, so settings there do
        // not reach this request.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new YyInterceptor())
                .build();

        // wx_code is appended to the query string without URL encoding, so it must already be
        // URL-safe; a null code becomes the text "null" in the URL.
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + wx_code + "&grant_type=authorization_code")
                .build();
        Call call1 = client.newCall(request);
        // enqueue returns at once and runs the request on an OkHttp worker thread, so this method
        // returns before any reply and both callbacks below run off the calling thread.
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts, such as no data within the 5-second read
                // timeout, end here with only a log line and no event.
                YyLogUtil.e("TAG", Thread.currentThread().getName() + "结果  " + e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                YyLogUtil.i("TAG", "根据code请求token和openid");
                // This logs the body object, not its text, so the body is still unread for the
                // string() call below.
                YyLogUtil.i("TAG", response.body().toString());

                // string() reads the whole body into memory, and a ResponseBody can be read only
                // once, so the text is captured here a single time.
                String responseData = response.body().string();
                // Gson fills only the bean fields whose JSON names match; a reply without them
                // gives a bean with those fields at their defaults, and an empty body gives null.
                WchatTokenAndOpenidBean wchatTokenAndOpenidBean = new Gson().fromJson(responseData, WchatTokenAndOpenidBean.class);

            }
        });

    }

    /**
     * 微信授权第三步：根据token和openID请求user信息
     *
     * @param token
     * @param openId
     */

    public void getWchatUserInfo(String token, String openId) {

        // Same client setup as the code exchange: new on each call, 5-second read timeout,
        // YyInterceptor attached.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new YyInterceptor())
                .build();

        // token and openId are concatenated unencoded; per the doc above this is step three, so
        // both values come from the step-two access-token reply.
        Request request = new Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId)
                .build();
        Call call1 = client.newCall(request);
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only connection errors and timeouts land here; HTTP error statuses do not, since
                // OkHttp calls onResponse for any reply it receives.
                YyLogUtil.e("TAG", Thread.currentThread().getName() + "结果  " + e.toString());
                // Subscribers of event 4 hear of the failure as null data, as for an empty body.
                RxBus.getInstance().send(new RxDataEvent(4, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                YyLogUtil.i("TAG", "根据token和openid获取用户信息");
                YyLogUtil.i("TAG", response.body().toString());

                // The body is read into a String once because it cannot be read a second time.
                String responsestr = response.body().string();
                // This runs for every HTTP status, so the JSON of an error status is parsed into
                // the same bean type.
                WchatUserInfoBean wchatUserInfoBean = new Gson().fromJson(responsestr, WchatUserInfoBean.class);
                // The bean leaves this method only through event id 4, posted from OkHttp's
                // thread; this path has no return value and no Iview callback.
                RxBus.getInstance().send(new RxDataEvent(4, wchatUserInfoBean));


            }
        });

    }

    /**
     * 微信登录
     *
     * @param code      微信授权时候的code
     * @param requestid
     */
    public void wechatLogin(String code, int app_id, int requestid) {
        // The authorization code and app_id are forwarded unchanged to the app's own server
        // through ServiceApi, unlike getTokenAndOpenId, so the reply is paired with requestid.
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.wechatlogin(code, app_id), requestid);
        }

    }

    /**
     * QQ登录
     *
     * @param requestid
     */
    public void qqLogin(String openId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Only openId is forwarded; no app_id is sent, unlike the WeChat login.
            helper.setObservable(serviceApi.qqloginGetToken(openId), requestid);
        }

    }

    /**
     * 首页获取任务
     */

    public void taskList(String type, String pageno, String pagesize, int requestid, String token) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Paging values arrive as Strings and pass through unparsed, for example "1" and "20",
            // with token moved to the last place in the ServiceApi call.
            helper.setObservable(serviceApi.getTaskList(type, pageno, pagesize, token), requestid);
        }

    }

    /**
     * 注册
     */

    public void userRegister(String nickname, String phone, String pwd, String vcode, String invitationCode, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // All five registration fields pass through without checks here; an empty
            // invitationCode, for instance, is sent as it is.
            helper.setObservable(serviceApi.userRegister(nickname, phone, pwd, vcode, invitationCode), requestid);
        }

    }

    /**
     * 注册时获取验证码 第一个界面
     */

    public void getverCode_regist(String phone, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // This and the two verification-code methods below differ only in which ServiceApi
            // method they call; each sends just the phone string.
            helper.setObservable(serviceApi.getverCode_regist(phone), requestid);
        }

    }

    /**
     * 密码重置时获取验证码
     */

    public void getverCode_resetpwd(String phone, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.getverCode_resetpwd(phone), requestid);
        }

    }

    /**
     * 验证码登录时获取验证码
     */

    public void getverCode_vercodeLogin(String phone, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.getverCode_vercodeLogin(phone), requestid);
        }

    }

    /**
     * 密码登录
     */

    public void loginByPwd(String phone, String pwd, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.loginBypwd(phone, pwd), requestid);
        }

    }

    /**
     * 忘记密码重置密码
     */

    public void loginByResetPassword(String phone, String pwd, String vcode, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // phone, pwd and vcode go through in the same order as the caller gave them; no token
            // is needed for this reset.
            helper.setObservable(serviceApi.loginByResetPassword(phone, pwd, vcode), requestid);
        }

    }

    /**
     * 验证码登录
     */

    public void loginByVerCode(String phone, String verCode, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.loginByVerCode(phone, verCode), requestid);
        }

    }

    /**
     * 获取推荐码
     */

    public void queryInvitation(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Token-only query; the token is passed as given and not checked for null here.
            helper.setObservable(serviceApi.queryInvitation(token), requestid);
        }

    }


    /**
     * 获取邀请图片
     */

    public void getInvitationPic(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.getInvitationPic(token), requestid);
        }

    }

    /**
     * 发布任务时图片上传功能
     *
     * @param token
     * @param img_path
     * @param requestid
     */
    public void uploadImg(String token, File img_path, int requestid) {
        // The token is masked the same way as the WeChat code, printing "***" when present and
        // "null" otherwise.
        YyLogUtil.i("TAG", "发布任务上传图片的token为：" + (token != null ? "***" : null));

        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // The body wraps the file without reading it; OkHttp streams the file when the request
            // is sent, so a missing or unreadable file fails then, not at this line.
            RequestBody img_path_body = RequestBody.create(MediaType.parse("multipart/form-data"), img_path);
            // The part is named "file" and keeps the local file name, for example /sdcard/a.jpg is
            // sent with filename "a.jpg".
            MultipartBody.Part body_file = MultipartBody.Part.createFormData("file", img_path.getName(), img_path_body);
            // The token travels as its own multipart part rather than as a header or query value.
            RequestBody body_token = RequestBody.create(MediaType.parse("multipart/form-data"), token);

            // The bodies are built only after the null check, so nothing is created when no
            // ServiceApi is available; both parts go out in one upload.
            helper.setObservable(serviceApi.uploadImg(body_token, body_file), requestid);
        }

    }


    /**
     * 发布任务
     *
     * @param parms     任务参数
     * @param requestid
     */

    public void releaseTask(String token, UplodeReleTaskParms parms, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            YyLogUtil.i("TAG", "token值为：" + (token != null ? "***" : null));
            // The parms object is handed over whole, so how it becomes a request body is decided
            // by the ServiceApi declaration; note token moves after parms.
            helper.setObservable(serviceApi.releaseTask(parms, token), requestid);
        }

    }

    /**
     * 实名认证服务
     */

    public void identityauth(String token, String holderName, String cardNo, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // holderName and cardNo are forwarded exactly as given, with no format check on this
            // side.
            helper.setObservable(serviceApi.identityAuth(token, holderName, cardNo), requestid);
        }

    }

    /**
     * 查询实名认证信息(身份证实名认证信息)
     */

    public void cardCheckInfo(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.cardCheckInfo(token), requestid);
        }

    }

    /**
     * 查询用户认证信息
     */

    public void queryUserCheck(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryUserCheck(token), requestid);
        }

    }

    /**
     * 获取用户信息(用户信息首页)
     */

    public void queryUserIndex(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryUserIndex(token), requestid);
        }

    }

    /**
     * 我接的审核任务
     */
    public void queryReviewTasks(String token, String type, int pageno, int pagesize, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // The caller passes type before the paging numbers, but ServiceApi takes token,
            // pageno, pagesize, type; for example queryReviewTasks(t, "1", 1, 10, id) calls
            // serviceApi.queryReviewTasks(t, 1, 10, "1").
            helper.setObservable(serviceApi.queryReviewTasks(token, pageno, pagesize, type), requestid);
        }

    }

    /**
     * 获取用户发布的任务列表
     */

    public void queryReleaseTasks(String token, String type, int pageno, int pagesize, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Same reordering as queryReviewTasks: type moves after pageno and pagesize.
            helper.setObservable(serviceApi.queryReleaseTasks(token, pageno, pagesize, type), requestid);
        }

    }

    /**
     * 查询任务详情
     */

    public void queryTaskInfo(String token, long taskId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // taskId stays a long from caller to ServiceApi, so large ids are not narrowed.
            helper.setObservable(serviceApi.queryTaskInfo(token, taskId), requestid);
        }

    }

    /**
     * 接单充值会员
     */

    public void rechargeMembership(String token, String type, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Only token and type are sent; no amount is passed from this side.
            helper.setObservable(serviceApi.rechargeMembership(token, type), requestid);
        }

    }

    /**
     * 接单(去抢任务)
     */

    public void orderTask(String token, long taskId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.orderTask(token, taskId), requestid);
        }

    }

    /**
     * 取消接单
     */

    public void deleteReceive(String token, long receiveId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Calls ServiceApi.deleteReceive; deleteReceive1 further down takes the same token and
            // receiveId but calls a different ServiceApi method.
            helper.setObservable(serviceApi.deleteReceive(token, receiveId), requestid);
        }

    }

    /**
     * 提交任务
     */

    public void submitReceive(String token, long receiveId, String name, String userName, String phone, String des, String scanpic, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // All seven values keep their order; scanpic is a String, not a file, so this call
            // uploads no image itself.
            helper.setObservable(serviceApi.submitReceive(token, receiveId, name, userName, phone, des, scanpic), requestid);
        }

    }

    /**
     * 我的收益-我邀请的页面
     */

    public void queryMyInvited(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryMyInvited(token), requestid);
        }

    }

    /**
     * 我的收益
     */

    public void queryMyIncome(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryMyIncome(token), requestid);
        }

    }

    /**
     * 查询用户接的任务列表
     */

    public void queryReceiveTasks(String token, int pageno, int pagesize, String type, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Here the caller's order already matches ServiceApi, unlike queryReviewTasks and
            // queryReleaseTasks.
            helper.setObservable(serviceApi.queryReceiveTasks(token, pageno, pagesize, type), requestid);
        }

    }

    /**
     * 取消/删除接单
     */

    public void deleteReceive1(String token, long receiveId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Same arguments as deleteReceive, sent to the separate deleteReceive1 method of
            // ServiceApi.
            helper.setObservable(serviceApi.deleteReceive1(token, receiveId), requestid);
        }

    }

    /**
     * 删除任务
     */

    public void deleteTask(String token, long task_id, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.deleteTask(token, task_id), requestid);
        }

    }

    /**
     * 暂停任务
     */

    public void stopJTask(String token, long task_id, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.stopJTask(token, task_id), requestid);
        }

    }

    /**
     * 开始任务
     */

    public void doingZTask(String token, long task_id, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.doingZTask(token, task_id), requestid);
        }

    }

    /**
     * 查询发布者审核列表
     */

    public void queryReviewList(String token, long taskId, String status, int page, int pageSize, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // status, page and pageSize keep the same order in both signatures, so the arguments
            // pass straight through.
            helper.setObservable(serviceApi.queryReviewList(token, taskId, status, page, pageSize), requestid);
        }

    }

    /**
     * 查询接单详情
     */

    public void queryReviewInfo(String token, long receiveId, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryReviewInfo(token, receiveId), requestid);
        }

    }

    /**
     * 审核接单
     */

    public void reviewReceive(String token, String status, long receiveId, String note, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // The caller gives status before receiveId; the ServiceApi call swaps them, so
            // reviewReceive(t, "1", 7L, "ok", id) sends (t, 7L, "1", "ok").
            helper.setObservable(serviceApi.reviewReceive(token, receiveId, status, note), requestid);
        }

    }

    /**
     * 查询今日事件
     */

    public void queryTodayEvent(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryTodayEvent(token), requestid);
        }

    }

    /**
     * 搜索热词
     */

    public void hotSearch(int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.hotSearch(), requestid);
        }

    }

    /**
     * 查询搜索结果
     */

    public void search(String name, int pageno, int pagesize, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // Like hotSearch, this search sends no token; name and the paging numbers pass through
            // unchanged.
            helper.setObservable(serviceApi.search(name, pageno, pagesize), requestid);
        }

    }

    /**
     * 查询个人参与的事件记录
     */

    public void queryMyRecord(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryMyRecord(token), requestid);
        }

    }

    /**
     * 参与事件
     */

    public void joinEvent(String token, Integer amount, long event_id, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // amount is a boxed Integer, so a null amount reaches ServiceApi unchanged; event_id
            // stays last in both signatures.
            helper.setObservable(serviceApi.joinEvent(token, amount, event_id), requestid);
        }

    }

    /**
     * 获得的IP地址
     *
     * @param requestid
     */
    public void getIp(int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // No token is sent; the result is paired with requestid like the other calls.
            helper.setObservable(serviceApi.getIp(), requestid);
        }

    }


    /**
     * 微信统一预下单
     *
     * @param token     用户token
     * @param amount    充值金额 单位：元
     * @param requestid 请求id
     */

    public void rechargeUnifiedorder(String token, double amount, String code, String spbill_create_ip, int app_id, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // amount is a double in yuan per the doc, for example 9.9 for 9.90 yuan; it passes
            // through unconverted together with spbill_create_ip and the same kind of int app_id
            // that wechatLogin sends.
            helper.setObservable(serviceApi.rechargeUnifiedorder(token, amount, code, spbill_create_ip, app_id), requestid);
        }

    }

    /**
     * 提交手机号实名认证
     */

    public void checkPhone(String token, String phone, String code, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.checkPhone(token, phone, code), requestid);
        }

    }

    /**
     * 查询手机实名认证信息
     */

    public void phoneCheckInfo(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.phoneCheckInfo(token), requestid);
        }

    }

    /**
     * 查询用户余额
     */

    public void queryOverage(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.queryOverage(token), requestid);
        }

    }


    /**
     * 余额提现-支付宝提现
     */

    public void alipayWithdraw(String token, String amount, String spbill_create_ip, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // amount is a String here, unlike the double in rechargeUnifiedorder, so no numeric
            // conversion or rounding happens on this side.
            helper.setObservable(serviceApi.alipayWithdraw(token, amount, spbill_create_ip), requestid);
        }

    }


    /**
     * 余额提现-微信提现
     */

    public void wechatWithdraw(String token, String amount, String spbill_create_ip, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // The same three values as the Alipay withdrawal, sent to a different ServiceApi
            // method.
            helper.setObservable(serviceApi.wechatWithdraw(token, amount, spbill_create_ip), requestid);
        }

    }


    /**
     * 提交支付宝绑定信息
     *
     * @param account 账号
     * @param name    账号姓名
     */

    public void checkAlipay(String token, String account, String name, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // account and name pass through exactly as entered, with no trimming or checks here.
            helper.setObservable(serviceApi.checkAlipay(token, account, name), requestid);
        }

    }


    /**
     * 查询支付宝绑定信息
     *
     * @param token 登录的tokenTK
     */

    public void alipayCheckInfo(String token, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            helper.setObservable(serviceApi.alipayCheckInfo(token), requestid);
        }

    }


    /**
     * 意见反馈
     */

    public void feedback(String token, String content, String picurl, String contact, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // picurl is a String, so this call uploads no picture itself; content and contact pass
            // through as given.
            helper.setObservable(serviceApi.feedback(token, content, picurl, contact), requestid);
        }

    }

    /**
     * 重置密码
     */
    public void resetPassword(String token, String newpwd, String oldpwd, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // newpwd comes before oldpwd in both signatures; since both are Strings, swapped
            // arguments at a call site would still compile.
            helper.setObservable(serviceApi.resetPassword(token, newpwd, oldpwd), requestid);
        }

    }

    /**
     * 用户修改基本信息接口（头像和昵称）
     */

    public void updateNicknameAndPic(String token, String nickname, String picurl, int requestid) {
        ServiceApi serviceApi = helper.getServiceApi();
        if (serviceApi != null) {
            // nickname and picurl are sent together in one request, so both values go out on each
            // call.
            helper.setObservable(serviceApi.updateNicknameAndPic(token, nickname, picurl), requestid);
        }

    }


}
