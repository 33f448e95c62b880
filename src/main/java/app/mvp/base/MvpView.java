package app.mvp.base;

/**
 * Presenter 所绑定的视图。
 */
public interface MvpView {
}
