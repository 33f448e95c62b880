/*
 * Lifecycle calls that an activity forwards to its presenter; BasePresenter gives each one an
 * empty default, except attachView, which stores the view.
 */
package app.mvp.base;

import android.os.Bundle;

/**
 * MvpActivity 转发给 Presenter 的生命周期。
 *
 * @param <V> 视图类型
 */
public interface Presenter<V> {
    void attachView(V view, Bundle savedState);

    void initialize();

    void onViewBound();

    void setActive(boolean active);

    void detachView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveState(Bundle outState);
}
