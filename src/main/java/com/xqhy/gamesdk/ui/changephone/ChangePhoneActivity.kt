/*
 * The click handlers for the two get-code views and for submit are outside objects that hold this
 * activity. They reach the inputs through the getter properties and editNewPhone. submit sends the
 * uid, the bound phone's code, the new phone and its code as a ChangePhoneRequest; on success,
 * SubmitCallback first stores the new phone and then closes the screen.
 */
package com.xqhy.gamesdk.ui.changephone

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.login.request.ChangePhoneRequest
import app.mvp.BaseActivity
import app.session.LoginStore
import app.util.SubmitCallback
import com.xqhy.gamesdk.R
import gamesdk.ui.changephone.ChangePhoneNewCodeSender
import gamesdk.ui.changephone.ChangePhoneOldPhoneLoader
import gamesdk.ui.changephone.ChangePhoneSubmitter

/**
 * Moves the account to a new phone, with a code from the bound phone and one from the new phone.
 */
class ChangePhoneActivity : BaseActivity() {
    /**
     * These getters look each view up again on every read.
     */
    val tvOldPhoneGetCode: TextView get() = findViewById(R.id.tv_old_get_code)
    val tvNewPhoneGetCode: TextView get() = findViewById(R.id.tv_new_get_code)
    val editCode: EditText get() = findViewById(R.id.et_code)
    val editNewCode: EditText get() = findViewById(R.id.et_new_code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        onClick(R.id.tv_old_get_code, ChangePhoneOldPhoneLoader(this))
        onClick(R.id.tv_new_get_code, ChangePhoneNewCodeSender(this))
        onClick(R.id.btn_submit, ChangePhoneSubmitter(this))
    }

    fun submit() {
        // The phone is read once before the request, so the value saved on success is the phone
        // that was sent, even if the field changes in the meantime.
        val newPhone = editNewPhone(this).text.toString()
        val request = ChangePhoneRequest()
        // The account centre and the next change read the bound phone from sp_login.
        request.callback = SubmitCallback(this) { LoginStore.editor.putString("phone", newPhone).commit() }
        request.request(mutableMapOf("uid" to LoginStore.prefs.getString("uid", "")!!,
            "code" to editCode.text.toString(), "new_phone" to newPhone, "new_code" to editNewCode.text.toString()))
    }

    companion object {
        @JvmStatic
        fun editNewPhone(activity: ChangePhoneActivity): EditText = activity.findViewById(R.id.et_new_phone)
    }
}
