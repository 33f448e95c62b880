/*
 * Handles the reply to a WeChat pay request. A non-null success response opens a web activity with
 * the returned URL and referer, then closes the pay screen. A failure that carries a body shows
 * its message as a toast.
 */
package app.pay.action

import android.content.Intent
import common.util.ToastUtils
import app.net.ApiCallback
import com.xqhy.gamesdk.network.bean.ResponseBean
import com.xqhy.gamesdk.ui.pay.PayActivity
import com.xqhy.gamesdk.ui.pay.WechatPayWebActivity
import com.xqhy.gamesdk.ui.pay.bean.PayResponseBean

internal class WechatPayCallback(val payActivity: PayActivity) :
        ApiCallback<Any>() {
    override fun onSuccess(data: Any?) {
        (data as ResponseBean<*>?)?.let {
            payActivity.startActivity(Intent(payActivity, WechatPayWebActivity::class.java).apply {
                putExtra("URL", (it.data as PayResponseBean).url)
                putExtra("referer", (it.data as PayResponseBean).referer)
            })
            // Finishing after the start leaves the web page on top, and pressing back does not
            // return to the pay screen.
            payActivity.finish()
        }
    }

    override fun onFailure(bean: ResponseBean<*>?) {
        bean?.let {
            ToastUtils.show(payActivity, it.msg)
        }
    }
}
