/*
 * One of three outcomes reported for a GameSdk.requestPermissions call.
 */
package com.xqhy.gamesdk.callback;

/**
 * 运行时权限请求结果。
 */
public interface IPermissionCallback {
    void onGranted();

    void onDenied();

    void onNeverAsk();
}
