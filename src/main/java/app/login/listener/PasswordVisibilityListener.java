/*
 * Switches the password field of PasswordLoginActivity between plain and masked text as the check
 * button changes. Checked shows the text, and unchecked masks it again.
 */
package app.login.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.xqhy.gamesdk.login.view.PasswordLoginActivity;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener{
    public final PasswordLoginActivity activity;
    public PasswordVisibilityListener (PasswordLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PasswordLoginActivity.getPasswordInput(activity).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            PasswordLoginActivity.getPasswordInput(activity).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor after the last character. For example, an 8-character password gets
        // selection index 8, so typing continues at the end.
        PasswordLoginActivity.getPasswordInput(activity).setSelection(PasswordLoginActivity.getPasswordInput(activity).getText().length());
    }
}
