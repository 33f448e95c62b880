/*
 * Registers by phone: the phone and code are sent as username and password with type 2.
 * LoginCallback first tells the model's callback, which reports success to the view or toasts the
 * error, and then saves and broadcasts the login. registerCallbacks must run before register, or
 * the model callback is null and only the broadcast happens.
 */
package app.login.presenter

import app.login.callback.LoginCallback
import app.login.contract.RegisterPresenter
import app.login.contract.RegisterView
import app.login.request.LoginRequest
import app.mvp.base.BasePresenter
import com.xqhy.gamesdk.login.model.LoginModel
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

class LoginPresenter : BasePresenter<RegisterView>(), RegisterPresenter {

    private val loginModel = LoginModel()

    override fun register(phone: String, code: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["username"] = phone
        params["password"] = code
        params["type"] = 2
        val request = LoginRequest()
        request.callback = LoginCallback(loginModel)
        request.request(params)
    }

    override fun registerCallbacks() {
        loginModel.callback = object : LoginModel.Callback {
            override fun onSuccess() {
                view.onRegisterSuccess()
            }

            override fun onFailure(data: ResponseBean<*>) {
                ToastUtils.showToast(data.msg)
            }
        }
    }
}
