/*
 * Names the change-password call: its relative path and a type reference for a ResponseBean whose
 * payload type is left open.
 */
package app.changepassword.ui;

import app.net.ApiRequest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import org.jetbrains.annotations.NotNull;

/**
 * 修改密码请求（user/changePwd）。
 */
public final class ChangePasswordRequest extends ApiRequest<ResponseBean<?>> {

  @NotNull
  @Override
  public String buildUrl() {
    // With no leading slash, Retrofit resolves this against the base URL's path rather than its
    // host root.
    return "user/changePwd";
  }

  @NotNull
  @Override
  public TypeReference<?> createTypeReference() {
    return new ChangePasswordResponseType();
  }

  public static final class ChangePasswordResponseType extends TypeReference<ResponseBean<?>> {
  }
}
