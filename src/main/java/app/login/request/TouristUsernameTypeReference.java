package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.TouristAccountBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

/**
 * 用于解析游客账号响应的类型引用，见 {@link TouristUsernameRequest}
 */
public final class TouristUsernameTypeReference extends TypeReference<ResponseBean<TouristAccountBean>> {
}
