/*
 * Uses the shared phone-and-code form, whose submit calls the presenter's register.
 * PasswordLoginActivity closes when it receives RESULT_OK for request code 1.
 */
package com.xqhy.gamesdk.login.view

import app.login.contract.RegisterView
import app.login.presenter.LoginPresenter
import app.mvp.base.MvpActivity
import com.xqhy.gamesdk.R

/**
 * Phone + SMS code login; a login sets RESULT_OK so that the password login closes too.
 */
class CodeLoginActivity : MvpActivity<LoginPresenter>(), RegisterView {
    override fun createPresenter() = LoginPresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_code_login)
    }

    override fun bindViews() {
        bindPhoneCodeForm { phone, code -> presenter.register(phone, code) }
    }

    override fun onRegisterSuccess() {
        // The result is set before finish so that it reaches the calling screen.
        setResult(RESULT_OK)
        finish()
    }
}
