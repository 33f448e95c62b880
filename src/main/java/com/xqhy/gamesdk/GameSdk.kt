/*
 * Game-facing entry point. init stores the application context, the app identifiers and the HTTP
 * client setup that the other calls rely on. login adds the game's callback and opens either auto
 * login or password login, depending on whether a token is stored. pay hands the order map to
 * PayActivity, and requestPermissions routes each request through one headless fragment per
 * activity, using the registry index as the request code.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.net.ServerConfig
import app.network.client.HttpClientManager
import app.permission.ui.PermissionFragment
import app.permission.ui.PermissionRegistry
import app.permission.ui.PermissionRequest
import app.session.LoginStore
import app.ui.popup.FloatWindowManager
import app.util.LoginDispatcher
import com.xqhy.gamesdk.callback.ILoginCallback
import com.xqhy.gamesdk.callback.ILogoutCallback
import com.xqhy.gamesdk.callback.IPermissionCallback
import com.xqhy.gamesdk.login.view.AutoLoginActivity
import com.xqhy.gamesdk.login.view.PasswordLoginActivity
import com.xqhy.gamesdk.ui.pay.PayActivity

/**
 * The SDK's public entry: the game calls init first, then the rest.
 */
object GameSdk {
    /**
     * Tag that lets repeated calls find the permission fragment already added to an activity.
     */
    private const val PERMISSION_FRAGMENT_TAG = "xqhy_permission"

    /**
     * @param baseUrl the account and pay server, ending with "/"
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context, appId: String, appKey: String, gameId: String, channel: String,
        baseUrl: String, headers: Map<String, String> = emptyMap()
    ) {
        // The application context is kept, so the context object passed to init is not itself
        // retained.
        LoginDispatcher.mContext = context.applicationContext
        ServerConfig.appId = appId
        ServerConfig.appKey = appKey
        ServerConfig.gameId = gameId
        ServerConfig.channel = channel
        HttpClientManager.initClient(baseUrl, headers)
    }

    /**
     * Logs in with the stored token when there is one, otherwise opens the password login.
     */
    @JvmStatic
    fun login(activity: Activity, callback: ILoginCallback) {
        // Every login call adds another callback, and nothing here removes one.
        LoginDispatcher.loginCallbacks.add(callback)
        // A missing or empty token leads to password login.
        val screen = if (LoginStore.prefs.getString("token", "").isNullOrEmpty()) {
            PasswordLoginActivity::class.java
        } else {
            AutoLoginActivity::class.java
        }
        activity.startActivity(Intent(activity, screen))
    }

    @JvmStatic
    fun setLogoutCallback(callback: ILogoutCallback) {
        LoginDispatcher.logoutCallback = callback
    }

    @JvmStatic
    fun showFloatWindow(activity: Activity) {
        // This must come before construction, because the manager builds its views from this
        // activity.
        FloatWindowManager.activity = activity
        FloatWindowManager().show()
    }

    /**
     * @param order the game's order values, sent with the order request
     */
    @JvmStatic
    fun pay(activity: Activity, order: HashMap<String, String>) {
        // HashMap is Serializable, so the whole order map travels as one extra.
        activity.startActivity(Intent(activity, PayActivity::class.java).putExtra(PayActivity.EXTRA_ORDER, order))
    }

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: IPermissionCallback) {
        val manager = activity.supportFragmentManager
        // commitNow attaches a new fragment immediately, so the requestPermissions call below runs
        // on a fragment that is already added.
        val fragment = manager.findFragmentByTag(PERMISSION_FRAGMENT_TAG)
            ?: PermissionFragment().also { manager.beginTransaction().add(it, PERMISSION_FRAGMENT_TAG).commitNow() }
        // The request code is the new entry's index: with two entries already pending, this
        // request gets code 2.
        PermissionRegistry.requests.add(PermissionRequest(permissions, callback))
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions, PermissionRegistry.requests.size - 1)
    }
}
