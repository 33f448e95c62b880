/*
 * Checks the change-phone form in order: the code field, the new phone number, then the new code
 * field. The first empty field shows its toast and stops the check. Only emptiness is tested, so
 * any non-empty text reaches activity.submit().
 */
package gamesdk.ui.changephone

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity

internal class ChangePhoneSubmitter(private val activity: ChangePhoneActivity) : () -> Unit {
    override fun invoke() {
        when {
            activity.editCode.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_phone_code))
            ChangePhoneActivity.editNewPhone(activity).text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_phone))
            activity.editNewCode.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_code))
            else -> activity.submit()
        }
    }
}
