package com.xqhy.gamesdk.login.view

import android.widget.EditText
import android.widget.TextView
import app.login.contract.RegisterView
import app.login.presenter.LoginPresenter
import app.mvp.base.MvpActivity
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Phone + SMS code login; a login sets RESULT_OK so that the password login closes too.
 */
class CodeLoginActivity : MvpActivity<LoginPresenter>(), RegisterView {
    override fun createPresenter() = LoginPresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_code_login)
    }

    override fun bindViews() {
        val phone = findViewById<EditText>(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(PhoneCodeClickListener(phone))
        onClick(R.id.btn_submit) {
            when {
                phone.text.isEmpty() -> ToastUtils.showToast(R.string.please_input_phone)
                code.text.isEmpty() -> ToastUtils.showToast(R.string.input_code)
                else -> presenter.register(phone.text.toString(), code.text.toString())
            }
        }
    }

    override fun onRegisterSuccess() {
        setResult(RESULT_OK)
        finish()
    }
}
