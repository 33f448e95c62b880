/*
 * Logs in with a phone number and verification code through LoginRequest using type 2.
 * LoginRequest itself saves and broadcasts the login, so the listener here only hides the loading
 * indicator and, on failure, shows the server message. registerCallbacks has to have run by the
 * time the reply arrives.
 */
package app.login.presenter

import app.login.callback.LoginRequest
import app.login.contract.BindPhonePresenter
import app.mvp.BaseActivity
import app.mvp.base.BasePresenter
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

class PhoneLoginPresenter : BasePresenter<Any>(), BindPhonePresenter {

    private val loginRequest = LoginRequest()


    override fun bindPhone(phone: String, code: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["username"] = phone
        params["phone_code"] = code
        params["type"] = 2

        loginRequest.request(params)
    }

    override fun registerCallbacks() {
        loginRequest.setLoginListener(PhoneLoginListener())

    }

    private class PhoneLoginListener : LoginRequest.LoginListener {
        override fun onSuccess(data: ResponseBean<LoginBean>) {
            BaseActivity.hideLoading()
        }

        override fun onFailure(data: ResponseBean<*>) {
            ToastUtils.showToast(data.msg)
            BaseActivity.hideLoading()
        }
    }
}
