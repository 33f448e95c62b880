/*
 * Wires the phone, code, get-code and submit views of whichever layout defines those ids. A
 * get-code tap needs a phone and passes the get-code view with it to ToastUtils.sendVerifyCode.
 * Submit checks the phone first, then the code, and hands both strings to the caller's lambda.
 */
package com.xqhy.gamesdk.login.view

import android.widget.EditText
import android.widget.TextView
import app.mvp.BaseActivity
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Joins a screen's phone input, code input, get-code view and submit view: the get-code view
 * sends a code to the typed phone, and submit gets the phone and code once neither is empty.
 */
internal fun BaseActivity.bindPhoneCodeForm(submit: (phone: String, code: String) -> Unit) {
    val phone = findViewById<EditText>(R.id.et_phone)
    val code = findViewById<EditText>(R.id.et_code)
    onClick(R.id.tv_get_code) {
        if (phone.text.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_phone)
        } else {
            ToastUtils.sendVerifyCode(findViewById<TextView>(R.id.tv_get_code), phone.text.toString())
        }
    }
    onClick(R.id.btn_submit) {
        // If both fields are empty, only the phone prompt shows.
        when {
            phone.text.isEmpty() -> ToastUtils.showToast(R.string.please_input_phone)
            code.text.isEmpty() -> ToastUtils.showToast(R.string.input_code)
            else -> submit(phone.text.toString(), code.text.toString())
        }
    }
}
