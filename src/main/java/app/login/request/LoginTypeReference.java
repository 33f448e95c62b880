package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.LoginBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 用于解析登录响应的类型引用
 */
public final class LoginTypeReference extends TypeReference<ResponseBean<LoginBean>> {
}
