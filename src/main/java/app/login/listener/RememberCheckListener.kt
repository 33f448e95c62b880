/*
 * Ties the remember checkbox to the saved-account dropdown. Checking shows the popup right under
 * the account field, if one exists, and unchecking dismisses it.
 */
package app.login.listener

import android.widget.CompoundButton
import com.xqhy.gamesdk.login.view.PasswordLoginActivity

class RememberCheckListener(private val activity: PasswordLoginActivity): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.accountPopup?.showAsDropDown(activity.etAccount, 0, 0)
        } else {
            PasswordLoginActivity.dismissAccountPopup(activity)
        }
    }
}
