/*
 * Runs when the account screen asks to bind a phone. It reads the phone number saved under
 * sp_login and opens the bind screen only when none is stored; otherwise it tells the user a phone
 * is already bound.
 */
package app.account.action

import android.content.Context
import android.content.Intent
import app.util.LoginDispatcher
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.login.view.BindPhoneActivity
import com.xqhy.gamesdk.ui.account.AccountActivity
import common.util.ToastUtils

class BindPhoneAction(private val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        val strPhone = LoginDispatcher.getAppContext()
            .getSharedPreferences("sp_login", Context.MODE_PRIVATE)
            .getString("phone", "")!!
        if (strPhone.isEmpty()) {
            activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
        } else {
            ToastUtils.show(activity, activity.getString(R.string.binded_phone))
        }
    }
}
