/*
 * Opens ChangePassWordActivity and finishes this phone reset screen, reversing the jump made by
 * ChangePasswordToPhoneAction.
 */
package gamesdk.ui.forgetpassword

import android.content.Intent
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity
import com.xqhy.gamesdk.ui.forgetpssword.PhoneChangePwdActivity

internal class PhoneChangePwdToPasswordAction(private val activity: PhoneChangePwdActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ChangePassWordActivity::class.java))
        activity.finish()
    }
}
