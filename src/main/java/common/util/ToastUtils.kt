/*
 * Groups app-context helpers. The toast overloads all end in show(context, msg), and the ones
 * without a context use LoginDispatcher's app context. getDatabase caches one Room database per
 * context, and getDao reads through it.
 */
package common.util

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.room.Room
import app.login.request.SendCodeRequest
import app.room.AccountDatabase
import app.room.dao.PasswordAccountDaoImpl
import app.util.LoginDispatcher
import app.util.SmsCodeCallback
import java.security.MessageDigest

/**
 * SDK 的公共工具：提示、签名、本地账号库、尺寸换算与发送验证码。
 */
object ToastUtils {

    /**
     * The context the cached database was built for, paired with that database; null until the
     * first getDatabase call.
     */
    private var database: Pair<Context, AccountDatabase>? = null

    @JvmStatic
    fun show(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(msg: String?) = show(LoginDispatcher.getAppContext(), msg)

    @JvmStatic
    fun show(resId: Int) = show(LoginDispatcher.getAppContext().getString(resId))

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    /**
     * 参数串与密钥拼接后的 MD5（小写十六进制）。
     */
    @JvmStatic
    fun sign(str: String, key: String): String =
        MessageDigest.getInstance("MD5").digest((str + key).toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * 当前应用的账号库，随 LoginDispatcher 的 context 打开；调用方在主线程读写。
     */
    @JvmStatic
    fun getDatabase(): AccountDatabase {
        val context = LoginDispatcher.getAppContext()
        // The cache is reused only for the very same context object; any other context opens a new
        // database under the same file name and replaces the cached pair.
        database?.let { if (it.first === context) return it.second }
        val db = Room.databaseBuilder(context, AccountDatabase::class.java, "xqhy_gamesdk.db")
            .allowMainThreadQueries()
            .build()
        database = context to db
        return db
    }

    @JvmStatic
    fun getInstance() = this

    fun getDao(): PasswordAccountDaoImpl = getDatabase().accountDao()

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * LoginDispatcher.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 向手机号发送验证码；成功后 textView 开始 60 秒倒计时。
     */
    @JvmStatic
    fun sendVerifyCode(textView: TextView, phone: String) {
        val request = SendCodeRequest()
        request.callback = SmsCodeCallback(textView)
        request.request(mutableMapOf("phone" to phone))
    }
}
