/*
 * Public mutable fields with no checks, so either one may be null.
 */
package com.xqhy.gamesdk.login.bean;

/**
 * 游客账号及其密码。
 */
public class TouristAccountBean {
    public String account;
    public String password;
}
