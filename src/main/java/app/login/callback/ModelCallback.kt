/*
 * Passes a request's outcome to the TouristAccountHelper's callback, casting successful responses
 * to carry a TouristAccountBean; with no callback set, the result is dropped.
 */
package app.login.callback

import app.net.ApiCallback
import com.xqhy.gamesdk.login.bean.TouristAccountBean
import com.xqhy.gamesdk.network.bean.ResponseBean

class ModelCallback(private val model: TouristAccountHelper) : ApiCallback<ResponseBean<*>>() {

    override fun onFailure(data: ResponseBean<*>) {
        model.callback?.onFailure(data)
    }

    override fun onSuccess(data: ResponseBean<*>) {
        model.callback?.onSuccess(data as ResponseBean<TouristAccountBean>)
    }
}
