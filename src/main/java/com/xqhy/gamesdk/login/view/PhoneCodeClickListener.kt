package com.xqhy.gamesdk.login.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * A "get code" view: sends a code to the typed phone, or asks for the phone first.
 */
internal class PhoneCodeClickListener(private val phone: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        if (phone.text.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_phone)
        } else {
            ToastUtils.sendVerifyCode(view as TextView, phone.text.toString())
        }
    }
}
