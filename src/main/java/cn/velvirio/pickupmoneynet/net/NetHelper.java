/*
 * Gets a ServiceApi from NetService and sends the outcome of each request back to one Iview
 * callback. getServiceApi first checks connectivity and reports a missing network or a failed
 * creation through onUpdateView with a negative NetConstant code and a null response. In either
 * case it returns null, so callers must check for null before they build an Observable.
 * setObservable then runs that Observable off the main thread and dispatches its result on the
 * main thread according to the server's result string. Thrown errors are reported as
 * NET_REQUEST_ERROR.
 */
package cn.velvirio.pickupmoneynet.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.utils.DeviceUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetHelper {
    private Context context;
    private Iview iView;

    public NetHelper(Context context, Iview iView) {
        this.context = context;
        this.iView = iView;
    }

    /**
     * 获取网络请求api
     *
     * @return 无网络或创建失败时为null
     */
    public ServiceApi getServiceApi() {
        // Stays null on both failure paths, so null is the return value whenever the view has
        // already been told why.
        ServiceApi serve = null;
        if (!DeviceUtils.isNetworkConnected(context)) { //判断网络是否连接
            iView.onUpdateView(NetConstant.NO_NET_NO_CACHE, null);
        } else {
            try {
                serve = NetService.getApiService(context);
            } catch (Exception e) {
                iView.onUpdateView(NetConstant.NET_CREATE_ERROR, null);
                e.printStackTrace();
            }
        }
        return serve;
    }

    public void setObservable(Observable<? extends BaseResponse> observable, final int reqId) {
        observable.subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        Log.e("TAG","进入请求回调类NetHelper");

                        // This is a string switch on the server code. Any result other than the
                        // three listed cases produces no callback to iView.
                        switch (baseResponse.result) {//服务端状态码判断
                            case NetConstant.REQ_SUCCESS:
                                Log.e("TAG","请求成功");
                                iView.onUpdateView(reqId, baseResponse);
                                break;
                            case NetConstant.ERROR_nologin:
                                // Integer.valueOf parses "0011" to 11, so the view receives 11 in
                                // place of the caller's reqId, with a null response.
                                iView.onUpdateView(Integer.valueOf(NetConstant.ERROR_nologin), null);
                                Toast.makeText(context, "身份过期，请重新登录" , Toast.LENGTH_SHORT).show();
                                Intent newIntent = new Intent(context, LoginActivity.class);
                                // NEW_TASK is required when the context is not an Activity, and
                                // CLEAR_TASK, which only works together with NEW_TASK, removes the
                                // existing back stack so the login screen becomes the root.
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(newIntent);
                                break;
                            case NetConstant.RES_fail:
                                iView.onUpdateView(reqId, baseResponse);//有待完善
                                break;

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network error, timeout or parse error goes to iView as NET_REQUEST_ERROR
                        // with null.
                        throwable.printStackTrace();
                        // Every Throwable arrives here, whatever its kind, so the view cannot tell
                        // a timeout from a parse failure.
                        iView.onUpdateView(NetConstant.NET_REQUEST_ERROR, null);
                    }
                });
    }
}
