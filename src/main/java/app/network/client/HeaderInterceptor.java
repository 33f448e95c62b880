/*
 * OkHttp interceptor that copies every entry of its map onto each outgoing request with header(),
 * which replaces any header of the same name already set.
 */
package app.network.client;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头注入拦截器：将预设头部键值对附加到所有请求中。
 */
public class HeaderInterceptor implements Interceptor {

    public Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        if (headers == null) {
            this.headers = new HashMap<>();
        }
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = null;
        // Null only when the interceptor was built with a null map; the request is then rebuilt
        // unchanged.
        if (headers != null) {
            builder = original.newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        } else {
            builder = original.newBuilder();
        }
        return chain.proceed(builder.build());
    }
}
