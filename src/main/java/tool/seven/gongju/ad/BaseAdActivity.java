/*
 * Screens built on this class load a banner only while ads are open, and each finish advances the
 * shared secondary counter toward an interstitial.
 */
package tool.seven.gongju.ad;

import android.view.ViewGroup;

import tool.seven.gongju.base.BaseActivity;

/**
 * A screen with a banner; leaving it counts toward the secondary interstitial.
 */
public abstract class BaseAdActivity extends BaseActivity {

    public void showBannerAd(ViewGroup container) {
        if (!AdConfig.adClosed) {
            AdManager.getInstance().loadBanner(this, container);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // With a threshold of 8, the eighth finish since the last reset shows an interstitial and
        // sets the counter back to 0; while ads are closed the counter does not move.
        if (!AdConfig.adClosed && ++AdConfig.secondaryAdCounter >= AdConfig.secondaryAdThreshold) {
            AdConfig.secondaryAdCounter = 0;
            AdManager.getInstance().showInterstitial();
        }
    }
}
