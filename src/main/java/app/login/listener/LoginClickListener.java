package app.login.listener;

import android.view.View;

import app.login.contract.LoginPresenter;

import common.util.ToastUtils;

import com.xqhy.gamesdk.R;
import com.xqhy.gamesdk.login.view.PasswordLoginActivity;

public final class LoginClickListener implements View.OnClickListener{
    public final PasswordLoginActivity activity;

    @Override
    public final void onClick(View v) {
        final String account=PasswordLoginActivity.getAccountInput(activity).getText().toString();
        final String password=PasswordLoginActivity.getPasswordInput(activity).getText().toString();
        int toastResId;
        if (account != null && account.length() != 0 ? false : true) {
            toastResId = R.string.input_account;
            ToastUtils.showToast(toastResId);
        } else if (password != null && password.length() != 0 ? false : true) {
            toastResId = R.string.input_password;
            ToastUtils.showToast(toastResId);
        } else {
            ((LoginPresenter) activity.presenter).login(account, password);
        }
    }

    public LoginClickListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
