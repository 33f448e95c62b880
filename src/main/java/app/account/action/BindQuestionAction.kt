/*
 * Invoked as a plain function, it opens the security question binding screen from the account
 * activity with no checks.
 */
package app.account.action

import android.content.Intent
import com.xqhy.gamesdk.ui.account.AccountActivity
import com.xqhy.gamesdk.ui.bindquestion.BindQuestionActivity

class BindQuestionAction(private val activity: AccountActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, BindQuestionActivity::class.java))
    }
}
