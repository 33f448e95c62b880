/*
 * Binds a phone number to the logged-in user. resetPassword sends the phone and code together with
 * the uid and token read from sp_login, and BindPhoneCallback routes the reply to bindPhoneModel.
 * registerCallbacks must have run first so the model's callback exists; otherwise the reply is
 * dropped. Success shows a toast and tells the view, and failure shows the server message.
 */
package app.login.presenter

import android.content.Context
import app.login.callback.BindPhoneCallback
import app.login.callback.LoginUtils
import app.login.contract.BindPhoneView
import app.login.contract.ResetPasswordPresenter
import app.login.request.BindPhoneRequest
import app.mvp.base.BasePresenter
import app.util.LoginDispatcher
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.login.model.BindPhoneModel
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

class BindPhonePresenter : BasePresenter<BindPhoneView>(), ResetPasswordPresenter {

    private val bindCallback = LoginUtils()
    private val bindPhoneModel = BindPhoneModel()

    override fun resetPassword(phone: String, code: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["phone"] = phone
        params["code"] = code
        // With no stored login, the uid and token are sent as empty strings.
        params["uid"] = LoginDispatcher.getAppContext().getSharedPreferences("sp_login", Context.MODE_PRIVATE)
            .getString("uid", "")!!
        params["token"] = LoginDispatcher.getAppContext().getSharedPreferences("sp_login", Context.MODE_PRIVATE)
            .getString("token", "")!!

        val request = BindPhoneRequest()
        request.callback = BindPhoneCallback(bindPhoneModel)
        request.request(params)
    }

    override fun registerCallbacks() {
        bindCallback.setCallback(BindPhoneListener())

        bindPhoneModel.callback = object : BindPhoneModel.Callback {
            override fun onSuccess() {
                ToastUtils.showToast(R.string.bind_success)
                view.onBindSuccess()
            }

            override fun onFailure(data: ResponseBean<*>) {
                ToastUtils.showToast(data.msg)
            }

        }
    }
}
