/*
 * Robolectric tests for the phone-code countdown, code login and registration. They drive screens
 * through the shared click and type helpers and advance the main looper's clock for the countdown.
 * Results are checked through logins, the account DAO reached via ToastUtils, and LoginStore.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.widget.TextView
import app.login.contract.SavedStateView
import app.login.presenter.AccountPresenter
import app.session.LoginStore
import com.xqhy.gamesdk.login.view.CodeLoginActivity
import com.xqhy.gamesdk.login.view.PasswordLoginActivity
import com.xqhy.gamesdk.login.view.PasswordRegisterActivity
import common.util.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class CodeAndRegisterTest : SdkTest() {
    private fun loginScreen(): PasswordLoginActivity {
        val game = open(Activity::class.java)
        GameSdk.login(game, this.game)
        return next(game, PasswordLoginActivity::class.java)
    }

    @Test
    fun codeIsSentAndTheViewCountsDownFrom60() {
        val screen = open(CodeLoginActivity::class.java)
        val getCode = screen.findViewById<TextView>(R.id.tv_get_code)
        assertEquals("请输入手机号", screen.clickForToast(R.id.tv_get_code))
        screen.type(R.id.et_phone, "13800000001")
        assertEquals("验证码已发送", screen.clickForToast(R.id.tv_get_code))
        assertEquals("60s", getCode.text.toString())
        assertTrue(stub.codes.containsKey("13800000001"))
        // Idling the main looper advances its clock and runs due tasks. At 30 s after sending, 60
        // − 30 leaves 30s. After 61 s in all, the countdown has run out and the label is restored.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("30s", getCode.text.toString())
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals("获取验证码", getCode.text.toString())
    }

    @Test
    fun phoneAndCodeLogInAndCloseTheLoginScreen() {
        val login = loginScreen()
        login.click(R.id.tv_code_login)
        val intent = shadowOf(login).nextStartedActivityForResult
        // The code screen is started for a result with request code 1 and built from that exact
        // intent, so its result can be checked.
        assertEquals(1, intent.requestCode)
        val screen = org.robolectric.Robolectric.buildActivity(CodeLoginActivity::class.java, intent.intent).setup().get()
        screen.type(R.id.et_phone, "13800000002")
        screen.type(R.id.et_code, codeFor("13800000002"))
        screen.click(R.id.btn_submit)
        waitFor { screen.isFinishing }
        assertEquals("13800000002", logins.single().mobile)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result is handed back by hand, and an OK result closes the password screen too.
        shadowOf(login).receiveResult(intent.intent, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
    }

    @Test
    fun codeLoginRefusesEmptyFieldsAndAWrongCode() {
        val screen = open(CodeLoginActivity::class.java)
        screen.click(R.id.btn_submit)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_phone, "13800000003")
        screen.click(R.id.btn_submit)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // A code is requested first, so the refusal comes from a mismatching code rather than from
        // no code being sent.
        codeFor("13800000003")
        screen.type(R.id.et_code, "000000x")
        assertEquals("验证码错误", screen.clickForToast(R.id.btn_submit))
    }

    @Test
    fun registeringLogsInAndSavesTheAccountThenATakenNameFails() {
        val login = loginScreen()
        login.click(R.id.tv_register)
        val screen = next(login, PasswordRegisterActivity::class.java)
        // A nanoTime suffix gives a name no earlier registration has used.
        val name = "r" + System.nanoTime()
        screen.type(R.id.et_account, name)
        screen.type(R.id.et_password, "secret1")
        screen.click(R.id.btn_submit)
        waitFor { logins.isNotEmpty() }
        assertEquals(name, logins[0].userName)
        val saved = ToastUtils.getInstance().getDao().allAccounts
        // Registration both reports a login and saves exactly this name and password to the
        // account DAO.
        assertEquals(listOf(name to "secret1"), saved.map { it.account to it.password })
        assertEquals("账号已存在", screen.clickForToast(R.id.btn_submit))
        // After the duplicate-name refusal no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun accountPresenterSavesTheAccountItIsGiven() {
        val presenter = AccountPresenter()
        presenter.attachView(SavedStateView { null }, null)
        presenter.loadAccount()
        val name = "s" + System.nanoTime()
        presenter.saveAccount(name, "secret2")
        // saveAccount completes asynchronously; the stored username changing shows it ran, and the
        // DAO then holds exactly this pair.
        waitFor { LoginStore.getUsername() == name }
        val saved = ToastUtils.getInstance().getDao().allAccounts
        assertEquals(listOf(name to "secret2"), saved.map { it.account to it.password })
    }
}
