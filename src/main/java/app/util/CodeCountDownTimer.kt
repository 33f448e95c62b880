/*
 * Builds the text for a code button; the subclass decides where each text from update is shown.
 */
package app.util

import android.os.CountDownTimer
import com.xqhy.gamesdk.R

/**
 * 验证码倒计时：每秒以剩余秒数调用 update，结束时恢复为“获取验证码”。
 */
abstract class CodeCountDownTimer(millisInFuture: Long, interval: Long) : CountDownTimer(millisInFuture, interval) {

    abstract fun update(text: String?)

    override fun onTick(millisUntilFinished: Long) {
        // Remaining time is rounded up: 59001 ms shows 60s and 1 ms shows 1s, so 0s never appears.
        update("${(millisUntilFinished + 999) / 1000}s")
    }

    override fun onFinish() {
        update(LoginDispatcher.getAppContext().getString(R.string.get_code))
    }
}
