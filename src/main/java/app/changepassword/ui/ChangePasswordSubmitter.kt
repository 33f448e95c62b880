/*
 * Checks the change-password form before submitting. The checks run in order: old password, new
 * password, minimum length, then the repeat match. The first failed check shows its toast and
 * stops, so only a form that passes all four reaches activity.submit().
 */
package app.changepassword.ui

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity

internal class ChangePasswordSubmitter(private val activity: ChangePassWordActivity) : () -> Unit {
    override fun invoke() {
        when {
            ChangePassWordActivity.editPassword(activity).text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_password))
            ChangePassWordActivity.editNewPassword(activity).text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_password))
            // The length is a character count, so "abcde" (5) is rejected and "abcdef" (6) passes.
            ChangePassWordActivity.editNewPassword(activity).text.toString().length < 6 -> ToastUtils.show(activity, activity.getString(R.string.password_min_size))
            ChangePassWordActivity.editNewPassword(activity).text.toString() != activity.editAgainPwd.text.toString() -> ToastUtils.show(activity, activity.getString(R.string.input_new_pwd_error))
            else -> activity.submit()
        }
    }
}
