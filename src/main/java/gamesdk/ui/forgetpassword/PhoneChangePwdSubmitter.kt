/*
 * Validates the phone password-reset form in a fixed order: phone, code, new password, its length,
 * the repeat field, then a match. It stops at the first failure with a toast, and only a full pass
 * calls activity.submit().
 */
package gamesdk.ui.forgetpassword

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.forgetpssword.PhoneChangePwdActivity

internal class PhoneChangePwdSubmitter(private val activity: PhoneChangePwdActivity) : () -> Unit {
    override fun invoke() {
        when {
            PhoneChangePwdActivity.editPhone(activity).text.isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_phone))
            activity.editCode.text.isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.input_code))
            PhoneChangePwdActivity.editPassword(activity).text.isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_password))
            // Length is the character count of the field text, so 5 characters fail and 6 pass.
            PhoneChangePwdActivity.editPassword(activity).text.length < 6 -> ToastUtils.show(activity, activity.getString(R.string.password_min_size))
            // Testing the repeat field for emptiness first gives it a separate prompt before the
            // mismatch message at the next step.
            activity.editAgainPwd.text.isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.again_input_new_pwd))
            PhoneChangePwdActivity.editPassword(activity).text.toString() != activity.editAgainPwd.text.toString() -> ToastUtils.show(activity, activity.getString(R.string.password_different))
            else -> activity.submit()
        }
    }
}
