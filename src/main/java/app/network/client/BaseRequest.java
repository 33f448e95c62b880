/*
 * Base for API calls: the constructor gives each request its own HttpClientManager and installs a
 * listener that turns HTTP results into ApiCallback calls, then fixes url from buildUrl. request
 * posts params as a form, and the reply comes back through that listener on the main thread. In a
 * parsed ResponseBean, code 1 means success, -1 marks a call that never completed and -2 a body
 * that could not be parsed.
 */
package app.network.client;

import app.net.ApiCallback;
import app.net.ApiRequest;
import app.net.DefaultResponseType;
import app.net.ErrorResponseType;
import app.net.FallbackResponseType;
import app.network.json.JsonUtils;
import app.util.LoginDispatcher;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.R;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import java.util.Map;

/**
 * 网络请求基类：构建URL，封装HTTP请求并分发结果。
 */
public abstract class BaseRequest {

    /**
     * HTTP 客户端管理器：负责 Retrofit 创建、请求发送与结果分发。
     */
    public final HttpClientManager client = new HttpClientManager();

    /**
     * 目标接口地址。
     */
    public final String url;

    /**
     * Every subclass must also be an ApiRequest, because both listener methods cast this to it.
     */
    public BaseRequest() {
        client.setListener(new HttpClientManager.ResultListener() {
            @Override
            public void onResult(int code, String result) {
                ApiRequest apiRequest = (ApiRequest) BaseRequest.this;
                ApiCallback callback = apiRequest.callback;
                if (callback == null) {
                    return;
                }

                if (code == 200) {
                    // With signRequired false, the raw body text goes to onSuccess unparsed,
                    // whatever it contains.
                    if (!apiRequest.signRequired) {
                        callback.onSuccess(result);
                        return;
                    }

                    ResponseBean responseBean = null;

                    // 设置了 TypeReference
                    TypeReference typeReference = apiRequest.typeReference;
                    // With a type reference, success needs a parsed bean with code 1. For example,
                    // a body with code 0 parses but goes on to the fallback parse and ends in
                    // onFailure.
                    if (typeReference != null) {
                        responseBean = JsonUtils.parse(result, typeReference);
                        if (responseBean != null && responseBean.getCode() == 1) {
                            callback.onSuccess(responseBean);
                            return;
                        } else {

                            // Re-parses the same text as a raw ResponseBean so that onFailure
                            // still gets the server's code and message.
                            responseBean = JsonUtils.parse(result, new FallbackResponseType(apiRequest));
                            if (responseBean == null) {
                                // Code -2 marks a response whose body could not be parsed at all.
                                responseBean = new ResponseBean();
                                responseBean.setCode(-2);
                                responseBean.setMsg(LoginDispatcher.getAppContext().getResources().getString(R.string.data_error));
                            }
                        }

                        // 没设置 TypeReference
                    } else {
                        // Without a type reference the body is read as a raw ResponseBean: code 1
                        // goes to onSuccess and any other code goes to onFailure.
                        responseBean = JsonUtils.parse(result, new DefaultResponseType(apiRequest));

                        if (responseBean == null) {
                            responseBean = new ResponseBean();
                            responseBean.setCode(-2);
                            responseBean.setMsg(LoginDispatcher.getAppContext().getResources().getString(R.string.data_error));
                        } else {
                            if (responseBean.getCode() == 1) {
                                callback.onSuccess(responseBean);
                                return;
                            }
                        }
                    }

                    callback.onFailure(responseBean);
                } else {

                    // Non-200 bodies are reported as failures; an empty or unparseable one as code -2.
                    ResponseBean responseBean = JsonUtils.parse(result, new ErrorResponseType(apiRequest));
                    if (responseBean == null) {
                        responseBean = new ResponseBean();
                        responseBean.setCode(-2);
                        responseBean.setMsg(LoginDispatcher.getAppContext().getResources().getString(R.string.data_error));
                    }

                    callback.onFailure(responseBean);
                }
            }

            @Override
            public void onRequestFailed() {
                // Called when Retrofit reports a transport failure such as a timeout, so there is
                // no body; the callback gets code -1 and the request_defeat text.
                ApiRequest apiRequest = (ApiRequest) BaseRequest.this;
                if (apiRequest.callback != null) {
                    ResponseBean responseBean = new ResponseBean();
                    responseBean.setCode(-1);
                    responseBean.setMsg(LoginDispatcher.getAppContext().getResources().getString(R.string.request_defeat));
                    apiRequest.callback.onFailure(responseBean);
                }
            }
        });
        // Runs before url is assigned and clears any one-shot base URL on the client; an override
        // of clearUrl sees url as null.
        clearUrl(null);
        // Called from the constructor, so a subclass's buildUrl runs before that subclass's own
        // fields are set and should return a constant.
        url = buildUrl();
    }

    /**
     * 构建请求地址，由子类实现。
     */
    public abstract String buildUrl();

    /**
     * 可覆盖的钩子：清除客户端的临时基础地址。
     */
    public void clearUrl(String url) {
        client.baseUrl = null;
    }

    /**
     * 发起表单POST请求；若URL为空则直接返回。
     */
    public void request(Map<String, Object> params) {
        // An empty path makes request a no-op, and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Null when initClient has not run and no base URL is set; the call is then dropped with
        // no callback.
        ApiService service = client.createService();
        if (service != null && !TextUtils.isEmpty(url)) {
            service.postForm(url, params).enqueue(client.callback);
        }
    }
}
