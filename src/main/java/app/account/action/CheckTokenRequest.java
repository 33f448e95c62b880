/*
 * Names the token check call: its path, returned by buildUrl, and a type reference describing a
 * ResponseBean that carries a LoginBean.
 */
package app.account.action;

import app.net.ApiRequest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.LoginBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import org.jetbrains.annotations.NotNull;

/**
 * token 校验请求（/user/checkToken）。
 */
public final class CheckTokenRequest extends ApiRequest<ResponseBean<LoginBean>> {
  /**
   * A concrete subclass keeps the generic type after erasure, so Jackson can read it at runtime.
   */
  public static final class CheckTokenResponseType extends TypeReference<ResponseBean<LoginBean>> {
  }

  @NotNull
  @Override
  public String buildUrl() {
    return "/user/checkToken";
  }

  @NotNull
  @Override
  public TypeReference<?> createTypeReference() {
    return new CheckTokenResponseType();
  }
}
