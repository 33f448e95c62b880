/*
 * Shows the security-question reset form and sends it. The submit button goes to
 * QuestionChangePwdSubmitter, which holds the activity. submit() packs the four inputs into one
 * QuestionResetPasswordRequest, and SubmitCallback handles the answer.
 */
package com.xqhy.gamesdk.ui.forgetpssword

import android.os.Bundle
import android.widget.EditText
import app.login.request.QuestionResetPasswordRequest
import app.mvp.BaseActivity
import app.util.SubmitCallback
import com.xqhy.gamesdk.R
import gamesdk.ui.forgetpassword.QuestionChangePwdSubmitter

/**
 * Resets an account's password when its security question is answered.
 */
class QuestionChangePwdActivity : BaseActivity() {
    /**
     * Each getter looks its view up on every read, so submit() sends whatever is typed at the
     * moment it runs.
     */
    val editUsername: EditText get() = findViewById(R.id.et_account)
    val editQuestion: EditText get() = findViewById(R.id.et_question)
    val editAnswer: EditText get() = findViewById(R.id.et_answer)
    val editNewPwd: EditText get() = findViewById(R.id.et_new_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_change_pwd)
        onClick(R.id.btn_submit, QuestionChangePwdSubmitter(this))
    }

    fun submit() {
        val request = QuestionResetPasswordRequest()
        request.callback = SubmitCallback(this)
        request.request(mutableMapOf("username" to editUsername.text.toString(), "question" to editQuestion.text.toString(),
            "answer" to editAnswer.text.toString(), "password" to editNewPwd.text.toString()))
    }
}
