/*
 * Raw ResponseBean type used for a second parse when a request's own type reference does not yield
 * code 1.
 */
package app.net;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 回退响应类型：自定义 TypeReference 解析失败时使用。
 */
public class FallbackResponseType extends TypeReference<ResponseBean> {
    public FallbackResponseType(ApiRequest request) {
        super();
    }
}
