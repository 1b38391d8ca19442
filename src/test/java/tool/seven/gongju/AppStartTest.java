/*
 * Runs the start sequence end to end under Robolectric. The test accepts StartActivity's privacy
 * dialog, builds LauncherActivity from the intent that starts, and waits until its splash
 * container shows text. It then lets three seconds of main-looper time pass and builds
 * MainActivity from the launcher's next intent, which must show the three tab titles. Each screen
 * is created from the intent the previous one started, so the steps cannot be reordered.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import tool.seven.gongju.activty.LauncherActivity;
import tool.seven.gongju.activty.StartActivity;

/**
 * The app's start as a phone does it, against the config server stand-in on this machine:
 * privacy dialog, launch flow with its splash ad, main screen. Prints each screen it reaches.
 * It is also the README's start command: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Writes a marker line with the screen name and its visible texts to standard output, for
     * reading the run; nothing is asserted here.
     */
    static void print(String screen, Object texts) {
        System.out.println("== " + screen + ": " + texts);
    }

    @Test
    public void startsThroughPrivacyAndSplashToTheMainScreen() throws Exception {
        // The config answer is set up before any activity exists, because the launcher requests it
        // while it starts.
        Screens.serve(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("StartActivity, privacy dialog", Screens.texts(privacy));
        // Tapping the agree action stores the agreement and must start LauncherActivity, which the
        // next lines check.
        Screens.click(privacy.getWindow().getDecorView(), "同意");
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        Screens.await(() -> launcher.findViewById(R.id.splash_container).isShown()
                && Screens.texts(launcher).size() > 0);
        print("LauncherActivity, splash ad", Screens.texts(launcher));
        // Moves the main looper's clock forward three seconds so delayed work posted by the splash
        // step runs; only after that should the next started activity be MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        print("MainActivity", Screens.texts(mainActivity));
        assertTrue(Screens.texts(mainActivity).containsAll(Arrays.asList("网络测速", "小工具", "个人中心")));
    }
}
