/*
 * Handles the auto-login reply. On success it stores the new uid and token and reports the login;
 * on failure it wipes stored login data and falls back to password login. Both paths close the
 * auto-login screen.
 */
package app.login.listener

import android.content.Intent
import app.net.ApiCallback
import app.session.LoginStore
import app.util.LoginDispatcher
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.login.view.AutoLoginActivity
import com.xqhy.gamesdk.login.view.PasswordLoginActivity
import com.xqhy.gamesdk.network.bean.ResponseBean

class AutoLoginCallback(private val activity: AutoLoginActivity) : ApiCallback<ResponseBean<LoginBean>>() {

    override fun onSuccess(responseBean: ResponseBean<LoginBean>?) {
        // A null reply returns early and leaves the auto-login screen open.
        if (responseBean == null) {
            return
        }

        // Username and phone are read before saveLogin writes, so they carry over unchanged.
        LoginStore.saveLogin(
            responseBean.data.uid,
            responseBean.data.token,
            LoginStore.getUsername(),
            LoginStore.getPhone()
        )

        LoginDispatcher.notifyLoginSuccess(responseBean.data)
        activity.finish()
    }

    override fun onFailure(response: ResponseBean<*>?) {
        LoginStore.clear()
        activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
        activity.finish()
    }
}
