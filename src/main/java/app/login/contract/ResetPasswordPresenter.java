package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 重置密码（忘记密码）逻辑
 */
public interface ResetPasswordPresenter extends Presenter<ResetPasswordView> {

    /**
     * 重置密码逻辑
     * @param phone 手机号
     * @param code 验证码
     */
    void resetPassword(@NotNull String phone, @NotNull String code);

}
