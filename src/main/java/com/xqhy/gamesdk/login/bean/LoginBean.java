/*
 * Public mutable fields; ILoginCallback.loginSuccess delivers one of these to the game.
 */
package com.xqhy.gamesdk.login.bean;

/**
 * 登录结果：用户 id、token、用户名与绑定的手机号。
 */
public class LoginBean {
    public String uid;
    public String token;
    public String userName;
    public String mobile;
}
