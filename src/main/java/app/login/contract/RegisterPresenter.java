package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 注册逻辑
 */
public interface RegisterPresenter extends Presenter<RegisterView> {

    /**
     * 注册逻辑
     * @param phone 账号/手机号
     * @param code 验证码
     */
    void register(@NotNull String phone, @NotNull String code);

}
