/*
 * Presenter contract bound to a SavedStateView. It saves an account with its password and reads
 * each back, and either value may be null.
 */
package app.login.contract;

import app.mvp.base.Presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 本地保存账号密码
 */
public interface AccountStorePresenter extends Presenter<SavedStateView> {

    @Nullable
    String getAccount();
    @Nullable
    String getPassword();
    void saveAccount(@NotNull String account, @NotNull String password);
}
