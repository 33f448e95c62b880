package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.LoginBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 用于解析注册响应的类型引用
 */
public final class RegisterTypeReference extends TypeReference<ResponseBean<LoginBean>> {
}
