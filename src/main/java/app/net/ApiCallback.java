/*
 * Request result sink: onSuccess gets the response data, and onFailure gets the server's
 * ResponseBean.
 */
package app.net;

import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 请求结果回调。参数不带可空注解，Kotlin 子类可按需声明为可空或非空。
 */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFailure(ResponseBean<?> response);
}
