package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 用于解析绑定手机号响应的类型引用
 */
public final class BindPhoneTypeReference extends TypeReference<ResponseBean<?>> {
}
