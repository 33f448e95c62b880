/*
 * Login screen callbacks: success, network error, prefilled credentials that may be null, and
 * whether saved accounts are visible.
 */
package app.login.contract;

import app.mvp.base.MvpView;

import org.jetbrains.annotations.Nullable;

/**
 * 登录页面
 */
public interface LoginView extends MvpView {
    void onLoginSuccess();
    void onNetworkError();
    void onAccountFilled(@Nullable String account, @Nullable String password);
    void setSavedAccountsVisible(boolean visible);
}
