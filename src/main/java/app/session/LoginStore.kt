/*
 * Holds the saved login in the sp_login preferences, which the request and account code also read.
 * It fetches those preferences from the app context on every access.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import app.util.LoginDispatcher

object LoginStore {
    val prefs: SharedPreferences
        get() = LoginDispatcher.getAppContext()
            .getSharedPreferences("sp_login", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor
        get() = prefs.edit()

    fun saveLogin(uid: String?, token: String?, username: String?, phone: String?) {
        // Each editor access makes a new editor, so one is kept for all the puts and then
        // committed synchronously.
        val e = editor
        e.putString("uid", uid)
        e.putString("token", token)
        e.putString("username", username)
        e.putString("phone", phone)
        e.commit()
    }

    fun clear() {
        val e = editor
        e.clear()
        e.commit()
    }

    fun getUsername(): String = prefs.getString("username", "")!!

    fun getPhone(): String = prefs.getString("phone", "")!!
}
