package tool.seven.gongju.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tool.seven.gongju.App;

/**
 * Starts the ad SDK with the stored app id and hands out its manager.
 */
public class AdManager2 {

    /**
     * Reads the app id and name that AdConfig stored, so those must be saved before this call for
     * the SDK to start with them.
     */
    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(AdConfig.getAppName())
                .build(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
