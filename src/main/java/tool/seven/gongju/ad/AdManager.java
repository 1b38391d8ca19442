/*
 * Loads a banner into a given container, and shows an interstitial over the activity set with
 * setActivity. Both go through the SDK manager from AdManager2, with code ids read from AdConfig.
 * The single instance keeps the activity and the autoShow flag between calls, so setActivity must
 * run before showInterstitial can show anything. Load errors are only logged, and each successful
 * load renders the first ad of the list before placing or showing it.
 */
package tool.seven.gongju.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banners into their containers and shows interstitials over the main screen.
 */
public class AdManager {
    /**
     * Created eagerly, so every caller shares the same activity and autoShow value.
     */
    private static final AdManager instance = new AdManager();
    /**
     * Kept after setActivity returns; showInterstitial reads it each time it runs.
     */
    private Activity activity;
    /** Whether a banner changes to a new ad by itself. */
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void loadBanner(Activity host, ViewGroup container) {
        // The ad is sized to the full screen width in dp by 60 dp; a 1080 px wide screen at
        // density 3 asks for 360 by 60. With autoShow off the slide interval is 0, otherwise 30
        // seconds.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getScreenWidthDp(host), 60)
                .setSlideIntervalTime(autoShow ? 30 * 1000 : 0)
                .build();
        AdManager2.getAdManager().createAdNative(host).loadBannerExpressAd(slot, new Listener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the returned list is used.
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Clearing the container first replaces an earlier banner instead of stacking a
                // second one below it.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }

    public void showInterstitial() {
        // With no activity set, or one that is already finishing, no request is made at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialCodeId()).build();
        AdManager2.getAdManager().createAdNative(activity).loadInteractionExpressAd(slot, new Listener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ads.get(0).render();
                ads.get(0).showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * Shared error handling for both loads: errors are logged under one tag, and subclasses supply
     * only the load callback.
     */
    private abstract static class Listener implements TTAdNative.NativeExpressAdListener {
        @Override
        public void onError(int code, String message) {
            Log.d("广告TAG", code + " " + message);
        }
    }
}
