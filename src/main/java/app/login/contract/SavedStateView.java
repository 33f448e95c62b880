package app.login.contract;

import android.os.Bundle;

import app.mvp.base.MvpView;

import org.jetbrains.annotations.Nullable;

/**
 * 扩展指定 View 具有获取保存状态的方法
 */
public interface SavedStateView extends MvpView {

    /**
     * 获取 savedInstanceState
     *
     * @return savedInstanceState 暂存区，可能为 null
     */
    @Nullable
    Bundle getSavedState();
}
