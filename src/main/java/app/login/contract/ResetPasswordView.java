/*
 * Contract whose one callback, also used as BindPhoneView, tells the bind-phone screen that
 * binding succeeded.
 */
package app.login.contract;

import app.mvp.base.MvpView;

/**
 * 绑定手机号页面（BindPhoneView 即此视图）
 */
public interface ResetPasswordView extends MvpView {
    void onBindSuccess();
}
