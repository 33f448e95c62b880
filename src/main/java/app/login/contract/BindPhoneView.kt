/*
 * Gives the bind-phone screen its view contract by reusing ResetPasswordView's single callback.
 */
package app.login.contract

typealias BindPhoneView = ResetPasswordView
