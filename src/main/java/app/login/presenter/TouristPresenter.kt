/*
 * Drives the login screen. login sends the username and password through a LoginCallback,
 * refreshAccounts asks the server for a tourist account to fill in, and loadAccounts reads the
 * stored accounts from the database. registerCallbacks wires both models to the view and must run
 * before any reply arrives. It also sets the saved-accounts visibility from accountList, so
 * loadAccounts has to run first for that to show. On a successful login the credentials are
 * written to sp_account and AccountCache before the view is told.
 */
package app.login.presenter

import android.content.Context
import app.account.AccountCache
import app.login.callback.LoginCallback
import app.login.callback.ModelCallback
import app.login.callback.TouristAccountHelper
import app.login.contract.LoginPresenter
import app.login.contract.LoginView
import app.login.request.TouristUsernameRequest
import app.mvp.base.BasePresenter
import app.room.entity.PasswordAccount
import app.util.LoginDispatcher
import com.xqhy.gamesdk.login.bean.TouristAccountBean
import com.xqhy.gamesdk.login.model.LoginModel
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

class TouristPresenter : BasePresenter<LoginView>(), LoginPresenter {

    private var account: String? = null
    private var password: String? = null

    private val loginModel = LoginModel()
    private val touristModel = TouristAccountHelper()

    /**
     * Only ever grows: loadAccounts appends every stored row, so calling it twice lists each
     * account twice. getAccounts returns this live list itself.
     */
    private val accountList = mutableListOf<PasswordAccount>()

    override fun login(account: String, password: String) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["username"] = account
        params["password"] = password
        params["type"] = 1

        this.account = account
        this.password = password

        val request = app.login.request.LoginRequest()
        request.callback = LoginCallback(loginModel)
        request.request(params)
    }

    override fun registerCallbacks() {
        // Reads the list once; accounts loaded or saved afterwards do not change the visibility
        // until this runs again.
        view.setSavedAccountsVisible(accountList.isNotEmpty())
        loginModel.callback = object : LoginModel.Callback {
            override fun onSuccess() {
                val account = this@TouristPresenter.account
                val password = this@TouristPresenter.password
                if (!account.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    LoginDispatcher.getAppContext().getSharedPreferences("sp_account", Context.MODE_PRIVATE).edit().apply {
                        putString("account", account)
                        putString("password", password)
                        commit()
                    }
                    AccountCache.saveAccount(account, password)
                }
                view.onLoginSuccess()
            }

            override fun onFailure(data: ResponseBean<*>) {
                ToastUtils.showToast(data.msg)
            }
        }

        touristModel.callback = object : TouristAccountHelper.TouristAccountCallback {
            override fun onSuccess(data: ResponseBean<TouristAccountBean>) {
                // The view receives the account and password from the response; nothing is stored
                // until a later login with them succeeds.
                view.onAccountFilled(data.data.account, data.data.password)
            }

            override fun onFailure(data: ResponseBean<*>) {
                ToastUtils.showToast(data.msg)
                view.onNetworkError()
            }
        }
    }

    override fun refreshAccounts() {
        val request = TouristUsernameRequest()
        request.callback = ModelCallback(touristModel)
        request.requestDefault()
    }

    override fun getAccounts(): List<PasswordAccount> = accountList

    override fun loadAccounts() {
        val dao = ToastUtils.getDatabase().accountDao()
        val accounts = dao.allAccounts
        this.accountList.addAll(accounts)
    }
}
