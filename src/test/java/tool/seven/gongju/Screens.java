/*
 * Shared Robolectric helpers for the test classes: a config server started on first use, a loop
 * that alternates looper time with real time until a condition holds, the main screen opened on a
 * chosen tab, a depth-first reader of visible texts, and a click by text. The server and its data
 * path are static. One server therefore serves every test in the JVM, and each serve call only
 * changes what that server returns.
 */
package tool.seven.gongju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the config server on this machine, the main screen, waiting for the main thread, reading screens. */
public final class Screens {
    /**
     * Started by the first serve call and never stopped here.
     */
    private static HttpServer server;
    /**
     * Temporary file the server reads, rewritten by each serve call.
     */
    private static Path data;

    /** Serves the given config data (null: the stand-in's own file) and points the app at it. */
    public static void serve(String json) throws IOException {
        // Port 0 picks a free port once, and later calls reuse the same server and file.
        if (server == null) {
            data = Files.createTempFile("config", ".json");
            server = ConfigServer.start(0, data);
        }
        // The default file is read from a path relative to the working directory.
        Files.writeString(data, json != null ? json : Files.readString(Paths.get("stubs/configserver/config.json")));
        // Resets the shared request counter, so callers can count only the requests made after
        // this call.
        ConfigServer.requests.set(0);
        // Built from the port actually bound, with the /m/ path that the app's base URL ends in.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    /** Runs the main looper until the condition holds (work from other threads posts to it). */
    public static void await(BooleanSupplier condition) {
        // At most 200 rounds: 5 s of looper time in 25 ms steps, plus about 5 s of real sleep in
        // which background threads can post their results.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Advances the looper clock and runs due tasks; the real sleep below gives other
            // threads time to make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Starts the main screen and shows the given tab. */
    public static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Collects texts in pre-order: a view's own text, then its tab titles, then the texts of its
     * children. Only shown, non-empty TextView or QMUIQQFaceView texts count, but tab titles are
     * added even when the segment is not shown.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // QMUIQQFaceView is checked after TextView, so that branch is reached only for views that
        // are not TextViews.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (view.isShown() && text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        if (view instanceof QMUITabSegment) {
            for (int i = 0; i < ((QMUITabSegment) view).getTabCount(); i++) {
                texts.add(((QMUITabSegment) view).getTab(i).getText().toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the first shown view whose text is the given one, or its nearest clickable parent. */
    public static void click(View root, String text) {
        // Only shown TextViews are searched, so text that texts() finds in a QMUIQQFaceView cannot
        // be clicked this way.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // Walks up to the nearest clickable ancestor. If none is clickable, the loop stops at the
        // topmost View and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work posted by the click before the caller checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, returning the first match in child order. contentEquals compares characters
     * only, so styled text still matches its plain string.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
