/*
 * Shows the pay panel and places orders. Each pay button copies the order map from the launching
 * intent, adds a pay_type and sends a PayOrderRequest with that button's callback. Closing hides
 * the panel first; a dialog then either finishes payment or shows the panel again.
 */
package com.xqhy.gamesdk.ui.pay

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import app.mvp.BaseActivity
import app.net.ApiCallback
import app.pay.action.FinishPayAction
import app.pay.action.HidePayPanelAction
import app.pay.action.PayOrderCallback
import app.pay.action.PayOrderRequest
import app.pay.action.ShowPayPanelAction
import app.pay.action.WechatPayCallback
import com.xqhy.gamesdk.R

/**
 * The pay panel: order pay or WeChat web pay for the game's order; closing asks first.
 */
class PayActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        onClick(R.id.btn_order_pay) { order("1", PayOrderCallback(this)) }
        onClick(R.id.btn_web_pay) { order("2", WechatPayCallback(this)) }
        onClick(R.id.tv_close) {
            HidePayPanelAction(this)()
            // The dialog cannot be dismissed with back or an outside tap, so one of its two
            // buttons always runs and the hidden panel is either restored or the payment finished.
            AlertDialog.Builder(this)
                .setMessage(R.string.pay_quit_confirm)
                .setPositiveButton(R.string.confirm) { _, _ -> FinishPayAction(this)() }
                .setNegativeButton(R.string.cancel) { _, _ -> ShowPayPanelAction(this)() }
                .setCancelable(false)
                .show()
        }
    }

    private fun order(payType: String, callback: ApiCallback<Any>) {
        // The intent must carry EXTRA_ORDER as a HashMap<String, String>; if it is absent, casting
        // null to the non-null type throws. Copying into a new map keeps pay_type out of the
        // intent's own map.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val params = HashMap<String, Any>(intent.getSerializableExtra(EXTRA_ORDER) as HashMap<String, String>)
        params["pay_type"] = payType
        val request = PayOrderRequest()
        request.callback = callback
        request.request(params)
    }

    fun setPanelVisible(visible: Boolean) {
        findViewById<View>(R.id.pay_panel).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_ORDER = "order"
    }
}
