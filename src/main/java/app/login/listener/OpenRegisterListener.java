/*
 * Click handler that starts PasswordRegisterActivity from the held PasswordLoginActivity with an
 * empty intent. It uses startActivity, so no result returns to the login screen.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.xqhy.gamesdk.login.view.PasswordLoginActivity;
import com.xqhy.gamesdk.login.view.PasswordRegisterActivity;

public final class OpenRegisterListener implements View.OnClickListener{
    public final PasswordLoginActivity activity;
    public OpenRegisterListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, PasswordRegisterActivity.class));
    }
}
