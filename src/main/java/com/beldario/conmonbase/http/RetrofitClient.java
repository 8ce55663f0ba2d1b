/*
 * Builds one Retrofit instance whose calls all go through a single OkHttp client. Each request is
 * first built against BASEURL_MAIN, and BaseUrlInterceptor then rewrites its scheme, host, port
 * and base path to the base chosen by baseUrlFor from the url_type header. The header is removed
 * before the request is sent. Response bodies for String return types are handed over as raw text;
 * every other type goes to Gson, and calls come back as RxJava2 types.
 */
package com.beldario.conmonbase.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：Gson解析、RxJava2返回，按请求头url_type切换到BaseApiUrl中对应的服务地址。
 */
public class RetrofitClient {

    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built client.
     */
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        // HttpUrl.get throws IllegalArgumentException if BASEURL_MAIN is not a valid http or https
        // URL, which would make getInstance fail.
        HttpUrl baseUrl = HttpUrl.get(BaseApiUrl.BASEURL_MAIN);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The rewrite interceptor is added before logging, so the log shows the final URL without
        // the url_type header.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor(baseUrl))
                .addInterceptor(logging)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Observable<String> calls (scanCode, chargeCoupon, loginWechat) get the raw body.
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Retrofit asks converter factories in the order they were added, so this
                        // one claims String bodies before Gson can; returning null passes every
                        // other type on to Gson.
                        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        // The first check avoids taking the lock once the instance exists; the second stops two
        // threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 取url_type对应的基础地址；没有或不认识的值用BASEURL_MAIN。
     */
    static String baseUrlFor(String urlType) {
        if (urlType == null) {
            // A request with no url_type header gets null here and stays on the main base.
            return BaseApiUrl.BASEURL_MAIN;
        }
        switch (urlType) {
            case "login":
                return BaseApiUrl.BASEURL_LOGIN;
            case "user":
                return BaseApiUrl.BASEURL_USER;
            case "site":
                return BaseApiUrl.BASEURL_SITE;
            case "game":
                return BaseApiUrl.BASEURL_GAME;
            case "video":
            // Both labels fall through to the same return.
            case "weather":
                // weather marks the lottery-service-video-index calls, served by the video base.
                return BaseApiUrl.BASEURL_VIDEO;
            case "scanCode":
                return BaseApiUrl.BASEURL_SCANCODE;
            case "inter":
                return BaseApiUrl.BASEURL_INTER;
            default:
                return BaseApiUrl.BASEURL_MAIN;
        }
    }

    /**
     * Moves each request from the Retrofit base onto the base named by its url_type header
     * (scheme, host, port and base path) and drops the header. The bases are read per request,
     * so a base changed at run time takes effect at once.
     */
    static class BaseUrlInterceptor implements Interceptor {

        private final HttpUrl retrofitBase;

        BaseUrlInterceptor(HttpUrl retrofitBase) {
            this.retrofitBase = retrofitBase;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The header is read on each request and the base is resolved then, so a changed base
            // applies to the very next call.
            HttpUrl base = HttpUrl.get(baseUrlFor(request.header(BaseApiUrl.HEADER_KEY)));
            HttpUrl url = request.url();
            String path = url.encodedPath();
            String from = retrofitBase.encodedPath();
            // Example: with a Retrofit base path of /api/ and a request path of /api/user/info,
            // relative is user/info; a target base path of /v2/ then gives /v2/user/info. If the
            // request path lacks the prefix, only its leading slash is stripped.
            String relative = path.startsWith(from) ? path.substring(from.length()) : path.substring(1);
            // Built from the original URL, so the query string and fragment are kept.
            HttpUrl newUrl = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .encodedPath(base.encodedPath() + relative)
                    .build();
            // The header only selects the base, so it is removed before the request leaves.
            return chain.proceed(request.newBuilder()
                    .url(newUrl)
                    .removeHeader(BaseApiUrl.HEADER_KEY)
                    .build());
        }
    }
}
