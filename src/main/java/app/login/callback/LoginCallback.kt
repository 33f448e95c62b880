/*
 * Handles a login reply by first telling the LoginModel's callback and then broadcasting the
 * result. On success the LoginBean is saved through LoginStore before LoginDispatcher announces
 * it. On failure every registered login callback gets the response code and message.
 */
package app.login.callback

import app.net.ApiCallback
import app.session.LoginStore
import app.util.LoginDispatcher
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.login.model.LoginModel
import com.xqhy.gamesdk.network.bean.ResponseBean

class LoginCallback(private val loginModel: LoginModel) :
    ApiCallback<ResponseBean<*>>() {
    override fun onFailure(data: ResponseBean<*>) {
        loginModel.callback?.onFailure(data)
        notifyLoginDefeat(data.code, data.msg)
    }

    override fun onSuccess(data: ResponseBean<*>) {
        loginModel.callback?.onSuccess()
        // The payload is cast to LoginBean after the model callback has already been told of
        // success.
        notifyLoginSuccess(data.data as LoginBean)
    }

    private fun notifyLoginSuccess(loginBean: LoginBean) {
        LoginStore.saveLogin(
            loginBean.uid,
            loginBean.token,
            loginBean.userName,
            loginBean.mobile
        )
        LoginDispatcher.notifyLoginSuccess(loginBean)
    }

    private fun notifyLoginDefeat(code: Int, message: String) {
        val callbacks = LoginDispatcher.loginCallbacks
        for (callback in callbacks) {
            callback.loginDefeat(code, message)
        }
    }
}
