/*
 * Drives the pay screen end to end: each test opens a plain game activity, calls GameSdk.pay with
 * an order map, and opens the PayActivity that call started. It then clicks one control and checks
 * the outcome. Order pay with the pay app installed sends a VIEW intent to that app and closes the
 * screen, and without the app it shows a toast and closes. Web pay opens WechatPayWebActivity on
 * the server's page with a Referer header. Closing asks for confirmation first, and an order
 * without an amount is refused while the panel stays. Replies arrive on the main looper, so the
 * checks wait through waitFor or clickForToast.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.pay.action.OrderPayHelper
import com.xqhy.gamesdk.ui.pay.PayActivity
import com.xqhy.gamesdk.ui.pay.WechatPayWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PayTest : SdkTest() {
    /**
     * The default order has amount "6" and product "gems". The game activity starts the pay
     * screen, and next() opens it from the started intent.
     */
    private fun payScreen(order: HashMap<String, String> = hashMapOf("amount" to "6", "product" to "gems")): PayActivity {
        val game = open(Activity::class.java)
        GameSdk.pay(game, order)
        return next(game, PayActivity::class.java)
    }

    @Test
    fun orderPayHandsTheOrderToTheInstalledPayAppAndCloses() {
        // This first pay screen only reaches the package manager, which is shared across the
        // application, so the pay app installed here is visible to the screen opened next.
        shadowOf(payScreen().packageManager).installPackage(PackageInfo().apply {
            packageName = OrderPayHelper.PAY_APP_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = OrderPayHelper.PAY_APP_PACKAGE }
        })
        val screen = payScreen()
        screen.click(R.id.btn_order_pay)
        // The screen closes only after the order comes back on the main looper, so the test waits
        // for that instead of checking right away.
        waitFor { screen.isFinishing }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(OrderPayHelper.PAY_APP_PACKAGE, intent.`package`)
        // The order's URI becomes the intent data, so it must carry the payapp scheme and an
        // order_id.
        assertTrue(intent.dataString!!.startsWith("payapp://pay?order_id="))
    }

    @Test
    fun orderPayWithoutThePayAppToastsAndCloses() {
        val screen = payScreen()
        assertEquals("未安装支付应用", screen.clickForToast(R.id.btn_order_pay))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webPayOpensThePageWithItsReferer() {
        val screen = payScreen()
        screen.click(R.id.btn_web_pay)
        waitFor { screen.isFinishing }
        val web = next(screen, WechatPayWebActivity::class.java)
        // The WebView is the first child of the content view; its shadow records the last URL and
        // headers passed to loadUrl.
        val view = shadowOf(web.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView })
        // The server builds this URL from the request's Host header, so it carries the port picked
        // when the server started.
        assertTrue(view.lastLoadedUrl.startsWith("http://127.0.0.1:${stub.port()}/pay/web?order_id="))
        assertEquals("http://127.0.0.1:${stub.port()}/", view.lastAdditionalHttpHeaders["Referer"])
    }

    @Test
    fun closingAsksFirstThenCancelOrConfirm() {
        val screen = payScreen()
        val panel = screen.findViewById<View>(R.id.pay_panel)
        screen.click(R.id.tv_close)
        assertEquals(View.GONE, panel.visibility)
        // Cancel must show the panel again and keep the screen open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling runs any work the button click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, panel.visibility)
        assertFalse(screen.isFinishing)
        screen.click(R.id.tv_close)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aMissingAmountToastsAndKeepsThePanel() {
        // The order has no amount, so the pay screen must answer with a toast and stay.
        val screen = payScreen(hashMapOf("product" to "gems"))
        assertEquals("支付金额不能为空", screen.clickForToast(R.id.btn_web_pay))
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pay_panel).visibility)
    }
}
