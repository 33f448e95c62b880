/*
 * Shows or hides the confirm-password field of ChangePassWordActivity as a check box toggles, by
 * swapping the field's transformation method and then moving the cursor to the end of the text.
 */
package app.changepassword.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.xqhy.gamesdk.ui.changepassword.ChangePassWordActivity;

/**
 * 确认新密码可见性切换监听器。
 */
public final class ConfirmPasswordVisibilityListener
    implements CompoundButton.OnCheckedChangeListener {
    /**
     * The field is looked up from this activity on each toggle, not stored here.
     */
    public final ChangePassWordActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means visible; buttonView itself is never read.
        if (isChecked) {
            // 切换为明文
            this.activity.getEditAgainPwd().setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        } else {
            // 切换为密文
            this.activity.getEditAgainPwd().setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }

        // 确保光标移到文本末尾
        this.activity.getEditAgainPwd().setSelection(
                this.activity.getEditAgainPwd().getText().length());
    }

    public ConfirmPasswordVisibilityListener(ChangePassWordActivity activity) {
        this.activity = activity;
    }
}
