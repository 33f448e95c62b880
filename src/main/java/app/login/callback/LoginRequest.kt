/*
 * Wraps a RegisterRequest so that callers get a typed LoginListener; the parameters are sent
 * unchanged. On success the listener is told first, then the LoginBean is saved through LoginStore
 * and announced by LoginDispatcher. Failures reach only the listener.
 */
package app.login.callback

import app.login.request.RegisterRequest
import app.net.ApiCallback
import app.session.LoginStore
import app.util.LoginDispatcher
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.network.bean.ResponseBean

class LoginRequest {

    /**
     * Read when the reply arrives, so a listener set after request but before the reply still
     * receives it. With none set, a successful login is still saved and announced.
     */
    var listener: LoginListener? = null

    fun request(params: MutableMap<String, Any>) {
        val request = RegisterRequest()
        request.callback = object : ApiCallback<ResponseBean<*>>(){
            override fun onSuccess(data: ResponseBean<*>) {
                listener?.onSuccess(data as ResponseBean<LoginBean>)

                val loginBean = data.data as LoginBean
                LoginStore.saveLogin(
                    loginBean.uid,
                    loginBean.token,
                    loginBean.userName,
                    loginBean.mobile
                )

                notifyLoginSuccess(loginBean)
            }

            override fun onFailure(data: ResponseBean<*>) {
                listener?.onFailure(data)
            }

            private fun notifyLoginSuccess(loginBean: LoginBean) {
                LoginDispatcher.notifyLoginSuccess(loginBean)
            }
        }
        request.request(params)
    }

    fun setLoginListener(callback: LoginListener) {
        listener = callback
    }

    interface LoginListener {
        fun onSuccess(data: ResponseBean<LoginBean>)
        fun onFailure(data: ResponseBean<*>)
    }
}
