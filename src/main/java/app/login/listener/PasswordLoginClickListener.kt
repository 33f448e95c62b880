package app.login.listener

import android.view.View
import app.login.contract.LoginPresenter
import com.xqhy.gamesdk.login.view.PasswordLoginActivity

class PasswordLoginClickListener(private val activity: PasswordLoginActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The spinner starts before the refresh, and the presenter must be a LoginPresenter or the
        // cast throws.
        activity.mProgressBar.visibility = View.VISIBLE
        activity.mProgressBar.startAnimation(activity.mLoadAnim)
        (activity.presenter as LoginPresenter).refreshAccounts()
    }
}
