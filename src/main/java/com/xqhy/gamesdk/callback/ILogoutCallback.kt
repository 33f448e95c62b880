/*
 * GameSdk.setLogoutCallback keeps only the latest of these callbacks.
 */
package com.xqhy.gamesdk.callback

/**
 * 游戏接收注销通知的回调。
 */
interface ILogoutCallback {
    fun logout()
}
