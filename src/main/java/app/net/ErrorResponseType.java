/*
 * Raw ResponseBean type that BaseRequest uses to parse the body of any non-200 response.
 */
package app.net;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 错误响应类型：用于解析非 200 的响应。
 */
public class ErrorResponseType extends TypeReference<ResponseBean> {
    public ErrorResponseType(ApiRequest request) {
        super();
    }
}
