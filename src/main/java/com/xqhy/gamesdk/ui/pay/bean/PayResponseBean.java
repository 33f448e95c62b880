/*
 * Plain public fields with no accessors; each stays null until assigned.
 */
package com.xqhy.gamesdk.ui.pay.bean;

/**
 * 下单结果：order 交给支付应用，url 与 referer 用于网页支付。
 */
public class PayResponseBean {
    public String order;
    public String url;
    public String referer;
}
