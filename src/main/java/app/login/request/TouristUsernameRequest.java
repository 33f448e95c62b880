/*
 * Request for a tourist username at /user/getYkUsername, declared to return
 * ResponseBean<TouristAccountBean>. createTypeReference builds a TouristUsernameTypeReference,
 * which captures exactly that generic type for Jackson.
 */
package app.login.request;

import com.fasterxml.jackson.core.type.TypeReference;
import com.xqhy.gamesdk.login.bean.TouristAccountBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import app.net.ApiRequest;

import org.jetbrains.annotations.NotNull;

public final class TouristUsernameRequest extends ApiRequest<ResponseBean<TouristAccountBean>> {

    @NotNull
    @Override
    public TypeReference<?> createTypeReference() {
        return new TouristUsernameTypeReference();
    }

    @NotNull
    @Override
    public String buildUrl() {
        return "/user/getYkUsername";
    }
}
