/*
 * Robolectric tests for changing a password with the old one and for resetting it by phone code or
 * security question. Each flow checks its field validation toast by toast. It then proves the
 * result with logsIn, which sends a LoginRequest and waits for its callback.
 */
package com.xqhy.gamesdk

import android.text.method.HideReturnsTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import app.login.request.LoginRequest
import app.net.ApiCallback
import app.session.LoginStore
import com.xqhy.gamesdk.login.view.BindPhoneActivity
import com.xqhy.gamesdk.network.bean.ResponseBean
import com.xqhy.gamesdk.ui.bindquestion.BindQuestionActivity
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity
import com.xqhy.gamesdk.ui.forgetpssword.PhoneChangePwdActivity
import com.xqhy.gamesdk.ui.forgetpssword.QuestionChangePwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PasswordTest : SdkTest() {
    /** Whether the stand-in takes the account and password, through the SDK's login request. */
    private fun logsIn(name: String, password: String): Boolean {
        // Stays null until the callback answers; waitFor returns once either branch has set it.
        var result: Boolean? = null
        val request = LoginRequest()
        request.callback = object : ApiCallback<Any>() {
            override fun onSuccess(response: Any?) {
                result = true
            }

            override fun onFailure(response: ResponseBean<*>?) {
                result = false
            }
        }
        request.request(mutableMapOf("username" to name, "password" to password, "type" to 1))
        waitFor { result != null }
        return result!!
    }

    @Test
    fun passwordIsChangedWithTheOldOne() {
        val name = register()
        val screen = open(ChangePassWordActivity::class.java)
        // The password given by register(), pass123, is the old password typed here.
        screen.type(R.id.et_password, "pass123")
        screen.type(R.id.et_new_password, "newpass1")
        screen.type(R.id.et_again_pwd, "newpass1")
        assertEquals("提交成功", screen.clickForToast(R.id.btn_submit))
        assertTrue(screen.isFinishing)
        // After the change the old password is refused and the new one accepted.
        assertFalse(logsIn(name, "pass123"))
        assertTrue(logsIn(name, "newpass1"))
    }

    @Test
    fun changePasswordRefusesBadFieldsAndAWrongOldPassword() {
        register()
        val screen = open(ChangePassWordActivity::class.java)
        // Retypes all three fields on each call, so every case starts from exactly the given
        // values.
        fun toast(old: String, new: String, again: String): String {
            screen.type(R.id.et_password, old)
            screen.type(R.id.et_new_password, new)
            screen.type(R.id.et_again_pwd, again)
            return screen.clickForToast(R.id.btn_submit)
        }
        // Checks run in this order: old password present, new password present, a length of at
        // least 6 (12345 has 5), matching confirmation, and only then the old password itself.
        assertEquals("请输入密码", toast("", "newpass1", "newpass1"))
        assertEquals("请输入新密码", toast("pass123", "", ""))
        assertEquals("密码不能少于6位", toast("pass123", "12345", "12345"))
        assertEquals("两次输入的新密码不一致", toast("pass123", "123456", "123457"))
        assertEquals("原密码错误", toast("wrong1", "123456", "123456"))
        // No refusal closes the screen.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun eachVisibilityBoxShowsItsOwnInputOnly() {
        val screen = open(ChangePassWordActivity::class.java)
        val newPassword = screen.findViewById<EditText>(R.id.et_new_password)
        val again = screen.findViewById<EditText>(R.id.et_again_pwd)
        // Each box controls only its own input; turning one off leaves the other as it is.
        screen.findViewById<CheckBox>(R.id.cb_new_visible).isChecked = true
        assertTrue(newPassword.transformationMethod is HideReturnsTransformationMethod)
        assertFalse(again.transformationMethod is HideReturnsTransformationMethod)
        screen.findViewById<CheckBox>(R.id.cb_again_visible).isChecked = true
        screen.findViewById<CheckBox>(R.id.cb_new_visible).isChecked = false
        assertFalse(newPassword.transformationMethod is HideReturnsTransformationMethod)
        assertTrue(again.transformationMethod is HideReturnsTransformationMethod)
    }

    @Test
    fun passwordIsResetByAPhoneCode() {
        val name = register()
        val bind = open(BindPhoneActivity::class.java)
        bind.type(R.id.et_phone, "13700000001")
        bind.type(R.id.et_code, codeFor("13700000001"))
        bind.clickForToast(R.id.btn_submit)
        // The store is cleared so the reset works with no logged-in session.
        LoginStore.clear()

        val screen = open(PhoneChangePwdActivity::class.java)
        screen.type(R.id.et_phone, "13700000001")
        // The code goes to the phone bound above, and its latest value is read from stub.codes.
        assertEquals("验证码已发送", screen.clickForToast(R.id.tv_get_code))
        screen.type(R.id.et_code, stub.codes["13700000001"]!!)
        screen.type(R.id.et_new_password, "reset12")
        screen.type(R.id.et_again_pwd, "reset12")
        assertEquals("提交成功", screen.clickForToast(R.id.btn_submit))
        // Success is checked by logging in with the new password.
        assertTrue(logsIn(name, "reset12"))
    }

    @Test
    fun phoneResetRefusesBadFields() {
        val screen = open(PhoneChangePwdActivity::class.java)
        fun toast(phone: String, code: String, new: String, again: String): String {
            screen.type(R.id.et_phone, phone)
            screen.type(R.id.et_code, code)
            screen.type(R.id.et_new_password, new)
            screen.type(R.id.et_again_pwd, again)
            return screen.clickForToast(R.id.btn_submit)
        }
        // Asking for a code with no phone typed is refused first.
        assertEquals("请输入手机号", screen.clickForToast(R.id.tv_get_code))
        // Local checks run in order: phone, code, new password, at least 6 characters,
        // confirmation present, confirmation matching; any non-empty code such as 1 passes.
        assertEquals("请输入手机号", toast("", "1", "123456", "123456"))
        assertEquals("请输入验证码", toast("13700000009", "", "123456", "123456"))
        assertEquals("请输入新密码", toast("13700000009", "1", "", ""))
        assertEquals("密码不能少于6位", toast("13700000009", "1", "12345", "12345"))
        assertEquals("请再次输入新密码", toast("13700000009", "1", "123456", ""))
        assertEquals("两次输入的密码不一致", toast("13700000009", "1", "123456", "654321"))
        // Once every field passes, the refusal is that 13700000009 is bound to no account.
        assertEquals("该手机号未绑定账号", toast("13700000009", "1", "123456", "123456"))
    }

    @Test
    fun passwordIsResetByTheSecurityQuestion() {
        val name = register()
        val bind = open(BindQuestionActivity::class.java)
        bind.type(R.id.et_question, "pet")
        bind.type(R.id.et_answer, "cat")
        bind.clickForToast(R.id.btn_submit)

        val phoneScreen = open(PhoneChangePwdActivity::class.java)
        // The phone reset screen's link opens the question reset screen.
        phoneScreen.click(R.id.tv_to_question)
        val screen = next(phoneScreen, QuestionChangePwdActivity::class.java)
        screen.click(R.id.btn_submit)
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_account, name)
        screen.type(R.id.et_question, "pet")
        screen.type(R.id.et_answer, "dog")
        // The answer is wrong but the new password is missing, and the missing-password toast
        // comes first, so that check runs before the answer is compared.
        screen.click(R.id.btn_submit)
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_new_password, "byquestion")
        // With all fields filled, the wrong answer dog is refused; only cat, bound for pet above,
        // resets the password.
        assertEquals("密保问题或答案错误", screen.clickForToast(R.id.btn_submit))
        screen.type(R.id.et_answer, "cat")
        assertEquals("提交成功", screen.clickForToast(R.id.btn_submit))
        assertTrue(logsIn(name, "byquestion"))
    }
}
