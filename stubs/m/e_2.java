// Replacement for RxHttp's cache settings (not served): h sets the cache folder, its size and the
// mode; j names parameters left out of the cache key. Answers are kept one file a key.
package m;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import m.f.b.b;

import okio.ByteString;

public final class e_2 {
    public static b mode;
    private static File dir;
    private static long maxSize;
    private static final Set<String> excluded = new HashSet<>();

    public static void h(File cacheDir, long cacheSize, b cacheMode) {
        dir = cacheDir;
        maxSize = cacheSize;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        excluded.addAll(Arrays.asList(keys));
    }

    public static String cacheKey(String url, Map<String, String> params) {
        Map<String, String> kept = new TreeMap<>(params);
        kept.keySet().removeAll(excluded);
        return ByteString.encodeUtf8(url + kept).md5().hex();
    }

    public static void write(String key, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (dir == null || bytes.length > maxSize) {
            return;
        }
        try {
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String read(String key) {
        try {
            return dir == null ? null : new String(Files.readAllBytes(new File(dir, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
