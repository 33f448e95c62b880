/*
 * Contract the code-login screen implements so that its presenter can report a successful login.
 */
package app.login.contract;

import app.mvp.base.MvpView;

/**
 * 注册（验证码登录）页面
 */
public interface RegisterView extends MvpView {
    void onRegisterSuccess();
}
