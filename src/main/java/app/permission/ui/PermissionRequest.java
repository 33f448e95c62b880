/*
 * Pairs the requested permissions with the callback that is given their outcome; GameSdk stores
 * one of these per request in PermissionRegistry.
 */
package app.permission.ui;

import com.xqhy.gamesdk.callback.IPermissionCallback;

/**
 * 一次权限请求：所请求的权限及其回调。
 */
public final class PermissionRequest {
    public final String[] permissions;
    public final IPermissionCallback callback;

    public PermissionRequest(String[] permissions, IPermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }
}
