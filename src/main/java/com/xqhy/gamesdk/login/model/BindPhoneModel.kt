/*
 * Holds the receiver of a bind request's outcome; the callback is nullable and unset by default.
 */
package com.xqhy.gamesdk.login.model

import com.xqhy.gamesdk.network.bean.ResponseBean

/**
 * 绑定手机号请求结果的接收方。
 */
class BindPhoneModel {
    var callback: Callback? = null

    interface Callback {
        fun onSuccess()
        fun onFailure(data: ResponseBean<*>)
    }
}
