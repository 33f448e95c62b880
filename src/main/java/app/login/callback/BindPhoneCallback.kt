/*
 * Forwards the outcome of a bind-phone request to the BindPhoneModel's callback, passing the
 * response only on failure; with no callback set, the result is dropped.
 */
package app.login.callback

import app.net.ApiCallback
import com.xqhy.gamesdk.login.model.BindPhoneModel
import com.xqhy.gamesdk.network.bean.ResponseBean

class BindPhoneCallback(private val phoneModel: BindPhoneModel) : ApiCallback<ResponseBean<*>>() {
    override fun onFailure(data: ResponseBean<*>) {
        phoneModel.callback?.onFailure(data)
    }

    override fun onSuccess(data: ResponseBean<*>) {
        phoneModel.callback?.onSuccess()
    }
}
