/*
 * Holds the app context and the pending login and logout callbacks. mContext must be assigned
 * before getAppContext is called, or the lateinit access throws.
 */
package app.util

import android.content.Context
import com.xqhy.gamesdk.callback.ILoginCallback
import com.xqhy.gamesdk.callback.ILogoutCallback
import com.xqhy.gamesdk.login.bean.LoginBean

object LoginDispatcher {
    lateinit var mContext: Context

    @JvmStatic
    fun getAppContext(): Context {
        return mContext
    }

    internal val loginCallbacks = mutableListOf<ILoginCallback>()
    internal var logoutCallback: ILogoutCallback? = null

    internal fun notifyLoginSuccess(data: LoginBean) {
        loginCallbacks.forEach {
            it.loginSuccess(data)
        }
        // Each registered callback is told once, then the list is emptied, so a later login
        // reaches only callbacks registered after this one.
        loginCallbacks.clear()
    }
}
