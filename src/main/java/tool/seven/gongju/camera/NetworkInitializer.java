/*
 * Builds an OkHttpClient with a cookie store file named RxHttpCookie and 10-second connect, read
 * and write timeouts, and hands it to p.m. It then makes further setup calls, one of which uses a
 * RxHttpCache directory. Both files live under the application's external cache directory.
 */
package tool.seven.gongju.camera;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import m.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void initNetwork(Application application) {
        //配置Cookie，这样就不用每次请求都传递
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");

        // 设置默认超时时间
        p.m(new OkHttpClient.Builder()
                .cookieJar(new m.f.e.a(cookieCacheFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

         p.p(true, true);

        // RxHttp全局添加缓存策略
        m.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L,
                m.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);


        m.e_2.j("time");
    }

}
