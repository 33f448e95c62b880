/*
 * Order request whose response data parses as PayResponseBean; the anonymous TypeReference
 * subclass keeps that full generic type available at runtime.
 */
package app.pay.action

import app.net.ApiRequest
import com.fasterxml.jackson.core.type.TypeReference
import com.xqhy.gamesdk.network.bean.ResponseBean
import com.xqhy.gamesdk.ui.pay.bean.PayResponseBean

/**
 * 下单请求（/pay/order）：游戏的订单参数加上 pay_type（1 订单支付，2 网页支付）。
 */
class PayOrderRequest : ApiRequest<ResponseBean<PayResponseBean>>() {
    override fun buildUrl() = "/pay/order"
    override fun createTypeReference(): TypeReference<*> = object : TypeReference<ResponseBean<PayResponseBean>>() {}
}
