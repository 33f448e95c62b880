package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 修改密码逻辑
 */
public interface ChangePasswordPresenter extends Presenter<Object> {

    /**
     * 修改密码逻辑
     * @param account 账号
     * @param password 密码
     */
    void changePassword(@NotNull String account, @NotNull String password);

}
