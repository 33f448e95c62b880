/*
 * Builds the phone reset screen. onCreate wires the get-code, submit and switch links to listener
 * objects that each hold the activity. submit() turns the phone, code and new password inputs into
 * one reset request, and SubmitCallback handles the answer. The inputs are reached through getters
 * and @JvmStatic companion functions, so those listener classes can read them from the activity
 * they hold.
 */
package com.xqhy.gamesdk.ui.forgetpssword

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.login.request.PhoneResetPasswordRequest
import app.mvp.BaseActivity
import app.util.SubmitCallback
import com.xqhy.gamesdk.R
import gamesdk.ui.forgetpassword.PhoneChangePwdCodeClickListener
import gamesdk.ui.forgetpassword.PhoneChangePwdSubmitter
import gamesdk.ui.forgetpassword.PhoneChangePwdToPasswordAction

/**
 * Resets the password of the account bound to a phone, with a code sent to that phone.
 */
class PhoneChangePwdActivity : BaseActivity() {
    /**
     * Computed property: every read calls findViewById again and caches nothing, so it only works
     * after setContentView in onCreate.
     */
    val editCode: EditText get() = findViewById(R.id.et_code)
    val editAgainPwd: EditText get() = findViewById(R.id.et_again_pwd)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_change_pwd)
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(PhoneChangePwdCodeClickListener(this))
        onClick(R.id.btn_submit, PhoneChangePwdSubmitter(this))
        onClick(R.id.tv_to_password, PhoneChangePwdToPasswordAction(this))
        onClick(R.id.tv_to_question) { startActivity(Intent(this, QuestionChangePwdActivity::class.java)) }
    }

    fun submit() {
        val request = PhoneResetPasswordRequest()
        request.callback = SubmitCallback(this)
        // Only phone, code and password go into the request; editAgainPwd is not sent.
        request.request(mutableMapOf("phone" to editPhone(this).text.toString(),
            "code" to editCode.text.toString(), "password" to editPassword(this).text.toString()))
    }

    companion object {
        @JvmStatic
        fun editPhone(activity: PhoneChangePwdActivity): EditText = activity.findViewById(R.id.et_phone)

        @JvmStatic
        fun editPassword(activity: PhoneChangePwdActivity): EditText = activity.findViewById(R.id.et_new_password)
    }
}
