// Stand-in for the qingchen network library: Retrofit services over one shared OkHttp client,
// with RxJava 2 threading. The token stored at login goes with every request as the header
// "token". When the system property "edu.server" is set (such as http://127.0.0.1:8080), every
// request, whatever host the code names, is sent to that address.
package com.qingchen.lib.network;

import com.qingchen.lib.util.SharedPrefUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String token = SharedPrefUtil.get("token", null);
                    if (token != null) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    String server = System.getProperty("edu.server");
                    if (server == null || server.isEmpty()) {
                        return chain.proceed(request);
                    }
                    HttpUrl to = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            })
            .build();

    private static final Map<String, Retrofit> retrofits = new HashMap<>();
    private static String baseUrl;

    /** Sets the address that createService(Class) uses. */
    public static void init(String url) {
        baseUrl = url;
    }

    public static <T> T createService(Class<T> service) {
        return createService(baseUrl, service);
    }

    /** One Retrofit per address, made on first use. */
    public static synchronized <T> T createService(String url, Class<T> service) {
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit.create(service);
    }

    public static <T> Observable<T> post(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
