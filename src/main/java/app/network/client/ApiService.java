package app.network.client;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit 接口声明：定义 GET/POST 表单请求。
 */
public interface ApiService {

    /**
     * GET 请求。
     */
    @GET
    Call<ResponseBody> getQuery(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * POST 表单请求。
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> params);
}
