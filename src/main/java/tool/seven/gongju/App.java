/*
 * Application subclass that stores itself in a static field for getContext and runs start-up
 * setup. MultiDex is installed when the base context attaches, and onCreate then sets up the
 * database library, the network layer and the analytics SDK's pre-initialisation with a key and a
 * channel string.
 */
package tool.seven.gongju;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;

import h.c.a.k_2;

import org.litepal.LitePal;

import tool.seven.gongju.ad.AdConfig;
import tool.seven.gongju.camera.NetworkInitializer;

public class App extends Application {
    private static Context appContext;

    /**
     * 获取APP上下文环境
     */
    public static Context getContext() {
        // Null until onCreate has run.
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        k_2.g(true);
        LitePal.initialize(this);
        e_2.d(this);
        NetworkInitializer.initNetwork(this);
        UMConfigure.preInit(App.this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
