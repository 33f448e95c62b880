/*
 * Handles clicks on the code button of the phone password-reset screen. It sends a code to the
 * entered number, or asks for a number if none was entered.
 */
package gamesdk.ui.forgetpassword

import android.view.View
import android.widget.TextView
import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.forgetpssword.PhoneChangePwdActivity

internal class PhoneChangePwdCodeClickListener(private val activity: PhoneChangePwdActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (PhoneChangePwdActivity.editPhone(activity).text.toString().isNotEmpty()) {
            // The clicked view itself is passed on, so this listener must be set on a TextView.
            ToastUtils.sendVerifyCode(view as TextView, PhoneChangePwdActivity.editPhone(activity).text.toString())
        } else {
            ToastUtils.show(activity, activity.getString(R.string.please_input_phone))
        }
    }
}
