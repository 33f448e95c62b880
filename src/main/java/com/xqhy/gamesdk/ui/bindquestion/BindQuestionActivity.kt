/*
 * Checks that the question and answer are filled in, then sends them with the stored uid as a
 * BindQuestionRequest. SubmitCallback closes the screen on success and toasts the server message
 * on failure. A separate link opens ChangeQuestionActivity instead.
 */
package com.xqhy.gamesdk.ui.bindquestion

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import app.login.request.BindQuestionRequest
import app.mvp.BaseActivity
import app.session.LoginStore
import app.util.SubmitCallback
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.changequestion.ChangeQuestionActivity
import common.util.ToastUtils

/**
 * Binds a security question and its answer to the logged-in account.
 */
class BindQuestionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_question)
        val question = findViewById<EditText>(R.id.et_question)
        val answer = findViewById<EditText>(R.id.et_answer)
        onClick(R.id.btn_submit) {
            when {
                // The question is checked before the answer, so only the first empty field is
                // reported.
                question.text.isEmpty() -> ToastUtils.show(this, getString(R.string.please_input_question))
                answer.text.isEmpty() -> ToastUtils.show(this, getString(R.string.please_input_answer))
                else -> {
                    val request = BindQuestionRequest()
                    request.callback = SubmitCallback(this)
                    // The uid is read from LoginStore's prefs at submit time.
                    request.request(mutableMapOf("uid" to LoginStore.prefs.getString("uid", "")!!,
                        "question" to question.text.toString(), "answer" to answer.text.toString()))
                }
            }
        }
        onClick(R.id.tv_change_question) { startActivity(Intent(this, ChangeQuestionActivity::class.java)) }
    }
}
