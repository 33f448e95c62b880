/*
 * Presenter contract driving a LoginView. It submits a login with account and password, returns a
 * non-null list of stored PasswordAccount records, and offers refreshAccounts for that list.
 */
package app.login.contract;

import app.mvp.base.Presenter;
import app.room.entity.PasswordAccount;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 登录逻辑
 */
public interface LoginPresenter extends Presenter<LoginView> {

    /**
     * 登录逻辑
     * @param phone 账号/手机号
     * @param password 密码
     */
    void login(@NotNull String phone, @NotNull String password);

    /**
     * @return 账号列表
     */
    @NotNull
    List<PasswordAccount> getAccounts();

    void refreshAccounts();
}
