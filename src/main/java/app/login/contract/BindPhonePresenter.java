package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 绑定手机号逻辑
 */
public interface BindPhonePresenter extends Presenter<Object> {

    /**
     * 绑定手机号逻辑
     * @param phone 手机号
     * @param code 验证码
     */
    void bindPhone(@NotNull String phone, @NotNull String code);

}
