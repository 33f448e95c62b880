/*
 * Response envelope filled through its setters. Fields left unset keep Java defaults, so code
 * reads 0 and msg and data read null.
 */
package com.xqhy.gamesdk.network.bean;

/**
 * 服务端统一响应：code 为 1 表示成功，msg 为提示信息，data 为业务数据。
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
