package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 绑定手机号逻辑
 */
public interface BindPhonePresenter extends Presenter<Object> {

    /**
     * 绑定手机号逻辑
     * @param account 账号
     * @param password 密码
     */
    void bindPhone(@NotNull String account, @NotNull String password);

}
