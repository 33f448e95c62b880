/*
 * Reacts to a request for a verification code. Success shows a confirmation toast and starts a
 * countdown that writes its text into the optional view. Failure shows the server message as a
 * toast.
 */
package app.util

import android.widget.TextView
import common.util.ToastUtils
import app.net.ApiCallback
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.network.bean.ResponseBean

class SmsCodeCallback(val textView: TextView?) : ApiCallback<Any>() {
    override fun onSuccess(data: Any?) {
        ToastUtils.show(R.string.code_send_success)
        // Counts down 60 seconds in one-second steps before a new code can be requested
        object : CodeCountDownTimer(60000L, 1000L) {
            override fun update(text: String?) {
                textView?.text = text
            }
        }.start()
    }

    override fun onFailure(bean: ResponseBean<*>?) {
        // The failure toast appears only when the view and its context exist, and it is empty when
        // the reply has no body.
        textView?.context?.let {
            ToastUtils.show(bean?.msg ?: "")
        }
    }
}
