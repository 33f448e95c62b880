/*
 * Sends a verification code to the new phone number once that field is non-empty. If the field is
 * empty, it shows a toast asking for the number, and no code is sent.
 */
package gamesdk.ui.changephone

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity

internal class ChangePhoneNewCodeSender(private val activity: ChangePhoneActivity) : () -> Unit {
    override fun invoke() {
        if (ChangePhoneActivity.editNewPhone(activity).text.toString().isEmpty()) {
            ToastUtils.show(activity, activity.getString(R.string.please_input_new_phone))
        } else {
            ToastUtils.sendVerifyCode(activity.tvNewPhoneGetCode, ChangePhoneActivity.editNewPhone(activity).text.toString())
        }
    }
}
