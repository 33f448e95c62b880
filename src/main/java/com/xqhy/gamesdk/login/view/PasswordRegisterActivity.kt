/*
 * Checks the account and then the password, shows the loading dialog, and passes both to the
 * presenter's changePassword. The dialog stays until BaseActivity.hideLoading runs.
 */
package com.xqhy.gamesdk.login.view

import android.widget.EditText
import app.login.presenter.PasswordLoginPresenter
import app.mvp.base.MvpActivity
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Account + password registration; the presenter logs in and saves the account.
 */
class PasswordRegisterActivity : MvpActivity<PasswordLoginPresenter>() {
    override fun createPresenter() = PasswordLoginPresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_password_register)
    }

    override fun bindViews() {
        val account = findViewById<EditText>(R.id.et_account)
        val password = findViewById<EditText>(R.id.et_password)
        // Only the first empty field is reported, with the account checked before the password.
        onClick(R.id.btn_submit) {
            when {
                account.text.isEmpty() -> ToastUtils.showToast(R.string.input_account)
                password.text.isEmpty() -> ToastUtils.showToast(R.string.input_password)
                else -> {
                    showLoading()
                    presenter.changePassword(account.text.toString(), password.text.toString())
                }
            }
        }
    }
}
