/*
 * Base for typed API requests. Each outgoing parameter map gets app, game, token and channel
 * fields, plus a sign computed over the key-sorted pairs. The map then goes to the shared client
 * through BaseRequest.request or a form POST. Subclasses supply the type reference used to read
 * replies.
 */
package app.net

import android.content.Context
import android.text.TextUtils
import app.network.client.BaseRequest
import app.util.LoginDispatcher
import com.fasterxml.jackson.core.type.TypeReference
import common.util.ToastUtils
import java.util.TreeSet

abstract class ApiRequest<T> : BaseRequest() {
    @JvmField
    var callback: ApiCallback<in T>? = null

    @JvmField
    val typeReference: TypeReference<*> = createTypeReference()

    @JvmField
    val signRequired: Boolean = true

    fun buildParams(params: MutableMap<String, Any>?): MutableMap<String, Any> {
        // A null map starts empty; a given map is filled in place and returned.
        val map = params ?: HashMap()
        map["appid"] = ServerConfig.appKey
        map["game_id"] = ServerConfig.gameId

        val sp = LoginDispatcher.getAppContext()
            .getSharedPreferences("sp_login", Context.MODE_PRIVATE)
        // The token comes from the sp_login store that LoginStore writes; if none is saved it is
        // empty.
        val tokenStr = sp.getString("token", "")
        map["token"] = tokenStr!!
        // 添加渠道号
        map["promote_id"] = ServerConfig.channel
        // Sign the parameters as "key=value&..." sorted by key
        val str: String?
        if (map.isEmpty()) {
            str = null
        } else {
            // Example: appid=a, token=t, game_id=g gives "appid=a&game_id=g&token=t".
            val linkedHashMap = LinkedHashMap<String, Any?>()
            TreeSet(map.keys).forEach { linkedHashMap[it] = map[it] }
            // Each LinkedHashMap entry prints as key=value, so joining them yields the string to
            // sign.
            str = linkedHashMap.entries.joinToString("&")
        }
        try {
            map["sign"] = ToastUtils.sign(str!!, ServerConfig.appId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    open fun post(params: MutableMap<String, Any>) {
        val signedParams = buildParams(params)
        if (!TextUtils.isEmpty(url)) {
            val service = client.createService()
            if (service != null && !TextUtils.isEmpty(url)) {
                service.postForm(url, signedParams).enqueue(client.callback)
            }
        }
    }

    override fun request(map: MutableMap<String, Any>) {
        super.request(buildParams(map))
    }

    open fun requestDefault() {
        super.request(buildParams(null))
    }

    abstract fun createTypeReference(): TypeReference<*>
}
