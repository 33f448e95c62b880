/*
 * Starts an account list refresh when the password login view is clicked, first showing and
 * animating the activity's progress bar so loading is visible.
 */
package app.login.listener

import android.view.View
import com.xqhy.gamesdk.login.view.PasswordLoginActivity

class PasswordLoginClickListener(private val activity: PasswordLoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The spinner starts before the refresh.
        activity.mProgressBar.visibility = View.VISIBLE
        activity.mProgressBar.startAnimation(activity.mLoadAnim)
        activity.presenter.refreshAccounts()
    }
}
