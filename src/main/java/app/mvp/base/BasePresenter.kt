/*
 * Stores the view on attach and gives every lifecycle hook an empty default, so subclasses
 * override only the hooks they need. initialize loads the saved account and then the account list,
 * and registerCallbacks runs only once the view is bound.
 */
package app.mvp.base

import android.os.Bundle

/**
 * Presenter 基类：保存视图；initialize() 读取本地账号，视图绑定后注册回调。
 */
abstract class BasePresenter<V : Any> : Presenter<V> {
    /**
     * Reading this lateinit property before attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: V

    override fun attachView(view: V, savedState: Bundle?) {
        this.view = view
    }

    override fun initialize() {
        loadAccount()
        loadAccounts()
    }

    override fun onViewBound() {
        registerCallbacks()
    }

    open fun registerCallbacks() {}

    open fun loadAccount() {}

    open fun loadAccounts() {}

    override fun setActive(active: Boolean) {}

    override fun detachView() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onSaveState(outState: Bundle) {}
}
