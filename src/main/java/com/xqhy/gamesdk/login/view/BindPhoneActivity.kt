package com.xqhy.gamesdk.login.view

import android.widget.EditText
import android.widget.TextView
import app.login.contract.BindPhoneView
import app.login.presenter.BindPhonePresenter
import app.mvp.base.MvpActivity
import app.session.LoginStore
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Binds a phone to the logged-in account with a code sent to it.
 */
class BindPhoneActivity : MvpActivity<BindPhonePresenter>(), BindPhoneView {
    private lateinit var phone: EditText

    override fun createPresenter() = BindPhonePresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_bind_phone)
    }

    override fun bindViews() {
        phone = findViewById(R.id.et_phone)
        val code = findViewById<EditText>(R.id.et_code)
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener(PhoneCodeClickListener(phone))
        onClick(R.id.btn_submit) {
            when {
                phone.text.isEmpty() -> ToastUtils.showToast(R.string.please_input_phone)
                code.text.isEmpty() -> ToastUtils.showToast(R.string.input_code)
                else -> presenter.resetPassword(phone.text.toString(), code.text.toString())
            }
        }
    }

    override fun onBindSuccess() {
        // The account centre reads the bound phone from sp_login.
        LoginStore.editor.putString("phone", phone.text.toString()).commit()
        finish()
    }
}
