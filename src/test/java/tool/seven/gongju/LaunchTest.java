/*
 * Drives StartActivity, LauncherActivity, MainActivity and the ad classes under Robolectric, and
 * checks the AdConfig values that each config answer produces. Before each test, reset puts the
 * static ad switches back to their defaults and restarts the ad SDK without an app id, because
 * AdConfig's fields are static and outlive a test. launch stores SETTINGS as the huawei entry so
 * the launcher asks under key k, serves one answer, and waits until the launcher starts the next
 * screen or fills its splash container. assertAds then reads the four values that the answer set.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import configserver.ConfigServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tool.seven.gongju.activty.LauncherActivity;
import tool.seven.gongju.activty.StartActivity;
import tool.seven.gongju.activty.TestDateActivity;
import tool.seven.gongju.ad.AdConfig;

/** Start, launch flow and its ad rules, main screen and the ad glue. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The quotes are escaped one level deeper so the text can sit as a JSON string value inside a
     * served answer; replacing backslash-quote with a plain quote turns it back into a plain JSON
     * object with key k and the ad ids.
     */
    static final String SETTINGS = "{\\\"key\\\":\\\"k\\\",\\\"appId\\\":\\\"5200001\\\",\\\"splashId\\\":\\\"887400001\\\",\\\"bannerId\\\":\\\"946000001\\\",\\\"interstitialId\\\":\\\"946000002\\\"}";

    /**
     * AdConfig's fields are static and survive between tests in the same process, so each test
     * starts from ads open, mode 0 and thresholds 10 and 8.
     */
    @Before
    public void reset() {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.primaryAdThreshold = 10;
        AdConfig.secondaryAdThreshold = 8;
        // A test that needs loaded ads must call startAdSdk with an app id itself.
        startAdSdk(null);
    }

    /** Starts the ad SDK stand-in; without an app id it stays uninitialised. */
    static void startAdSdk(String appId) {
        // Both callbacks are empty and nothing waits on them; the test only relies on the SDK
        // having been started.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId(appId).build(), new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
    }

    /** Serves the answer under key k (settings stored, so the launcher asks by k) and runs the launch until it moves on. */
    static LauncherActivity launch(String answer) throws Exception {
        // Once settings are stored, getConfigKey returns k instead of "1", so the launcher looks
        // up the k entry of the served object.
        AdConfig.setHuaweiConfig(SETTINGS.replace("\\\"", "\""));
        // The answer is wrapped as the value of key k to match that lookup.
        Screens.serve("{\"k\":" + answer + "}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // A launch ends in one of two ways, by starting the next activity or by adding a view to
        // the splash container, so the wait accepts either.
        Screens.await(() -> shadowOf(launcher).getNextStartedActivity() != null || splash.getChildCount() > 0);
        return launcher;
    }

    static void assertAds(boolean closed, int mode, int primary, int secondary) {
        assertEquals(closed, AdConfig.adClosed);
        assertEquals(mode, AdConfig.adMode);
        assertEquals(primary, AdConfig.primaryAdThreshold);
        assertEquals(secondary, AdConfig.secondaryAdThreshold);
    }

    @Test
    public void refusingThePrivacyDialogFinishesAndAgreementIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0).edit().putBoolean("agreed", true).commit();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configRulesSetAdSwitchModeAndThresholds() throws Exception {
        // The answers run in sequence with no reset between them, so each expectation includes
        // whatever earlier answers left behind. The first, with closeAd 0 and status 0, closes ads
        // and leaves mode 0 and thresholds 10 and 8.
        launch("{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        assertAds(true, 0, 10, 8);
        // closeAd 1 with vacation 2 closes ads and sets mode 2, with both thresholds at 1.
        launch("{\"code\":200,\"closeAd\":1,\"vacation\":2,\"obj\":{\"status\":\"1\",\"huawei\":\"1.0\"}}");
        assertAds(true, 2, 1, 1);
        // closeAd -1 with vacation 1 still ends with ads closed, here with mode 1 and thresholds 5
        // and 3.
        launch("{\"code\":200,\"closeAd\":-1,\"vacation\":1,\"obj\":{\"status\":\"1\",\"huawei\":\"1.1\",\"meizu\":\"5\",\"baidu\":\"x\"}}");
        assertAds(true, 1, 5, 3);
        // closeAd -1 with vacation 0 ends with ads open, mode 2 and both thresholds at 1.
        launch("{\"code\":200,\"closeAd\":-1,\"vacation\":0,\"obj\":{\"status\":\"1\",\"huawei\":\"1.0\",\"meizu\":\"7\",\"wandoujia\":\"2\"}}");
        assertAds(false, 2, 1, 1);
        // A code 500 answer ends with ads closed, while mode and thresholds match what the
        // previous answer left.
        launch("{\"code\":500,\"closeAd\":1,\"vacation\":0}");
        assertAds(true, 2, 1, 1);
        // An answer with no obj opens ads with closeAd 0, and the expected mode and thresholds are
        // still 2, 1 and 1.
        launch("{\"code\":200,\"closeAd\":0,\"vacation\":1}");
        assertAds(false, 2, 1, 1);
    }

    @Test
    public void fullQueryStoresTheStoreSettingsForTheNextLaunch() throws Exception {
        // With nothing stored, the launcher makes the full query, answered here under the package
        // name; its obj carries the escaped SETTINGS as the huawei entry.
        Screens.serve("{\"tool.seven.gongju\":{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"status\":\"1\",\"appName\":\"a\",\"huawei\":\"" + SETTINGS + "\"}}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        Screens.await(() -> splash.getChildCount() > 0);
        // The full answer must give ads open, mode 1 and thresholds 4 and 3, and must store the
        // settings so the key and splash id read back from AdConfig.
        assertAds(false, 1, 4, 3);
        assertEquals("k", AdConfig.getConfigKey());
        assertEquals("887400001", AdConfig.getSplashCodeId());

        // Clicking the splash text skips the ad and must start MainActivity.
        Screens.click(splash, "开屏广告（点击跳过）");
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestIsTriedThreeTimesThenTheLaunchGoesOnWithAdsClosed() throws Exception {
        // The failure code is served under the package name, since no settings are stored in this
        // test.
        Screens.serve("{\"tool.seven.gongju\":500}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // peek leaves the intent in place so the getNextStartedActivity call below can still read
        // it.
        Screens.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // The config server must have counted exactly three requests before the launch went on.
        assertEquals(3, ConfigServer.requests.get());
        assertTrue(AdConfig.adClosed);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedAnswerIsUsedWhenTheNetworkFails() throws Exception {
        launch("{\"code\":200,\"closeAd\":1,\"vacation\":2,\"obj\":{\"status\":\"1\"}}");
        // Cleared so that a mode of 2 after the next launch can only come from the cached answer.
        AdConfig.adMode = 0;
        launch("503");
        // The failing launch must count one request and end with the values the first answer
        // produced.
        assertEquals(1, ConfigServer.requests.get());
        assertAds(true, 2, 1, 1);
    }

    @Test
    public void adSdkThatFailsToStartClosesAds() throws Exception {
        // The stored settings have no appId, so the SDK starts with an empty app id, and the
        // launch must end with ads closed.
        AdConfig.setHuaweiConfig("{\"key\":\"k\",\"splashId\":\"887400001\"}");
        Screens.serve("{\"k\":{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"1\"}}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void mainScreenTabsSwitchPagesAndBannerShowsOnlyWithAdsOn() {
        AdConfig.adClosed = true;
        MainActivity closed = Screens.mainOnTab(2);
        // With ads closed, the banner container must stay empty.
        assertEquals(0, ((ViewGroup) closed.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(2, ((ViewPager) closed.findViewById(R.id.pager)).getCurrentItem());

        AdConfig.adClosed = false;
        AdConfig.setHuaweiConfig(SETTINGS.replace("\\\"", "\""));
        // The SDK is started with the same app id as SETTINGS, so the banner can load.
        startAdSdk("5200001");
        MainActivity open = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = open.findViewById(R.id.bannerView);
        Screens.await(() -> banner.getChildCount() > 0);
        assertEquals("[广告]", Screens.texts(banner).toString());
    }

    @Test
    public void tapsAndLeftScreensCountTowardTheInterstitial() {
        AdConfig.setHuaweiConfig(SETTINGS.replace("\\\"", "\""));
        // With threshold 2 and the counter at 0, the first tap only raises the counter to 1 and
        // the second tap reaches the threshold.
        AdConfig.primaryAdThreshold = 2;
        AdConfig.primaryAdCounter = 0;
        startAdSdk("5200001");
        MainActivity main = Screens.mainOnTab(1);
        RecyclerView tools = main.findViewById(R.id.list1);
        Screens.await(() -> tools.getChildCount() > 0);
        tools.getChildAt(0).performClick();
        Screens.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // After the first tap the counter is 1, below 2, so no interstitial dialog may appear yet.
        assertNull(ShadowDialog.getLatestDialog());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TestDateActivity.class.getName(), opened.getComponent().getClassName());

        tools.getChildAt(0).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("[插屏广告]", Screens.texts(ShadowDialog.getLatestDialog()).toString());
        // Showing the interstitial resets the primary counter to 0.
        assertEquals(0, AdConfig.primaryAdCounter);

        ShadowDialog.getLatestDialog().dismiss();
        // Clears the latest dialog so the next wait can only succeed on a newly shown one.
        ShadowDialog.reset();
        // With threshold 1, a single increment reaches it whatever the counter held, so one finish
        // of TestDateActivity is expected to show the interstitial.
        AdConfig.secondaryAdThreshold = 1;
        Robolectric.buildActivity(TestDateActivity.class, opened).setup().get().finish();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("[插屏广告]", Screens.texts(ShadowDialog.getLatestDialog()).toString());
    }
}
