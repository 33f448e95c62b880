/*
 * API request for binding a phone, aimed at the relative path /user/bindPhone. Its reply is
 * declared as a ResponseBean with any payload, and each call supplies a new
 * BindPhoneTypeReference.
 */
package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import app.net.ApiRequest;

import org.jetbrains.annotations.NotNull;

/**
 * 绑定手机号
 */
public final class BindPhoneRequest extends ApiRequest<ResponseBean<?>> {
    @NotNull
    @Override
    public TypeReference<?> createTypeReference() {
        return new BindPhoneTypeReference();
    }

    @NotNull
    @Override
    public String buildUrl() {
        return "/user/bindPhone";
    }

}
