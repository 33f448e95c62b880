/*
 * Logs the user out by wiping every saved login value, notifying any registered logout callback,
 * then closing the account screen.
 */
package app.account.action

import app.session.LoginStore
import app.util.LoginDispatcher
import com.xqhy.gamesdk.ui.account.AccountActivity

class LogoutAction(private val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        LoginStore.clear()
        LoginDispatcher.logoutCallback?.logout()
        activity.finish()
    }
}
