/*
 * GameSdk.requestPermissions appends entries here and uses the new index as the request code.
 */
package app.permission.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待结果的权限请求，下标即请求码。
 */
public final class PermissionRegistry {
    public static final List<PermissionRequest> requests = new ArrayList<>();
}
