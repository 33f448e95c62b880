package app.login.presenter

/**
 * Marker listener that BindPhonePresenter hands to LoginUtils; nothing reads it back.
 */
class BindPhoneListener
