/*
 * Opens PhoneChangePwdActivity, then finishes this change-password screen so that Back from the
 * phone screen does not return here.
 */
package app.changepassword.ui

import android.content.Intent
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity
import com.xqhy.gamesdk.ui.forgetpssword.PhoneChangePwdActivity

internal class ChangePasswordToPhoneAction(private val activity: ChangePassWordActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PhoneChangePwdActivity::class.java))
        activity.finish()
    }
}
