/*
 * Binds two visibility toggles, a submit action and a switch-to-phone action, each an object that
 * holds this activity. submit sends the old and new passwords with the stored uid as a
 * ChangePasswordRequest; SubmitCallback closes the screen on success and leaves it open on
 * failure. The companion helpers and editAgainPwd let those outside objects reach the inputs.
 */
package com.xqhy.gamesdk.ui.changepassword

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import app.changepassword.ui.ChangePasswordRequest
import app.changepassword.ui.ChangePasswordSubmitter
import app.changepassword.ui.ChangePasswordToPhoneAction
import app.changepassword.ui.ConfirmPasswordVisibilityListener
import app.changepassword.ui.NewPasswordVisibilityListener
import app.mvp.BaseActivity
import app.session.LoginStore
import app.util.SubmitCallback
import com.xqhy.gamesdk.R

/**
 * Changes the password of the logged-in account, given the old one.
 */
class ChangePassWordActivity : BaseActivity() {
    /**
     * A getter, so each read looks the view up again; this confirmation field is not part of the
     * request that submit sends.
     */
    val editAgainPwd: EditText get() = findViewById(R.id.et_again_pwd)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        findViewById<CheckBox>(R.id.cb_new_visible).setOnCheckedChangeListener(NewPasswordVisibilityListener(this))
        findViewById<CheckBox>(R.id.cb_again_visible).setOnCheckedChangeListener(ConfirmPasswordVisibilityListener(this))
        onClick(R.id.btn_submit, ChangePasswordSubmitter(this))
        onClick(R.id.tv_to_phone, ChangePasswordToPhoneAction(this))
    }

    fun submit() {
        val request = ChangePasswordRequest()
        request.callback = SubmitCallback(this)
        // password carries the old password and new_password carries the new one.
        request.request(mutableMapOf("uid" to LoginStore.prefs.getString("uid", "")!!,
            "password" to editPassword(this).text.toString(), "new_password" to editNewPassword(this).text.toString()))
    }

    companion object {
        @JvmStatic
        fun editPassword(activity: ChangePassWordActivity): EditText = activity.findViewById(R.id.et_password)

        @JvmStatic
        fun editNewPassword(activity: ChangePassWordActivity): EditText = activity.findViewById(R.id.et_new_password)
    }
}
