/*
 * Base for SDK screens that binds click actions by view id and keeps one loading dialog in a
 * static field, so whichever screen shows the dialog, any code can close it through the static
 * hideLoading.
 */
package app.mvp;

import android.app.Activity;
import android.app.ProgressDialog;

import com.xqhy.gamesdk.R;

/**
 * SDK 页面基类：请求进行中显示加载框，请求结束后由 hideLoading() 关闭。
 */
public abstract class BaseActivity extends Activity {

    private static ProgressDialog loading;

    public void showLoading() {
        // Any earlier dialog is dismissed first, so two showLoading calls never leave one of them
        // stranded.
        hideLoading();
        loading = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
    }

    /**
     * 点击 id 所指的视图时执行 action。
     */
    public void onClick(int id, Runnable action) {
        findViewById(id).setOnClickListener(v -> action.run());
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
