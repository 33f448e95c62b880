/*
 * Click handler that opens CodeLoginActivity from PasswordLoginActivity for a result. The outcome
 * reaches the activity's onActivityResult under request code 1.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.xqhy.gamesdk.login.view.CodeLoginActivity;
import com.xqhy.gamesdk.login.view.PasswordLoginActivity;

public final class OpenCodeLoginListener  implements View.OnClickListener{
    public final PasswordLoginActivity activity;
    public OpenCodeLoginListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, CodeLoginActivity.class),1);
    }
}
