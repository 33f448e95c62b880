/*
 * Holds the receiver of a login request's outcome; the callback is nullable and unset by default.
 */
package com.xqhy.gamesdk.login.model

import com.xqhy.gamesdk.network.bean.ResponseBean

/**
 * 登录请求结果的接收方。
 */
class LoginModel {
    var callback: Callback? = null

    interface Callback {
        fun onSuccess()
        fun onFailure(data: ResponseBean<*>)
    }
}
