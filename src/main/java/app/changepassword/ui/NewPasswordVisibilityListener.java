/*
 * Does the same for the new-password field, which it reaches through the activity's static
 * editNewPassword accessor rather than an instance getter. Checked shows plain text, unchecked
 * masks it, and the cursor then moves to the end.
 */
package app.changepassword.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity;

/**
 * 新密码可见性切换监听器。
 */
public final class NewPasswordVisibilityListener
implements CompoundButton.OnCheckedChangeListener {
    /**
     * The activity whose field is toggled; it is set once in the constructor.
     */
    public final ChangePassWordActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // buttonView is ignored, so only the checked state picks the transformation.
        if (isChecked) {
            // 切换为明文
            ChangePassWordActivity.editNewPassword(this.activity).setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            // 切换为密文
            ChangePassWordActivity.editNewPassword(this.activity).setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }

        // 确保光标移到文本末尾
        ChangePassWordActivity.editNewPassword(this.activity).setSelection(
                ChangePassWordActivity.editNewPassword(this.activity).getText().length());
    }

    public NewPasswordVisibilityListener(ChangePassWordActivity activity) {
        this.activity = activity;
    }
}
