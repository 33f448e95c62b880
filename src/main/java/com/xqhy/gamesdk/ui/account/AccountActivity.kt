/*
 * Binds each account-centre button to an action object built with this activity.
 * BaseActivity.onClick runs the action's run method on tap, so each action does its work through
 * this activity.
 */
package com.xqhy.gamesdk.ui.account

import android.os.Bundle
import app.account.action.BindPhoneAction
import app.account.action.BindQuestionAction
import app.account.action.ChangePasswordAction
import app.account.action.ChangePhoneAction
import app.account.action.LogoutAction
import app.mvp.BaseActivity
import com.xqhy.gamesdk.R

/**
 * The account centre: one view for each account action.
 */
class AccountActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        // Each action is a Runnable, as BaseActivity.onClick requires.
        onClick(R.id.btn_bind_phone, BindPhoneAction(this))
        onClick(R.id.btn_bind_question, BindQuestionAction(this))
        onClick(R.id.btn_change_password, ChangePasswordAction(this))
        onClick(R.id.btn_change_phone, ChangePhoneAction(this))
        onClick(R.id.btn_logout, LogoutAction(this))
    }
}
