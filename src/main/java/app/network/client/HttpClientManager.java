/*
 * Holds one shared Retrofit and OkHttpClient built by initClient, plus per-instance state: a
 * one-shot base URL and a result listener. With no base URL set, createService returns null until
 * initClient has run. BaseRequest enqueues calls with callback, which runs on the main thread and
 * passes the status code and body text to the listener.
 */
package app.network.client;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * HTTP 客户端管理器：封装 Retrofit/OkHttp 初始化、服务创建与结果回调。
 */
public class HttpClientManager {

    /**
     * These are static, so each initClient call replaces them for every manager, while services
     * already created keep the Retrofit they came from.
     */
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;
    public static HeaderInterceptor headerInterceptor;
    /**
     * Null or empty means the shared Retrofit's base URL is used; BaseRequest nulls it when a
     * request is built.
     */
    public String baseUrl;

    /**
     * Retrofit 回调切回主线程：回调里会弹 Toast 和操作界面。
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public interface ResultListener {
        /**
         * 收到响应时回调，携带状态码与响应体文本。
         */
        void onResult(int code, String result);

        /**
         * 请求未能完成（网络错误等）时回调。
         */
        void onRequestFailed();
    }

    public ResultListener listener;

    public Callback<ResponseBody> callback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                if (listener != null) {
                    // Error responses carry their text in errorBody, not body; a 204 has neither. An
                    // exception while reading is printed, and the listener is then not called.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // bytes() reads the whole body and closes it, and new String decodes it with
                    // the default charset, which is UTF-8 on Android.
                    listener.onResult(response.code(), body == null ? "" : new String(body.bytes()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (listener == null) {
                return;
            }
            listener.onRequestFailed();
        }
    };

    public HttpClientManager() {
    }

    /**
     * 基于基础地址与通用请求头初始化单例 Retrofit。
     */
    public static void initClient(String baseUrl, Map<String, String> params) {

        //log信息拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //设置log打印模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The interceptor keeps this map reference, so later changes to the same map show up on
        // later requests.
        headerInterceptor = new HeaderInterceptor(params);

        //设置请求参数
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .callbackExecutor(MAIN_THREAD)
                .build();
    }

    /**
     * 设置了临时基础地址时用它新建服务（仅使用一次），否则使用全局 Retrofit。
     */
    public final ApiService createService() {
        if (TextUtils.isEmpty(baseUrl)) {
            if (retrofit == null) {
                return null;
            }
            return retrofit.create(ApiService.class);
        } else {
            String url = this.baseUrl;
            // Builds a new Retrofit on each call that has a base URL, sharing okHttpClient so that
            // headers, logging and timeouts still apply. Retrofit throws here for a malformed base
            // URL or for one whose path lacks a trailing slash.
            Retrofit retrofitNew = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            ApiService service = retrofitNew.create(ApiService.class);
            // Cleared only after a service is built, so the next createService on this manager
            // goes back to the shared Retrofit.
            this.baseUrl = null;
            return service;
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
