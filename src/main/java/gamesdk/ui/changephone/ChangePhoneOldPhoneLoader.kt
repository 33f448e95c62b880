package gamesdk.ui.changephone

import android.content.Context
import app.base.core.util.ToastUtils
import app.sdk.main.common.GameSDkConstant
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity

/**
 * Sends a verification code to the phone number already bound to the account.
 */
internal class ChangePhoneOldPhoneLoader(private val activity: ChangePhoneActivity) : () -> Unit {
    override fun invoke() {
        // The old phone number comes from the saved login data
        ToastUtils.sendVerifyCode(activity.tvOldPhoneGetcode, GameSDkConstant.getContext().getSharedPreferences("sp_login", Context.MODE_PRIVATE).getString("phone", "")!!)
    }
}
