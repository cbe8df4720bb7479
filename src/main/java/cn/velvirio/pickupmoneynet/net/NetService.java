package cn.velvirio.pickupmoneynet.net;

import android.content.Context;

import cn.velvirio.pickupmoneynet.utils.YyInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ServiceApi. The system property "pickupmoneynet.host" points it at another
 * server; without it NetConstant.HOST is used.
 */
public class NetService {

    public static final String HOST_PROPERTY = "pickupmoneynet.host";

    private static Retrofit retrofit;
    private static String retrofitHost;

    public static ServiceApi getApiService(Context context) {
        return getRetrofit().create(ServiceApi.class);
    }

    /**
     * One Retrofit per base url. The property is read on every call, so a changed host builds a
     * new instance.
     */
    private static synchronized Retrofit getRetrofit() {
        String host = System.getProperty(HOST_PROPERTY, NetConstant.HOST);
        // Retrofit requires the base url to end with "/".
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        if (retrofit == null || !host.equals(retrofitHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(NetConstant.ConnectionTime, TimeUnit.MILLISECONDS)
                    .readTimeout(NetConstant.ConnectionTime, TimeUnit.MILLISECONDS)
                    .writeTimeout(NetConstant.ConnectionTime, TimeUnit.MILLISECONDS)
                    .addInterceptor(new YyInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }
}
