/*
 * Each class names one account endpoint path and builds its response type reference from itself
 * through DefaultResponseType, so every response here is a ResponseBean with untyped data. A
 * screen creates the request, sets its callback and passes the parameters listed in the class
 * comment as a map. BindQuestionActivity, ChangeQuestionActivity and ChangePhoneActivity do
 * exactly this, each with a SubmitCallback.
 */
package app.login.request

import app.net.ApiRequest
import app.net.DefaultResponseType
import com.fasterxml.jackson.core.type.TypeReference
import com.xqhy.gamesdk.network.bean.ResponseBean

/** 发送短信验证码（phone） */
class SendCodeRequest : ApiRequest<ResponseBean<*>>() {
    override fun buildUrl() = "/user/sendCode"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}

/** 绑定密保问题（uid、question、answer） */
class BindQuestionRequest : ApiRequest<ResponseBean<*>>() {
    override fun buildUrl() = "/user/bindQuestion"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}

/** 修改密保问题（uid、password、old_question、old_answer、question、answer） */
class ChangeQuestionRequest : ApiRequest<ResponseBean<*>>() {
    override fun buildUrl() = "/user/changeQuestion"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}

/** 更换手机号（uid、code、new_phone、new_code） */
class ChangePhoneRequest : ApiRequest<ResponseBean<*>>() {
    /**
     * ChangePhoneActivity sends the uid from LoginStore, the two typed codes and the new phone.
     */
    override fun buildUrl() = "/user/changePhone"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}

/** 通过手机验证码重置密码（phone、code、password） */
class PhoneResetPasswordRequest : ApiRequest<ResponseBean<*>>() {
    override fun buildUrl() = "/user/resetPwdByPhone"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}

/** 通过密保问题重置密码（username、question、answer、password） */
class QuestionResetPasswordRequest : ApiRequest<ResponseBean<*>>() {
    override fun buildUrl() = "/user/resetPwdByQuestion"
    override fun createTypeReference(): TypeReference<*> = DefaultResponseType(this)
}
