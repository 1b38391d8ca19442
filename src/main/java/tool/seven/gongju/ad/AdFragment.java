package tool.seven.gongju.ad;

import tool.seven.gongju.base.BaseFragment;

/**
 * A tab whose taps count toward the primary interstitial before they are handled.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void handleClick();

    protected void triggerClick() {
        // The tap is counted before the check, so with threshold 10 the tenth tap shows the ad.
        // Taps are not counted while ads are closed.
        if (!AdConfig.adClosed && ++AdConfig.primaryAdCounter >= AdConfig.primaryAdThreshold) {
            AdConfig.primaryAdCounter = 0;
            AdManager.getInstance().showInterstitial();
        }
        handleClick();
    }
}
