/*
 * Requests a verification code from the old-phone button without checking any input. The number is
 * read under the key "phone" from the private "sp_login" preferences.
 */
package gamesdk.ui.changephone

import android.content.Context
import common.util.ToastUtils
import app.util.LoginDispatcher
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity

internal class ChangePhoneOldPhoneLoader(private val activity: ChangePhoneActivity) : () -> Unit {
    override fun invoke() {
        // The old phone number comes from the saved login data
        ToastUtils.sendVerifyCode(activity.tvOldPhoneGetCode, LoginDispatcher.getAppContext().getSharedPreferences("sp_login", Context.MODE_PRIVATE).getString("phone", "")!!)
    }
}
