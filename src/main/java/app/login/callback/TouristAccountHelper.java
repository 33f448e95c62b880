/*
 * Defines the callback for fetching a tourist account and keeps one public instance to set.
 * Success carries a TouristAccountBean response, and failure carries a response with any payload
 * type.
 */
package app.login.callback;

import com.xqhy.gamesdk.login.bean.TouristAccountBean;
import com.xqhy.gamesdk.network.bean.ResponseBean;

import org.jetbrains.annotations.NotNull;

/**
 * 游客账号相关逻辑
 */
public final class TouristAccountHelper {

    /**
     * 获取游客账号的回调
     * 成功与失败的结果都用 ResponseBean 包起来
     */
    public interface TouristAccountCallback {
        void onSuccess(@NotNull ResponseBean<TouristAccountBean> responseBean);
        void onFailure(@NotNull ResponseBean<?> response);
    }

    public TouristAccountCallback callback;
}
