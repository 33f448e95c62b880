package app.login.callback;

public final class LoginUtils {
}
