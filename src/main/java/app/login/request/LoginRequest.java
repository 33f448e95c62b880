/*
 * Login API request aimed at the relative path /user/login. Each call supplies a new
 * LoginTypeReference, which describes the ResponseBean<LoginBean> its reply is declared to carry.
 */
package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.LoginBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import app.net.ApiRequest;

import org.jetbrains.annotations.NotNull;

/**
 * 登录请求体及 url
 */
public final class LoginRequest extends ApiRequest<ResponseBean<LoginBean>> {

    @NotNull
    @Override
    public TypeReference<?> createTypeReference() {
        return new LoginTypeReference();
    }

    @NotNull
    @Override
    public String buildUrl() {
        return "/user/login";
    }

}
