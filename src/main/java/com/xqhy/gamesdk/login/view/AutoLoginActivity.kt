/*
 * Starts the token check as soon as the screen is created, using default request parameters.
 * AutoLoginCallback receives this activity so that it can act on the screen when the result
 * arrives.
 */
package com.xqhy.gamesdk.login.view

import android.os.Bundle
import app.account.action.CheckTokenRequest
import app.login.listener.AutoLoginCallback
import app.mvp.BaseActivity
import com.xqhy.gamesdk.R

/**
 * Checks the stored token; AutoLoginCallback ends the screen either way.
 */
class AutoLoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_login)
        val request = CheckTokenRequest()
        request.callback = AutoLoginCallback(this)
        request.requestDefault()
    }
}
