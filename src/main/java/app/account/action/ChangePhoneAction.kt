/*
 * Does the reverse check of the phone binding action: the phone change screen opens only when a
 * phone number is already stored under sp_login, and otherwise a toast asks the user to bind one
 * first.
 */
package app.account.action

import android.content.Context
import android.content.Intent
import app.util.LoginDispatcher
import com.xqhy.gamesdk.ui.account.AccountActivity
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity
import common.util.ToastUtils

class ChangePhoneAction(private val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        val strPhone = LoginDispatcher.getAppContext()
            .getSharedPreferences("sp_login", Context.MODE_PRIVATE)
            .getString("phone", "")!!
        if (strPhone.isNotEmpty()) {
            activity.startActivity(Intent(activity, ChangePhoneActivity::class.java))
        } else {
            ToastUtils.show(activity, "您还未绑定手机号，请先绑定手机号")
        }
    }
}
