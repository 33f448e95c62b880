/*
 * Base activity that owns one presenter and forwards lifecycle events to it. onCreate runs
 * setupWindow, creates the presenter and attaches it with the saved state, initializes it, calls
 * bindViews, and then signals onViewBound. The other callbacks run the framework method first and
 * then pass the event on while a presenter exists. onDestroy marks the presenter inactive before
 * detaching it.
 */
package app.mvp.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseActivity;

/**
 * 依赖 Presenter 实现的 Activity 基类。
 * 将 Activity 绑定到 Presenter 上，负责将各生命周期事件转发给 Presenter。
 *
 * @param <P> 自定义 Presenter 的类型
 */
public abstract class MvpActivity<P extends Presenter> extends BaseActivity implements MvpView {

    /**
     * 由 createPresenter() 创建的 presenter
     */
    public P presenter;

    /**
     * 抽象方法，子类需要提供具体的 Presenter 实例
     * @return presenter 实例，不能为空
     */
    public abstract P createPresenter();

    /**
     * 抽象方法，在 presenter 初始化之后调用
     */
    public abstract void bindViews();

    /**
     * 抽象方法，在创建 presenter 之前调用
     */
    public abstract void setupWindow();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the presenter exists, so subclass window setup must not use presenter.
        setupWindow();

        presenter = createPresenter();
        if (presenter != null) {
            // savedInstanceState is null on a first launch and holds the earlier Bundle after
            // recreation.
            presenter.attachView(this, savedInstanceState);
        }
        presenter.initialize();
        // This runs after initialize and before onViewBound, so views may call the presenter but
        // are not yet reported as ready.
        bindViews();
        // 通知 presenter 视图已准备完毕
        presenter.onViewBound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.setActive(false);
            presenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // This is called after super, so the presenter writes into the same Bundle the
            // framework just filled.
            presenter.onSaveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
