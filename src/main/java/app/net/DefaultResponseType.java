/*
 * Raw ResponseBean type used to parse 200 responses of requests that set no type reference of
 * their own.
 */
package app.net;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 默认响应类型：用于未指定TypeReference的请求。
 */
public class DefaultResponseType extends TypeReference<ResponseBean> {
    public DefaultResponseType(ApiRequest request) {
        super();
    }
}
