/*
 * Starts screens that are not reached by tapping through the main screen, with Robolectric, and
 * checks what each one shows. It covers the unit converter's rows and input checks, the ruler's
 * drawing, saved noise records, fetched and local articles, the video player, a text file viewer
 * and the quotes tab. Articles are fetched either from an HttpServer on the loopback address or
 * from a port with nothing listening. Each wait for work done off the main thread goes through
 * Screens.await, and ads are switched off before every test through the static AdConfig flag.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import tool.seven.gongju.activty.AboutActivity;
import tool.seven.gongju.activty.ArticleDetailActivity;
import tool.seven.gongju.activty.ArticleDetailActivity1;
import tool.seven.gongju.activty.DanWeiActivity;
import tool.seven.gongju.activty.RecordActivity;
import tool.seven.gongju.activty.SimplePlayer;
import tool.seven.gongju.activty.TbsPrewActivity;
import tool.seven.gongju.activty.TestRulerActivity;
import tool.seven.gongju.ad.AdConfig;
import tool.seven.gongju.entity.ArticleModel;
import tool.seven.gongju.entity.ArticleModel1;
import tool.seven.gongju.entity.DBmodel;
import tool.seven.gongju.fragment.Tab4Fragment;

/** The screens without a route, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Runs before each test. The flag is static, so it also stays set for later test classes in
     * the same JVM.
     */
    @Before
    public void adsOff() {
        AdConfig.adClosed = true;
    }

    /**
     * Runs one conversion on an open converter and returns the texts under R.id.content in screen
     * order, label then value. A null unit keeps whatever unit the converter already has, so calls
     * on the same converter depend on the unit chosen by the previous call.
     */
    static List<String> convert(DanWeiActivity converter, String unit, String number) {
        if (unit != null) {
            // Opens the unit dialog and then clicks the label inside the latest dialog, so that
            // dialog must be the one just shown.
            converter.findViewById(R.id.tv_danwei).performClick();
            Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), unit);
        }
        ((EditText) converter.findViewById(R.id.input)).setText(number);
        // Screens.click also idles the main looper, so the rows are filled in before they are
        // read.
        Screens.click(converter.getWindow().getDecorView(), "换算");
        return Screens.texts(converter.findViewById(R.id.content));
    }

    @Test
    public void unitConverterFillsTheEightRowsOfEachUnit() {
        DanWeiActivity converter = Robolectric.buildActivity(DanWeiActivity.class).setup().get();
        // With no unit chosen, the first call runs in kilometres: 2 km gives 2000 m, 4 里 at 500 m
        // each and 600 丈 at 10/3 m each.
        assertEquals(Arrays.asList("米(m)", "2000", "分米(dm)", "20000", "厘米(cm)", "200000", "毫米(mm)", "2000000",
                "里", "4", "丈", "600", "尺", "6000", "寸", "60000"), convert(converter, null, "2"));
        // 2 公顷 gives 30 亩 at 15 亩 per hectare, and 0.3 顷 at 100 亩 per 顷.
        assertEquals(Arrays.asList("公顷(ha)", "2", "公亩(are)", "200", "平方米(㎡)", "20000", "平方分米(dm²)", "2000000",
                "顷", "0.3", "亩", "30", "分", "300", "平方尺", "180000"), convert(converter, "公顷", "2"));
        // 2 千克 gives 4 斤 at 500 g each, and 10000 克拉 at 0.2 g each.
        assertEquals(Arrays.asList("克(g)", "2000", "毫克(mg)", "2000000", "微克(μg)", "2000000000", "克拉(ct)", "10000",
                "斤", "4", "两", "40", "钱", "400", "分", "4000"), convert(converter, "千克", "2"));
        // Back to kilometres: the length labels return, and large values do not overflow.
        assertEquals(Arrays.asList("米(m)", "5000000", "分米(dm)", "50000000", "厘米(cm)", "500000000", "毫米(mm)", "5000000000",
                "里", "10000", "丈", "1500000", "尺", "15000000", "寸", "150000000"), convert(converter, "千米", "5000"));
    }

    @Test
    public void unitConverterAsksForANumber() {
        DanWeiActivity converter = Robolectric.buildActivity(DanWeiActivity.class).setup().get();
        // Pressing "换算" with the field still empty must show the prompt and leave the result area
        // hidden.
        Screens.click(converter.getWindow().getDecorView(), "换算");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("请输入数字"));
        assertEquals(View.GONE, converter.findViewById(R.id.content).getVisibility());
        // Clears the latest dialog, so the next check can only pass on a dialog shown by the
        // second conversion.
        ShadowDialog.reset();
        // Twenty nines is above Long.MAX_VALUE (about 9.22e18), and the screen must refuse it just
        // as it refuses an empty field.
        convert(converter, null, "99999999999999999999");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("请输入数字"));
        assertEquals(View.GONE, converter.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void rulerDrawsAMarkEachMillimetreAndNumbersEachCentimetre() {
        TestRulerActivity ruler = Robolectric.buildActivity(TestRulerActivity.class).setup().get();
        View scale = ruler.findViewById(R.id.sv);
        List<String> numbers = new ArrayList<>();
        // A one-element array lets the anonymous Canvas count, since a captured local must be
        // effectively final.
        int[] lines = {0};
        // Only drawLine and drawText are overridden, so every other drawing call goes to the plain
        // Canvas and is not counted.
        scale.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                numbers.add(text);
            }
        });
        // Pixels per millimetre, taken from the horizontal density; with an xdpi of 160 this is
        // about 6.30.
        float mm = scale.getResources().getDisplayMetrics().xdpi / 25.4f;
        // Expects one mark for each whole millimetre of height plus the mark at zero: a 640 px
        // view at 6.30 px/mm gives 101 + 1 = 102 lines.
        assertEquals((int) (scale.getHeight() / mm) + 1, lines[0]);
        // Only the first three labels are checked, so the number of centimetre labels can vary
        // with the height.
        assertEquals(Arrays.asList("0", "1", "2"), numbers.subList(0, 3));
    }

    @Test
    public void recordsListNewestFirstOrShowTheEmptyImage() {
        // Built before any record is saved, so the empty image must be visible.
        RecordActivity empty = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_empty).getVisibility());

        // Two records are saved with start times 09:00 and 10:00; the later one must appear first
        // in the list.
        for (String start : Arrays.asList("09:00", "10:00")) {
            DBmodel record = new DBmodel();
            record.setStartTime(start);
            record.setMaxVoice("70");
            // save() reports success as true, so a failed write stops the test here rather than at
            // the list size.
            assertTrue(record.save());
        }
        // A fresh screen is built so that the list is loaded after both records exist.
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(View.GONE, records.findViewById(R.id.iv_empty).getVisibility());
        RecyclerView list = records.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row belongs to the record started at 10:00, with its maximum shown as the
        // stored "70" plus " db".
        assertEquals(Arrays.asList("10:00", "70 db"), Screens.texts(list.getChildAt(0)).subList(0, 2));
    }

    /**
     * Opens the article screen with an ArticleModel whose third constructor argument is the
     * address of the page to fetch.
     */
    static ArticleDetailActivity article(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("标题", "", url));
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    @Test
    public void articleKeepsTheContentWithoutLinksOrImageStyles() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress() when
        // the address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The page has a nav block outside the single-content div, a reply-read div inside it, and
        // a link and an image with an inline style in the body text.
        byte[] page = ("<html><body><div class='nav'><a href='/'>首页</a></div><div class='single-content'><p>正文"
                + "<a href='/x'>链接</a><img src='a.png' style='width:9px'></p><div class='reply-read'>回复</div></div>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        // Every path on the server answers with the same page and its exact byte length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        ArticleDetailActivity article = article("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        // The fetch runs off the main thread, so await idles the looper until the page reaches the
        // WebView through loadDataWithBaseURL.
        Screens.await(() -> web.getLastLoadDataWithBaseURL() != null);
        // The server is stopped only after the page has arrived; stop(0) closes it without waiting
        // for open exchanges.
        server.stop(0);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The body text and the link text stay in the page, and the image gets width="100%".
        assertTrue(html.contains("正文") && html.contains("链接") && html.contains("width=\"100%\""));
        // No href or style may remain. Both the nav block and the reply-read block are dropped,
        // even though reply-read sits inside the content div.
        assertFalse(html.contains("href") || html.contains("style") || html.contains("回复") || html.contains("首页"));
    }

    @Test
    public void articleThatCannotBeFetchedSaysSo() throws Exception {
        // Binding port 0 and then closing the socket leaves a port number with no listener, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        article("http://127.0.0.1:" + port + "/a");
        // The failure dialog appears only after the failed fetch, so the test waits for it instead
        // of checking once.
        Screens.await(() -> Screens.texts(ShadowDialog.getLatestDialog()).contains("加载失败，请重试！"));
    }

    @Test
    public void simpleArticleShowsTitleTextAndImage() {
        ArticleModel1 model = new ArticleModel1();
        model.name = "量角器用法";
        // In ArticleModel1 the url field carries the body text that the screen displays.
        model.url = "把圆心对准角的顶点";
        // An android.resource URI pointing at a mipmap of this package, so the image loads without
        // a network.
        model.img = "android.resource://tool.seven.gongju/" + R.mipmap.img1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity1.class).putExtra("model", model);
        ArticleDetailActivity1 article = Robolectric.buildActivity(ArticleDetailActivity1.class, intent).setup().get();
        assertTrue(Screens.texts(article).containsAll(Arrays.asList("量角器用法", "把圆心对准角的顶点")));
        // Glide keeps its view target under this tag id, so a non-null tag shows that a load was
        // started into R.id.img.
        assertNotNull(article.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void videoPlaysAndBackLeavesFullScreenFirst() {
        String path = "http://127.0.0.1/v.mp4";
        // Registers a 1000 ms duration and zero preparation delay for this URI with the shadow
        // media player, so it can prepare and play without a real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path), null),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "几何题").putExtra("rawId", path);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // Playback starts only after preparation runs on the looper, so the test waits for it.
        Screens.await(() -> video.mediaPlayer.isPlaying());
        assertTrue(Screens.texts(player).contains("几何题"));

        // After tapping "全屏", e() must return true. The first back press must make it false
        // without finishing the screen, and only the second back press finishes it.
        Screens.click(player.getWindow().getDecorView(), "全屏");
        assertTrue(video.e());
        player.onBackPressed();
        assertFalse(video.e());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Destroying the screen must release the player, which leaves mediaPlayer null.
        controller.destroy();
        assertNull(video.mediaPlayer);
    }

    @Test
    public void documentViewerShowsTheFile() throws Exception {
        // A real temporary file is used because the screen reads the file at the path it is given.
        File note = File.createTempFile("note", ".txt");
        Files.writeString(note.toPath(), "第一行");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TbsPrewActivity.class)
                .putExtra("title", "说明").putExtra("path", note.getPath());
        TbsPrewActivity viewer = Robolectric.buildActivity(TbsPrewActivity.class, intent).setup().get();
        // Both the title extra and the file's single line must be on screen.
        assertTrue(Screens.texts(viewer).containsAll(Arrays.asList("说明", "第一行")));
    }

    @Test
    public void quotesTabShowsItsTitleInAnExistingScreen() {
        // AboutActivity only hosts the fragment. commitNow attaches the fragment synchronously, so
        // its views exist before the texts are read.
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab4Fragment()).commitNow();
        assertTrue(Screens.texts(host).contains("语录"));
    }
}
