/*
 * Sends the password, the old question and answer, and the new question and answer with the stored
 * uid as a ChangeQuestionRequest. ChangeQuestionSubmitter, built with this activity, handles the
 * submit tap. SubmitCallback closes the screen on success and leaves it open on failure.
 */
package com.xqhy.gamesdk.ui.changequestion

import android.os.Bundle
import android.widget.EditText
import app.login.request.ChangeQuestionRequest
import app.mvp.BaseActivity
import app.session.LoginStore
import app.util.SubmitCallback
import com.xqhy.gamesdk.R
import gamesdk.ui.changequestion.ChangeQuestionSubmitter

/**
 * Changes the security question, given the password and the old question and answer.
 */
class ChangeQuestionActivity : BaseActivity() {
    /**
     * These getters look the view up on every read.
     */
    val editPassword: EditText get() = findViewById(R.id.et_password)
    val editOldQuestion: EditText get() = findViewById(R.id.et_old_question)
    val editOldAnswer: EditText get() = findViewById(R.id.et_old_answer)
    val editNewQuestion: EditText get() = findViewById(R.id.et_new_question)
    val editNewAnswer: EditText get() = findViewById(R.id.et_new_answer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_question)
        onClick(R.id.btn_submit, ChangeQuestionSubmitter(this))
    }

    fun submit() {
        val request = ChangeQuestionRequest()
        request.callback = SubmitCallback(this)
        // old_question and old_answer carry the existing values, while question and answer carry
        // the new ones, matching the request's parameter list.
        request.request(mutableMapOf("uid" to LoginStore.prefs.getString("uid", "")!!,
            "password" to editPassword.text.toString(),
            "old_question" to editOldQuestion.text.toString(), "old_answer" to editOldAnswer.text.toString(),
            "question" to editNewQuestion.text.toString(), "answer" to editNewAnswer.text.toString()))
    }
}
