/*
 * Logs in with an account and password and remembers the pair locally after success.
 * changePassword stores the credentials in fields and sends a type 1 request. The listener
 * installed by registerCallbacks reads those fields when the reply comes, writes them to
 * sp_account and to AccountCache, and hides the loading indicator on either outcome.
 */
package app.login.presenter

import android.content.Context
import app.account.AccountCache
import app.login.callback.LoginRequest
import app.login.contract.ChangePasswordPresenter
import app.mvp.BaseActivity
import app.mvp.base.BasePresenter
import app.util.LoginDispatcher
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

class PasswordLoginPresenter : BasePresenter<Any>(), ChangePasswordPresenter {

    private val loginRequest = LoginRequest()

    private var account: String? = null
    private var password: String? = null

    override fun changePassword(account: String, password: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["username"] = account
        params["password"] = password
        params["type"] = 1

        // Kept for the reply handler. A second call before the first reply overwrites them, so any
        // successful reply saves the most recent pair.
        this.account = account
        this.password = password

        loginRequest.request(params)
    }

    override fun registerCallbacks() {
        loginRequest.setLoginListener(object : LoginRequest.LoginListener {
            override fun onSuccess(data: ResponseBean<LoginBean>) {
                val account = this@PasswordLoginPresenter.account
                val password = this@PasswordLoginPresenter.password
                if (!account.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    LoginDispatcher.getAppContext().getSharedPreferences("sp_account", Context.MODE_PRIVATE).edit().apply {
                        putString("account", account)
                        putString("password", password)
                        commit()
                    }
                    AccountCache.saveAccount(account, password)
                }
                // Runs even when the credentials were blank and nothing was saved.
                BaseActivity.hideLoading()
            }

            override fun onFailure(data: ResponseBean<*>) {
                ToastUtils.showToast(data.msg)
                BaseActivity.hideLoading()
            }
        })
    }
}
