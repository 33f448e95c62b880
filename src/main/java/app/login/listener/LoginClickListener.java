/*
 * Handles the login button on PasswordLoginActivity. It reads the account and password fields,
 * toasts a prompt for the first empty one, and otherwise hands both to the activity's presenter.
 */
package app.login.listener;

import android.view.View;

import common.util.ToastUtils;

import com.xqhy.gamesdk.R;
import com.xqhy.gamesdk.login.view.PasswordLoginActivity;

public final class LoginClickListener implements View.OnClickListener{
    public final PasswordLoginActivity activity;

    @Override
    public final void onClick(View v) {
        final String account=PasswordLoginActivity.getAccountInput(activity).getText().toString();
        final String password=PasswordLoginActivity.getPasswordInput(activity).getText().toString();
        // The account is checked first, and isEmpty does not trim, so a field holding only spaces
        // passes.
        if (account.isEmpty()) {
            ToastUtils.showToast(R.string.input_account);
        } else if (password.isEmpty()) {
            ToastUtils.showToast(R.string.input_password);
        } else {
            activity.presenter.login(account, password);
        }
    }

    public LoginClickListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
