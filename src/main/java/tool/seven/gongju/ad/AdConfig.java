package tool.seven.gongju.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.Map;

import tool.seven.gongju.App;
import tool.seven.gongju.R;

/**
 * Ad switches and counters for this run, set by the launcher from the config server, and the
 * per-store settings it stores for the next launch.
 */
public class AdConfig {
    public static final String umengAppKey = "";

    /**
     * Plain statics: each process starts from these values, and no code here saves them.
     */
    public static boolean adClosed;
    public static int adMode;
    public static int primaryAdThreshold = 10;
    public static int secondaryAdThreshold = 8;
    /**
     * Each counter rises toward its threshold and goes back to 0 when an interstitial is
     * requested.
     */
    public static int primaryAdCounter;
    public static int secondaryAdCounter;

    /**
     * Every call opens the same "ad_config" file; apply() makes an edit visible to later reads at
     * once and writes it to disk in the background.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void save(String name, String value) {
        prefs().edit().putString(name, value).apply();
    }

    public static void setAppName(String appName) {
        save("appName", appName);
    }

    public static String getAppName() {
        return prefs().getString("appName", "");
    }

    public static void setHuaweiConfig(String config) {
        save("huawei", config);
    }

    public static void setVivoConfig(String config) {
        save("vivo", config);
    }

    public static void setXiaomiConfig(String config) {
        save("xiaomi", config);
    }

    public static void setOppoConfig(String config) {
        save("oppo", config);
    }

    public static void setThreeConfig(String config) {
        save("three", config);
    }

    /**
     * Reads one value of the settings stored for this build's store (huawei, vivo, xiaomi, oppo;
     * every other channel uses "three"): a JSON object with key, appId, splashId, bannerId and
     * interstitialId. Anything else stored there, such as a version under review, holds no ads.
     */
    private static String value(String name, String fallback) {
        String channel = App.getContext().getString(R.string.channel);
        String config = prefs().getString(Arrays.asList("huawei", "vivo", "xiaomi", "oppo").contains(channel) ? channel : "three", null);
        try {
            // With nothing stored, config is null, Gson returns null, and the fallback is used.
            // Stored text that is not a JSON object throws JsonParseException, which is caught
            // below.
            Map<String, String> values = new Gson().fromJson(config, new TypeToken<Map<String, String>>() {}.getType());
            // A key that is missing or empty returns the fallback.
            if (values != null && !TextUtils.isEmpty(values.get(name))) {
                return values.get(name);
            }
        } catch (JsonParseException e) {
            // not ad settings
        }
        return fallback;
    }

    /**
     * "1" until ad settings are stored: the launcher then asks for the full config.
     */
    public static String getConfigKey() {
        return value("key", "1");
    }

    public static String getSplashCodeId() {
        return value("splashId", "");
    }

    public static String getAdAppId() {
        return value("appId", "");
    }

    public static String getBannerCodeId() {
        return value("bannerId", "");
    }

    public static String getInterstitialCodeId() {
        return value("interstitialId", "");
    }
}
