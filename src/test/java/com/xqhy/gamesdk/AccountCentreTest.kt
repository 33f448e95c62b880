/*
 * Robolectric tests for the float button, its popup and the account-centre screens. Each test
 * registers or opens activities through the shared helpers and clicks views. It then reads the
 * outcome from toasts, started-activity intents and LoginStore. Phone flows first request a code,
 * then type the one stub.codes holds for that phone.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.view.ViewGroup
import app.session.LoginStore
import app.ui.popup.AccountPopupWindow
import com.xqhy.gamesdk.callback.ILogoutCallback
import com.xqhy.gamesdk.login.view.BindPhoneActivity
import com.xqhy.gamesdk.ui.account.AccountActivity
import com.xqhy.gamesdk.ui.bindquestion.BindQuestionActivity
import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity
import com.xqhy.gamesdk.ui.changephone.ChangePhoneActivity
import com.xqhy.gamesdk.ui.changequestion.ChangeQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountCentreTest : SdkTest() {
    @Test
    fun floatButtonPopupOpensTheAccountCentreAndExitHidesIt() {
        val game = open(Activity::class.java)
        val root = game.window.decorView as ViewGroup
        val before = root.childCount
        GameSdk.showFloatWindow(game)
        // showFloatWindow appends the float button to the decor view, so its index is the old
        // child count; the count returning to before shows it was removed.
        val button = root.getChildAt(before)
        button.performClick()
        val popup = shadowOf(game.application).latestPopupWindow as AccountPopupWindow
        assertTrue(popup.isShowing)
        popup.accountIcon.performClick()
        assertFalse(popup.isShowing)
        assertEquals(before, root.childCount)
        // nextStartedActivity also removes the intent it returns, so the later null check only
        // sees activities started after this one.
        assertEquals(AccountActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)

        GameSdk.showFloatWindow(game)
        root.getChildAt(before).performClick()
        val second = shadowOf(game.application).latestPopupWindow as AccountPopupWindow
        assertSame(second.contentView, second.exitIcon.parent)
        second.exitIcon.performClick()
        assertEquals(before, root.childCount)
        // Exit removes the button and starts nothing, unlike the account icon.
        assertNull(shadowOf(game).nextStartedActivity)
    }

    @Test
    fun accountCentreOpensEachAction() {
        register()
        val centre = open(AccountActivity::class.java)
        // With no phone in LoginStore, binding opens its screen while changing the phone is
        // refused with a toast.
        centre.click(R.id.btn_bind_phone)
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        centre.click(R.id.btn_change_phone)
        assertEquals("您还未绑定手机号，请先绑定手机号", ShadowToast.getTextOfLatestToast())
        centre.click(R.id.btn_bind_question)
        assertEquals(BindQuestionActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        centre.click(R.id.btn_change_password)
        assertEquals(ChangePassWordActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        // The centre is already open when the phone is written, so it must read the bound phone at
        // click time; commit() writes before the next click.
        LoginStore.editor.putString("phone", "13900000000").commit()
        centre.click(R.id.btn_bind_phone)
        assertEquals("您已绑定手机号", ShadowToast.getTextOfLatestToast())
        centre.click(R.id.btn_change_phone)
        assertEquals(ChangePhoneActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneIsBoundWithASentCodeAndAWrongCodeFails() {
        register()
        val screen = open(BindPhoneActivity::class.java)
        screen.type(R.id.et_phone, "13900000001")
        assertEquals("验证码已发送", screen.clickForToast(R.id.tv_get_code))
        screen.type(R.id.et_code, "bad")
        assertEquals("验证码错误", screen.clickForToast(R.id.btn_submit))
        // A wrong code is refused first; the code recorded for that phone then binds it, and it is
        // saved as the stored phone.
        screen.type(R.id.et_code, stub.codes["13900000001"]!!)
        assertEquals("绑定成功", screen.clickForToast(R.id.btn_submit))
        assertTrue(screen.isFinishing)
        assertEquals("13900000001", LoginStore.getPhone())
    }

    @Test
    fun questionIsBoundThenChangedWithTheRightOldAnswerOnly() {
        register()
        val bind = open(BindQuestionActivity::class.java)
        // Empty fields are checked in order, question before answer, each with its own toast.
        bind.click(R.id.btn_submit)
        assertEquals("请输入密保问题", ShadowToast.getTextOfLatestToast())
        bind.type(R.id.et_question, "pet")
        bind.click(R.id.btn_submit)
        assertEquals("请输入密保答案", ShadowToast.getTextOfLatestToast())
        bind.type(R.id.et_answer, "cat")
        assertEquals("提交成功", bind.clickForToast(R.id.btn_submit))
        assertTrue(bind.isFinishing)

        // The bind screen is already finishing but still starts ChangeQuestionActivity from this
        // link.
        bind.click(R.id.tv_change_question)
        val change = next(bind, ChangeQuestionActivity::class.java)
        change.click(R.id.btn_submit)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        change.type(R.id.et_password, "pass123")
        change.type(R.id.et_old_question, "pet")
        change.type(R.id.et_old_answer, "dog")
        change.type(R.id.et_new_question, "city")
        // The old answer is wrong and only the new answer is missing, yet the missing-field toast
        // comes first, so that check runs before the old answer is compared.
        change.click(R.id.btn_submit)
        assertEquals("请输入新密保答案", ShadowToast.getTextOfLatestToast())
        change.type(R.id.et_new_answer, "rome")
        // Only the old answer bound above, cat for pet, is accepted.
        assertEquals("原密保问题或答案错误", change.clickForToast(R.id.btn_submit))
        change.type(R.id.et_old_answer, "cat")
        assertEquals("提交成功", change.clickForToast(R.id.btn_submit))
        assertTrue(change.isFinishing)
    }

    @Test
    fun phoneIsChangedWithBothCodes() {
        register()
        val bind = open(BindPhoneActivity::class.java)
        bind.type(R.id.et_phone, "13900000002")
        bind.type(R.id.et_code, codeFor("13900000002"))
        bind.clickForToast(R.id.btn_submit)

        val screen = open(ChangePhoneActivity::class.java)
        screen.click(R.id.btn_submit)
        assertEquals("请输入原手机号验证码", ShadowToast.getTextOfLatestToast())
        // The old-phone code goes to the bound phone without any phone being typed, and that
        // phone's latest code is read back.
        screen.clickForToast(R.id.tv_old_get_code)
        screen.type(R.id.et_code, stub.codes["13900000002"]!!)
        // Asking for the new code with no new phone typed is refused with a toast asking for it.
        screen.click(R.id.tv_new_get_code)
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_new_phone, "13900000003")
        screen.clickForToast(R.id.tv_new_get_code)
        screen.type(R.id.et_new_code, stub.codes["13900000003"]!!)
        assertEquals("提交成功", screen.clickForToast(R.id.btn_submit))
        assertEquals("13900000003", LoginStore.getPhone())
    }

    @Test
    fun logoutClearsTheLoginAndTellsTheGame() {
        register()
        var loggedOut = false
        GameSdk.setLogoutCallback(object : ILogoutCallback {
            override fun logout() {
                loggedOut = true
            }
        })
        val centre = open(AccountActivity::class.java)
        centre.click(R.id.btn_logout)
        // The logout button calls the game's ILogoutCallback, clears the stored token and closes
        // the centre.
        assertTrue(loggedOut)
        assertEquals("", LoginStore.prefs.getString("token", ""))
        assertTrue(centre.isFinishing)
    }
}
