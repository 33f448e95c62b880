/*
 * Uses the shared phone-and-code form, whose submit calls the presenter's resetPassword with the
 * phone and code. On success, the screen saves the typed phone and closes.
 */
package com.xqhy.gamesdk.login.view

import android.widget.EditText
import app.login.contract.BindPhoneView
import app.login.presenter.BindPhonePresenter
import app.mvp.base.MvpActivity
import app.session.LoginStore
import com.xqhy.gamesdk.R

/**
 * Binds a phone to the logged-in account with a code sent to it.
 */
class BindPhoneActivity : MvpActivity<BindPhonePresenter>(), BindPhoneView {
    override fun createPresenter() = BindPhonePresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_bind_phone)
    }

    override fun bindViews() {
        bindPhoneCodeForm { phone, code -> presenter.resetPassword(phone, code) }
    }

    override fun onBindSuccess() {
        // The account centre reads the bound phone from sp_login.
        LoginStore.editor.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString()).commit()
        // commit() writes synchronously, so the phone is stored before the screen closes.
        finish()
    }
}
