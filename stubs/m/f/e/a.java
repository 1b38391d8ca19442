// Replacement for RxHttp's cookie store (not served): an OkHttp CookieJar kept in a file,
// one "host<TAB>cookie" line a cookie.
package m.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * An OkHttp CookieJar whose list is rewritten whole to the file on each save; cookies are stored
 * and returned by exact host only, so a parent-domain cookie reaches no subdomain.
 */
public class a implements CookieJar {
    private final File file;
    private final List<String[]> lines = new ArrayList<>();

    public a(File file) {
        this.file = file;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                lines.add(line.split("\t", 2));
            }
        } catch (IOException e) {
            // no cookies kept yet
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            lines.removeIf(line -> line[0].equals(url.host()) && line[1].startsWith(cookie.name() + "="));
            lines.add(new String[]{url.host(), cookie.toString()});
        }
        List<String> out = new ArrayList<>();
        for (String[] line : lines) {
            out.add(line[0] + "\t" + line[1]);
        }
        try {
            Files.write(file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String[] line : lines) {
            Cookie cookie = Cookie.parse(url, line[1]);
            if (line[0].equals(url.host()) && cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
