/*
 * Robolectric tests for the login paths: stored-token auto login, account and password,
 * saved-account picking and deleting, guest accounts and the password visibility toggle. Each
 * starts GameSdk.login from a plain activity. It checks the screen that opens, the logins and
 * defeats recorded, LoginStore and the account DAO.
 */
package com.xqhy.gamesdk

import android.app.Activity
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountCache
import app.session.LoginStore
import com.xqhy.gamesdk.login.view.AutoLoginActivity
import com.xqhy.gamesdk.login.view.PasswordLoginActivity
import common.util.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : SdkTest() {
    private fun loginScreen(): PasswordLoginActivity {
        // Clearing the store removes any token; a stored token would send login to
        // AutoLoginActivity instead of this screen.
        LoginStore.clear()
        val game = open(Activity::class.java)
        GameSdk.login(game, this.game)
        return next(game, PasswordLoginActivity::class.java)
    }

    private fun savedAccounts() = ToastUtils.getInstance().getDao().allAccounts.map { it.account }

    @Test
    fun storedTokenLogsInWithoutTheLoginScreen() {
        val name = register()
        val token = LoginStore.prefs.getString("token", "")
        val game = open(Activity::class.java)
        GameSdk.login(game, this.game)
        // A stored token skips the password screen: AutoLoginActivity logs in and finishes, and
        // the token is kept.
        val auto = next(game, AutoLoginActivity::class.java)
        waitFor { auto.isFinishing }
        assertEquals(name, logins.single().userName)
        assertEquals(token, LoginStore.prefs.getString("token", ""))
    }

    @Test
    fun badStoredTokenIsClearedAndOpensTheLoginScreen() {
        // The stored token is forged, so auto login fails: the token is cleared, the password
        // screen opens and no login is reported.
        LoginStore.saveLogin("1", "forged", "x", null)
        val game = open(Activity::class.java)
        GameSdk.login(game, this.game)
        val auto = next(game, AutoLoginActivity::class.java)
        waitFor { auto.isFinishing }
        next(auto, PasswordLoginActivity::class.java)
        assertEquals("", LoginStore.prefs.getString("token", ""))
        assertTrue(logins.isEmpty())
    }

    @Test
    fun accountAndPasswordLogIn() {
        val name = register()
        LoginStore.clear()
        val screen = loginScreen()
        screen.type(R.id.et_account, name)
        screen.type(R.id.et_password, "pass123")
        screen.click(R.id.btn_login)
        waitFor { logins.isNotEmpty() }
        // A successful login stores the reported token, and uid() reads back the reported uid.
        assertEquals(logins[0].token, LoginStore.prefs.getString("token", ""))
        assertEquals(logins[0].uid, uid())
        assertTrue(screen.isFinishing)
        // The logged-in account is the only one saved in the DAO.
        assertEquals(listOf(name), savedAccounts())
    }

    @Test
    fun loginRefusesEmptyFieldsAndReportsAWrongPassword() {
        val name = register()
        val screen = loginScreen()
        screen.click(R.id.btn_login)
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_account, name)
        screen.click(R.id.btn_login)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_password, "wrong1")
        assertEquals("账号或密码错误", screen.clickForToast(R.id.btn_login))
        // defeats receives the failure too, as code 0 with the same message.
        assertEquals(listOf(0 to "账号或密码错误"), defeats)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun savedAccountIsPickedAndDeleted() {
        AccountCache.saveAccount("older", "p1")
        AccountCache.saveAccount("newer", "p2")
        val screen = loginScreen()
        val remember = screen.findViewById<CheckBox>(R.id.cb_remember)
        assertEquals(View.VISIBLE, remember.visibility)
        remember.isChecked = true
        // The looper is idled so the popup is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.accountPopup!!.contentView as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 holds older, so the newer account is listed first; clicking its name fills
        // both inputs.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_psw_login_account).performClick()
        assertEquals("older", screen.findViewById<EditText>(R.id.et_account).text.toString())
        assertEquals("p1", screen.findViewById<EditText>(R.id.et_password).text.toString())
        // Unchecking and checking again reopens the list for the deletions below.
        remember.isChecked = false
        remember.isChecked = true
        // Each pass idles first so the list has rebound before position 0 is deleted; two deletes
        // empty the DAO and hide the remember box.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_psw_login_clear).performClick()
        }
        assertEquals(emptyList<String>(), savedAccounts())
        assertEquals(View.GONE, remember.visibility)
    }

    @Test
    fun guestAccountFillsTheInputsAndLogsIn() {
        val screen = loginScreen()
        screen.click(R.id.tv_tourist)
        // The guest request shows the progress bar until the generated account fills the input.
        assertEquals(View.VISIBLE, screen.mProgressBar.visibility)
        waitFor { screen.findViewById<EditText>(R.id.et_account).text.isNotEmpty() }
        assertEquals(View.GONE, screen.mProgressBar.visibility)
        screen.click(R.id.btn_login)
        waitFor { logins.isNotEmpty() }
        // Logging in then uses the guest account name that was filled in.
        assertEquals(screen.findViewById<EditText>(R.id.et_account).text.toString(), logins[0].userName)
    }

    @Test
    fun passwordIsShownAndHidden() {
        val screen = loginScreen()
        val password = screen.findViewById<EditText>(R.id.et_password)
        screen.findViewById<CheckBox>(R.id.cb_password_visible).isChecked = true
        // Checked shows the text through HideReturnsTransformationMethod; unchecked masks it
        // again.
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        screen.findViewById<CheckBox>(R.id.cb_password_visible).isChecked = false
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }
}
