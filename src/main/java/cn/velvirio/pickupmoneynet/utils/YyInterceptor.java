package cn.velvirio.pickupmoneynet.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, then lets it through unchanged. The query is left out of the
 * log because it can carry secrets, codes and tokens.
 */
public class YyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        YyLogUtil.i("TAG", "请求地址：" + request.method() + " " + url.scheme() + "://" + url.host() + ":" + url.port() + url.encodedPath());
        return chain.proceed(request);
    }
}
