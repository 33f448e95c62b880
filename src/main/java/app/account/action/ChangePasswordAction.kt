/*
 * Invoked as a plain function, it opens the password change screen from the account activity with
 * no precondition checks.
 */
package app.account.action

import android.content.Intent
import com.xqhy.gamesdk.ui.account.AccountActivity
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity

class ChangePasswordAction(private val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ChangePassWordActivity::class.java))
    }
}
