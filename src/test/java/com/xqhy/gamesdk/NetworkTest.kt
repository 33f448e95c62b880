/*
 * Tests ApiRequest outcomes end to end: success, a server error code, an unparseable body, an
 * error status, no connection, and the signed parameter set. One shared callback records the first
 * success or failure. send() attaches it and waits until one arrives.
 */
package com.xqhy.gamesdk

import app.login.request.LoginRequest
import app.net.ApiCallback
import app.net.ApiRequest
import app.net.DefaultResponseType
import com.fasterxml.jackson.core.type.TypeReference
import com.sun.net.httpserver.HttpServer
import com.xqhy.gamesdk.login.bean.LoginBean
import com.xqhy.gamesdk.network.bean.ResponseBean
import common.util.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress
import java.net.ServerSocket

class NetworkTest : SdkTest() {
    /**
     * JUnit makes a new instance per test, so both start null.
     */
    private var success: Any? = null
    private var failure: ResponseBean<*>? = null
    private val callback = object : ApiCallback<Any>() {
        override fun onSuccess(response: Any?) {
            success = response
        }

        override fun onFailure(response: ResponseBean<*>?) {
            failure = response
        }
    }

    private fun send(request: ApiRequest<*>, params: MutableMap<String, Any>) {
        // The cast lets an ApiRequest of any response type take this ApiCallback<Any>.
        @Suppress("UNCHECKED_CAST")
        (request as ApiRequest<Any>).callback = callback
        request.request(params)
        waitFor { success != null || failure != null }
    }

    @Test
    fun initLetsARequestReachTheServerAndAnswerTheCallback() {
        val name = register()
        send(LoginRequest(), mutableMapOf("username" to name, "password" to "pass123", "type" to 1))
        assertEquals(name, ((success as ResponseBean<*>).data as LoginBean).userName)
    }

    @Test
    fun anotherCodeIsAFailureWithTheServersMsg() {
        send(LoginRequest(), mutableMapOf("username" to "nobody", "password" to "x", "type" to 1))
        // A refused login keeps the server's code, 0, and its message.
        assertEquals(0, failure!!.code)
        assertEquals("账号或密码错误", failure!!.msg)
    }

    @Test
    fun anUnparseableBodyIsDataError() {
        send(object : ApiRequest<Any>() {
            override fun buildUrl() = "/pay/web"
            override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
        }, mutableMapOf())
        // A body the response type cannot parse fails with code -2 and the parse-failure message.
        assertEquals(-2, failure!!.code)
        assertEquals("数据解析失败", failure!!.msg)
    }

    @Test
    fun anErrorStatusWithAnEmptyBodyIsAFailureToo() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Content length -1 sends status 500 with no body; port 0 in the address picks a free
        // port.
        server.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        server.start()
        // Reinitialising the SDK points requests at this local server.
        GameSdk.init(org.robolectric.RuntimeEnvironment.getApplication(), "id1", "key1", "game1", "ch1", "http://127.0.0.1:${server.address.port}/")
        try {
            send(LoginRequest(), mutableMapOf("username" to "a", "password" to "b", "type" to 1))
        } finally {
            server.stop(0)
        }
        // An error status with an empty body also ends as -2.
        assertEquals(-2, failure!!.code)
    }

    @Test
    fun noConnectionIsRequestDefeat() {
        // The socket is closed right after taking its port, so connecting there fails, giving -1
        // with the network-failure message.
        val closedPort = ServerSocket(0).use { it.localPort }
        GameSdk.init(org.robolectric.RuntimeEnvironment.getApplication(), "id1", "key1", "game1", "ch1", "http://127.0.0.1:$closedPort/")
        send(LoginRequest(), mutableMapOf("username" to "a", "password" to "b", "type" to 1))
        assertEquals(-1, failure!!.code)
        assertEquals("网络请求失败，请检查网络", failure!!.msg)
    }

    @Test
    fun buildParamsSignsTheSortedParametersWithTheStoredToken() {
        app.session.LoginStore.saveLogin("7", "tok", "n", null)
        val params = LoginRequest().buildParams(mutableMapOf("b" to "2", "a" to "1"))
        assertEquals("tok", params["token"])
        // Keys are sorted as a, appid, b, game_id, promote_id, token and joined as key=value with
        // &; the string is signed with id1.
        assertEquals(ToastUtils.sign("a=1&appid=key1&b=2&game_id=game1&promote_id=ch1&token=tok", "id1"), params["sign"])
    }
}
