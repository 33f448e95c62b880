/*
 * Headless fragment that receives the system's permission result and routes it to the
 * IPermissionCallback stored in PermissionRegistry.requests, using the request code as the list
 * index. A grant check decides onGranted; otherwise rationale checks separate onDenied from
 * onNeverAsk. The entry is then removed.
 */
package app.permission.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xqhy.gamesdk.callback.IPermissionCallback;

import java.util.List;

/**
 * 无界面 Fragment：承载系统运行时权限请求。
 */
public class PermissionFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<PermissionRequest> requests = PermissionRegistry.requests;
        // The request code must be a valid index into the list: a larger one is ignored, and a
        // negative one would throw.
        if (requestCode >= requests.size()) {
            return;
        }

        PermissionRequest request = requests.get(requestCode);

        boolean allGranted = true;
        // An empty result array, as when the request is interrupted, counts as all granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            // A denial where no permission can show a rationale is read as never ask again. For
            // example, denying two permissions where one can still show a rationale gives
            // onDenied.
            boolean neverAsk = true;
            for (int i = 0; i < permissions.length; i++) {
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk = false;
                    break;
                }
            }
            if (neverAsk) {
                // 记录下来被用户拒绝并不再询问
                IPermissionCallback callback = request.callback;
                if (callback != null) {
                    callback.onNeverAsk();
                }
            } else {
                // permission denied
                IPermissionCallback callback = request.callback;
                if (callback != null) {
                    callback.onDenied();
                }
            }
        } else {
            // all permissions are granted
            IPermissionCallback callback = request.callback;
            if (callback != null) {
                callback.onGranted();
            }
        }

        PermissionRegistry.requests.remove(requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 配置变更（如屏幕翻转）时保留 Fragment，使回调对象不被销毁
        setRetainInstance(true);
    }
}
