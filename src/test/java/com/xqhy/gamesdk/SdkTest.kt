/*
 * Base for the SDK tests under Robolectric. The companion starts one StubServer per test class on
 * a free port and stops it after the class. Before each test, initSdk clears the registered login
 * callbacks and points GameSdk at that server. The `game` callback records results in logins and
 * defeats. The helpers open activities, click and type into views, and wait on the main looper
 * with waitFor. They also register accounts and fetch SMS codes, reading the server's codes map.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.login.callback.LoginRequest
import app.session.LoginStore
import app.util.LoginDispatcher
import com.xqhy.gamesdk.callback.ILoginCallback
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.network.bean.ResponseBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubServer

/**
 * Runs the SDK under Robolectric against the stand-in server, started in-process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SdkTest {
    val logins = mutableListOf<LoginBean>()
    val defeats = mutableListOf<Pair<Int, String>>()
    val game = object : ILoginCallback {
        override fun loginSuccess(bean: LoginBean) {
            logins.add(bean)
        }

        override fun loginDefeat(code: Int, msg: String) {
            defeats.add(code to msg)
        }
    }

    @Before
    fun initSdk() {
        // The callback list is reached through its class rather than an instance, so it outlives a
        // test; clearing it keeps earlier tests' callbacks from receiving this test's results.
        LoginDispatcher.loginCallbacks.clear()
        GameSdk.init(RuntimeEnvironment.getApplication(), "id1", "key1", gameId = "game1", "ch1", "http://127.0.0.1:${stub.port()}/")
    }

    /** Runs the main looper until the condition holds, as answers arrive on it. */
    fun waitFor(condition: () -> Boolean) {
        // Ten seconds in all: a condition that never holds fails with "timed out" after about a
        // thousand rounds of idling and sleeping.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background work, such as a network call, progress before the looper
            // runs again.
            Thread.sleep(10)
        }
    }

    /**
     * setup() runs the activity through create, start, resume and becoming visible.
     */
    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The screen that [from] started, opened. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Taking the next started intent removes it from the activity's queue, so each call moves
        // on to a newer intent.
        val intent = shadowOf(from).nextStartedActivity
        // The intent must name its component; an implicit intent fails here on the null component.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Clicks and waits until a new toast shows; returns its text. */
    fun Activity.clickForToast(id: Int): String {
        // The count before the click, so toasts shown earlier don't end the wait.
        val shown = ShadowToast.shownToastCount()
        click(id)
        waitFor { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** A new account on the stand-in, registered and logged in through the SDK. */
    fun register(name: String = "u" + System.nanoTime(), password: String = "pass123"): String {
        // Type 1 with a new name; nanoTime keeps default names unique between calls.
        LoginRequest().request(mutableMapOf("username" to name, "password" to password, "type" to 1))
        // Returns only after the SDK has stored the login under this name.
        waitFor { LoginStore.getUsername() == name }
        return name
    }

    /** Asks the stand-in for a code for the phone, and returns it. */
    fun codeFor(phone: String): String {
        val request = app.login.request.SendCodeRequest()
        // The reply is ignored; the code is read from the server's codes map, which the server
        // fills when it sends one.
        request.callback = object : app.net.ApiCallback<Any>() {
            override fun onSuccess(response: Any?) {}
            override fun onFailure(response: ResponseBean<*>?) {}
        }
        request.request(mutableMapOf("phone" to phone))
        waitFor { stub.codes[phone] != null }
        return stub.codes[phone]!!
    }

    fun uid(): String = LoginStore.prefs.getString("uid", "")!!

    companion object {
        lateinit var stub: StubServer

        @JvmStatic
        @BeforeClass
        fun startStub() {
            // Port 0 lets the system pick a free port; port() reports the one actually bound, and
            // the tests build URLs from it.
            stub = StubServer.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopStub() {
            stub.stop()
        }
    }
}
