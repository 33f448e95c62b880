/*
 * Handles the reply to an order request. A non-null success response passes the returned order to
 * a payment helper and then closes the pay screen. A failure that carries a body shows its message
 * as a toast.
 */
package app.pay.action

import common.util.ToastUtils
import app.net.ApiCallback
import com.xqhy.gamesdk.network.bean.ResponseBean
import com.xqhy.gamesdk.ui.pay.PayActivity
import com.xqhy.gamesdk.ui.pay.bean.PayResponseBean

internal class PayOrderCallback(val payActivity: PayActivity) :
        ApiCallback<Any>() {
    override fun onSuccess(data: Any?) {
        (data as ResponseBean<*>?)?.let {
            OrderPayHelper().pay(payActivity, (it.data as PayResponseBean).order)
            payActivity.finish()
        }
    }

    override fun onFailure(bean: ResponseBean<*>?) {
        bean?.let {
            ToastUtils.show(payActivity, it.msg)
        }
    }
}
