/*
 * Login screen for account and password. bindViews finds the inputs and the spinner, attaches one
 * listener object per control, and builds a popup list of the presenter's saved accounts, where a
 * pick is handled by a fill listener. The spinner stops on a network error or once an account is
 * filled in. The screen closes on login, or when the code login it opened reports success. The
 * companion helpers give the listener classes access to the inputs, the remember box and the
 * popup.
 */
package com.xqhy.gamesdk.login.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.contract.LoginView
import app.login.listener.AccountListAdapter
import app.login.listener.LoginClickListener
import app.login.listener.OpenCodeLoginListener
import app.login.listener.OpenForgetPasswordListener
import app.login.listener.OpenRegisterListener
import app.login.listener.PasswordLoginClickListener
import app.login.listener.PasswordLoginFillListener
import app.login.listener.PasswordVisibilityListener
import app.login.listener.RememberCheckListener
import app.login.presenter.TouristPresenter
import app.mvp.base.MvpActivity
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Account + password login, with the saved-accounts list and the guest account.
 */
class PasswordLoginActivity : MvpActivity<TouristPresenter>(), LoginView {
    /**
     * Set in bindViews; getAccountInput throws if it is called before then.
     */
    lateinit var etAccount: EditText
    lateinit var mProgressBar: View
    /**
     * One full turn per second about the view's centre, repeating until stopGuestSpinner clears
     * it.
     */
    val mLoadAnim: Animation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
    }
    /**
     * Stays null until bindViews builds it, so dismissAccountPopup does nothing before then.
     */
    var accountPopup: PopupWindow? = null

    override fun createPresenter() = TouristPresenter()

    override fun setupWindow() {
        setContentView(R.layout.activity_password_login)
    }

    override fun bindViews() {
        etAccount = findViewById(R.id.et_account)
        mProgressBar = findViewById(R.id.pb_tourist)
        findViewById<View>(R.id.btn_login).setOnClickListener(LoginClickListener(this))
        findViewById<CheckBox>(R.id.cb_password_visible).setOnCheckedChangeListener(PasswordVisibilityListener(this))
        rememberCheck(this).setOnCheckedChangeListener(RememberCheckListener(this))
        findViewById<View>(R.id.tv_tourist).setOnClickListener(PasswordLoginClickListener(this))
        findViewById<View>(R.id.tv_code_login).setOnClickListener(OpenCodeLoginListener(this))
        findViewById<View>(R.id.tv_register).setOnClickListener(OpenRegisterListener(this))
        findViewById<View>(R.id.tv_forget_password).setOnClickListener(OpenForgetPasswordListener(this))
        val accountList = RecyclerView(this)
        accountList.layoutManager = LinearLayoutManager(this)
        // The adapter is given presenter.accounts, and a pick is handled by
        // PasswordLoginFillListener, which holds this activity.
        accountList.adapter = AccountListAdapter(presenter.accounts).apply { listener = PasswordLoginFillListener(this@PasswordLoginActivity) }
        // The popup is 280dp wide, as tall as its rows, and has a white background.
        accountPopup = PopupWindow(accountList, ToastUtils.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onLoginSuccess() {
        finish()
    }

    /**
     * A network error only stops the spinner and leaves the form as it was.
     */
    override fun onNetworkError() {
        stopGuestSpinner()
    }

    /**
     * Puts the given account and password into the two inputs; a null value clears its field.
     */
    override fun onAccountFilled(account: String?, password: String?) {
        getAccountInput(this).setText(account)
        getPasswordInput(this).setText(password)
        stopGuestSpinner()
    }

    private fun stopGuestSpinner() {
        // clearAnimation ends the infinite rotation before the view is hidden.
        mProgressBar.clearAnimation()
        mProgressBar.visibility = View.GONE
    }

    /**
     * Shows the remember check box, which opens the saved-accounts list, only when there are
     * saved accounts.
     */
    override fun setSavedAccountsVisible(visible: Boolean) {
        rememberCheck(this).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Deprecated("Activity result API of the platform")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code login (request code 1) ended with a login.
        if (requestCode == 1 && resultCode == RESULT_OK) finish()
    }

    companion object {
        /**
         * Returns the field set in bindViews rather than doing a fresh lookup.
         */
        @JvmStatic
        fun getAccountInput(activity: PasswordLoginActivity): EditText = activity.etAccount

        /**
         * The view is looked up on each call rather than cached.
         */
        @JvmStatic
        fun getPasswordInput(activity: PasswordLoginActivity): EditText = activity.findViewById(R.id.et_password)

        @JvmStatic
        fun rememberCheck(activity: PasswordLoginActivity): CheckBox = activity.findViewById(R.id.cb_remember)

        @JvmStatic
        fun dismissAccountPopup(activity: PasswordLoginActivity) {
            activity.accountPopup?.dismiss()
        }
    }
}
