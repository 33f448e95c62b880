/*
 * Keeps the password login form in step with the saved-account dropdown. Choosing an account fills
 * both fields and closes the popup, and removing the last account hides the remember checkbox and
 * closes the popup.
 */
package app.login.listener

import android.view.View
import com.xqhy.gamesdk.login.view.PasswordLoginActivity

class PasswordLoginFillListener(private val activity: PasswordLoginActivity): AccountListAdapter.OnAccountActionListener {
    override fun onAccountRemoved(count: Int) {
        // Hide the account dropdown once no saved accounts remain
        if (count <= 0 && activity.presenter.accounts.size <= 0) {
            PasswordLoginActivity.rememberCheck(activity).visibility = View.GONE
            PasswordLoginActivity.rememberCheck(activity).isChecked = false
            PasswordLoginActivity.dismissAccountPopup(activity)

        }
    }

    override fun onAccountSelected(loginAccount: String, loginPassword: String) {
        PasswordLoginActivity.getAccountInput(activity).setText(loginAccount)
        // The cursor is placed at the end of each filled text.
        PasswordLoginActivity.getAccountInput(activity).setSelection(loginAccount.length)

        PasswordLoginActivity.getPasswordInput(activity).setText(loginPassword)
        PasswordLoginActivity.getPasswordInput(activity).setSelection(loginPassword.length)

        PasswordLoginActivity.dismissAccountPopup(activity)
    }

}
