// Replacement for RxHttp (not served): n(path) is a form POST of a path relative to the base URL,
// d adds a form field, m sets the OkHttp client, p the debug log. The base URL is
// ApiConfig.baseUrl unless the system property "api.baseUrl" points elsewhere (tests: this machine).
package m.f.i;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import m.e_2;
import m.f.b.b;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tool.seven.gongju.entity.ApiConfig;

/**
 * Only form POSTs exist here: every successful body goes to e_2.write, and on a failure the
 * non-null result of e_2.read is returned only in REQUEST_NETWORK_FAILED_READ_CACHE mode.
 */
public class p extends r {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private p(String url) {
        this.url = url;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segmented) {
        debug = debugLog;
        segmentPrint = segmented;
    }

    public static p n(String path) {
        return new p(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path);
    }

    public p d(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    @Override
    protected String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        String cacheKey = e_2.cacheKey(url, params);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            String body = response.body().string();
            log(url + " " + params + " -> " + body);
            e_2.write(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.mode == b.REQUEST_NETWORK_FAILED_READ_CACHE ? e_2.read(cacheKey) : null;
            if (cached == null) {
                throw e;
            }
            log(url + " " + params + " -> (cache) " + cached);
            return cached;
        }
    }

    private static void log(String text) {
        if (!debug) {
            return;
        }
        // With segmentation each log call carries at most 3000 characters; otherwise one call
        // carries the whole text, and an empty text logs nothing.
        int step = segmentPrint ? 3000 : Math.max(text.length(), 1);
        for (int i = 0; i < text.length(); i += step) {
            Log.d("RxHttp", text.substring(i, Math.min(text.length(), i + step)));
        }
    }
}
