/*
 * Checks the profile tab, the settings screen, feedback, the agreement pages and the about screen.
 * The profile tab and the settings screen both go through assertLinks. It taps each link, takes
 * the started intent from the shadow application, and compares the intent's target class and
 * "type" extra. The agreement screen is checked for the asset page it loads and the script it runs
 * once the page has finished.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import tool.seven.gongju.activty.AboutActivity;
import tool.seven.gongju.activty.FeedbackActivity;
import tool.seven.gongju.activty.MineActivity;
import tool.seven.gongju.activty.PrivacyActivity;
import tool.seven.gongju.ad.AdConfig;

/** Profile tab, settings, feedback, agreements and about. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Taps the three links of a profile screen and checks where each one leads. */
    static void assertLinks(Activity screen) {
        // Each row holds a label, a target class and the expected "type" extra. Since -1 is the
        // default passed to getIntExtra, feedback passes when no type is sent.
        String[][] links = {{"意见反馈", FeedbackActivity.class.getName(), "-1"},
                {"用户协议", PrivacyActivity.class.getName(), "1"}, {"隐私政策", PrivacyActivity.class.getName(), "0"}};
        for (String[] link : links) {
            Screens.click(screen.getWindow().getDecorView(), link[0]);
            // Runs posted work so that the start caused by the click is recorded before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // start caused by its own click. If nothing was started, the result is null and the
            // next line fails.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(link[1], opened.getComponent().getClassName());
            assertEquals(Integer.parseInt(link[2]), opened.getIntExtra("type", -1));
        }
    }

    @Test
    public void profileTabLinksToFeedbackAndTheAgreements() {
        // Set inline because this class has no @Before, and it must be set before the main screen
        // is built.
        AdConfig.adClosed = true;
        // Tab index 2 is the profile tab, recognised here by its "个人中心" title.
        MainActivity main = Screens.mainOnTab(2);
        assertTrue(Screens.texts(main).contains("个人中心"));
        assertLinks(main);
    }

    @Test
    public void settingsScreenLinksAndGoesBack() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertLinks(mine);
        // Tapping R.id.back must finish the screen.
        mine.findViewById(R.id.back).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with an empty field must show the prompt and keep the screen open.
        Screens.click(feedback.getWindow().getDecorView(), "提交");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("请输入反馈内容"));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.input)).setText("测速很好用");
        Screens.click(feedback.getWindow().getDecorView(), "提交");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("提交成功，感谢您的反馈"));
        // The screen must finish by itself after the thanks dialog, and await runs the main looper
        // until it does.
        Screens.await(feedback::isFinishing);
    }

    @Test
    public void agreementTypesLoadTheirPagesAndFillInTheNames() {
        // The array index is the "type" extra: 0 is the privacy policy, 1 the user agreement and 2
        // the purchase notes, each with its title and asset page.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}, {"购买须知", "vip.html"}};
        for (int type = 0; type < pages.length; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            WebView web = privacy.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[type][1], shadow.getLastLoadedUrl());
            assertTrue(Screens.texts(privacy).contains(pages[type][0]));
            // onPageFinished is called by hand here to reach the script that runs after loading.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            // Every type gets the same textModify call with the same app name.
            assertEquals("textModify('小工具箱')", shadow.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void agreementPagesDefineTheScriptsTheScreenCalls() throws Exception {
        for (String page : Arrays.asList("privacy_policy.html", "user_agreement.html", "vip.html")) {
            // Reads the shipped assets, because the WebView check above sees only the script call
            // and not whether the page defines the function.
            String html = new String(RuntimeEnvironment.getApplication().getAssets().open(page).readAllBytes(), "UTF-8");
            // All three pages must define both functions.
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
        }
    }

    @Test
    public void aboutShowsTitleAndVersionAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version is compared as plain text on the screen.
        assertTrue(Screens.texts(about).containsAll(Arrays.asList("关于我们", "V1.1")));
        // The button that finishes this screen has the id topbar_right_btn.
        View back = about.findViewById(R.id.topbar_right_btn);
        back.performClick();
        assertTrue(about.isFinishing());
    }
}
