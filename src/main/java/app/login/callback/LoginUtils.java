/*
 * Holds a BindPhoneListener that callers set through setCallback or read directly.
 */
package app.login.callback;

import app.login.presenter.BindPhoneListener;

public final class LoginUtils {

    public BindPhoneListener callback;

    public void setCallback(BindPhoneListener callback) {
        this.callback = callback;
    }
}
