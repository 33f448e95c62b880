/*
 * onDone runs before the toast and finish, so any work it does, such as saving a value, happens
 * while the screen is still open.
 */
package app.util

import android.app.Activity
import app.net.ApiCallback
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils

/**
 * Ends a submit screen: on success runs onDone, toasts and closes the screen; on failure toasts
 * the server's msg and leaves the screen open.
 */
class SubmitCallback(private val activity: Activity, private val onDone: () -> Unit = {}) : ApiCallback<Any>() {
    override fun onSuccess(data: Any?) {
        onDone()
        ToastUtils.show(activity, activity.getString(R.string.submit_success))
        activity.finish()
    }

    override fun onFailure(bean: ResponseBean<*>?) {
        // A null bean passes a null message to the toast.
        ToastUtils.show(activity, bean?.msg)
    }
}
