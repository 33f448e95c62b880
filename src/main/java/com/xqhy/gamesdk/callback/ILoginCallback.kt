/*
 * The game's receiver of the login result: a bean on success, or a code and message otherwise.
 */
package com.xqhy.gamesdk.callback

import com.xqhy.gamesdk.login.bean.LoginBean

/**
 * 游戏接收登录结果的回调。
 */
interface ILoginCallback {
    fun loginSuccess(bean: LoginBean)
    fun loginDefeat(code: Int, msg: String)
}
