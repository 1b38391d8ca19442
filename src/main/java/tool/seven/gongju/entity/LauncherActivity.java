/*
 * Splash screen that fetches remote ad settings, decides whether ads are off, and then either
 * shows a TTAdSdk splash ad or opens MainActivity. init resets the ad counters and calls
 * queryAdMethod. That method's observer writes the app name, per-channel settings, the closed flag
 * and two thresholds into the static AdConfig, then calls showMain. showMain waits one second on
 * the shared handler before startSplashFlow, which starts analytics and the ad SDK only when ads
 * are on. The error, timeout, skip and countdown-end paths all end in goToMainActivity. onDestroy
 * clears the handler so a pending flow cannot run after the activity is gone.
 */
package tool.seven.gongju.entity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import m.f.i.p;

import tool.seven.gongju.MainActivity;
import tool.seven.gongju.R;
import tool.seven.gongju.ad.AdConfig;
import tool.seven.gongju.ad.AdManager2;
import tool.seven.gongju.base.BaseActivity;

public class LauncherActivity extends BaseActivity {
    /**
     * Filled in by LauncherActivity_ViewBinding and set back to null on unbind, which is why the
     * ad code and onDestroy check it before use.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Recreated on each call to loadSplashAd and kept only as a field reference.
     */
    private TTAdNative mTTAdNative;
    /**
     * Milliseconds passed to loadSplashAd; if no ad arrives within this time, onTimeout sends the
     * user to MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Shared by showMain, which posts the delayed flow, and onDestroy, which removes it.
     */
    private final Handler handler = new Handler();
    /**
     * Attempt counter shared by both config queries. It starts at 1 and is never reset, so
     * failures in one query use up retries for the other.
     */
    private int loadCount = 1;

    @Override
    public void finish() {
        // super.finish runs first and the transition override follows it, so closing this screen
        // has no animation, including the finish inside goToMainActivity.
        super.finish();
        overridePendingTransition(0,0);//修改跳转动画无过度效果
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added, so this
        // and the fullscreen flags run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        //已在任务栈中被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both counters go back to 0 on every fresh launch, before any config arrives.
        AdConfig.primaryAdCounter=0;
        AdConfig.secondaryAdCounter=0;
        // Only the config query starts here; the rest of the splash flow continues from that
        // query's callbacks.
        queryAdMethod();
    }

    /**
     * Uses the same query and retry pattern as queryAdMethod, but with the key from
     * AdConfig.getConfigKey(). It only sets the closed flag and the two thresholds. When status is
     * "0", the closed flag comes from the channel entry alone.
     */
    private void initAdConfig() {
        p param = p.n(ApiConfig.queryConfigByKey);
        param.d("key", AdConfig.getConfigKey());
        param.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Retries share loadCount with queryAdMethod; once the limit is passed, the app
                // continues without fresh settings.
                if (loadCount > 2) {
                    showMain();
                } else {
                    loadCount++;
                    initAdConfig();
                }
            }

            @Override
            public void onNext(AdConfigModel configModel) {
                if (configModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = configModel.getObj();
                    if (obj != null) {
                        // Any status other than "0", including a missing one, gives two named
                        // channels the chance to follow closeAd.
                        if (!"0".equals(obj.get("status"))) {
                            String channel = getString(R.string.channel);
                            //华为和vivo渠道以后台closeAd为准
                            if (configModel.getCloseAd() != -1 && ("huawei".equals(channel)
                                    || "vivo".equals(channel))) {
                                AdConfig.adClosed = configModel.getCloseAd() == 1;
                            } else {
                                // For example, a channel entry of "1.1" in any letter case closes
                                // ads, while a missing entry gives null and leaves ads open.
                                AdConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        } else {
                            AdConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            // A non-numeric value is logged and ignored, so the previous
                            // primaryAdThreshold stays in place.
                            try {
                                AdConfig.primaryAdThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.secondaryAdThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With no map, closeAd decides: 1 closes ads, and any other value,
                        // including -1, leaves them open.
                        AdConfig.adClosed = configModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = configModel.getCloseAd() == 1;
                }
                // Runs after every response, whatever its code, so one reply is enough to move on.
                showMain();
            }
        });
    }

    /**
     * Queries with the fixed key "tool.seven.gongju" and stores the app name and per-channel
     * configs as well as the closed flag and thresholds. Missing keys pass null to the setters.
     */
    private void queryAdMethod() {
        p param = p.n(ApiConfig.queryConfigByKey);
        param.d("key", "tool.seven.gongju");
        param.b(AdConfigModel.class).to(h_2.c(this)).a(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Trace: the first failure moves loadCount from 1 to 2 and retries, and the second
                // moves it to 3 and retries. The third failure sees 3 > 2 and calls showMain, so
                // there are at most three attempts.
                if (loadCount > 2) {
                    showMain();
                } else {
                    loadCount++;
                    queryAdMethod();
                }
            }

            @Override
            public void onNext(AdConfigModel configModel) {
                if (configModel.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> obj = configModel.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuaweiConfig(obj.get("huawei"));
                        AdConfig.setVivoConfig(obj.get("vivo"));
                        AdConfig.setXiaomiConfig(obj.get("xiaomi"));
                        AdConfig.setOppoConfig(obj.get("oppo"));
                        String channel = getString(R.string.channel);
                        //华为和vivo渠道以后台closeAd为准
                        if (configModel.getCloseAd() != -1 && ("huawei".equals(channel)
                                || "vivo".equals(channel))) {
                            AdConfig.adClosed = configModel.getCloseAd() == 1;
                        } else {
                            AdConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        // Both thresholds follow the parse-or-keep rule: unparsable text is
                        // printed and the earlier value stays.
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.primaryAdThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.secondaryAdThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.adClosed = configModel.getCloseAd() == 1;
                    }
                } else {
                    // A non-success code still decides the flag from closeAd and then goes on to
                    // showMain.
                    AdConfig.adClosed = configModel.getCloseAd() == 1;
                }
                showMain();
            }
        });
    }

    /**
     * 延迟一秒后进入开屏流程
     */
    private void showMain() {
        // With no splash code ID there is nothing to request, so ads are forced off before the
        // delayed flow reads the flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // The Handler is bound to the main Looper. The delay is 1000 ms and is cancelled if the
        // activity is destroyed first.
        handler.postDelayed(this::startSplashFlow, 1000);
    }

    /**
     * 启动页面流程
     */
    private void startSplashFlow() {
        // adClosed may have been set by the config, by the empty code-ID check or by an earlier
        // SDK failure in this process.
        if (!AdConfig.adClosed) {
            // Analytics starts only on the ad path; a closed-ads launch skips it.
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            //判断是否初始化成功
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();//初始化成功，直接去加载广告
            } else {
                AdManager2.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {//失败的code， 和错误的信息
                        Log.i("广告TAG", "初始化失败");
                        // Setting the static flag on failure also makes later checks in this
                        // process treat ads as closed.
                        AdConfig.adClosed = true;
                        goToMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            goToMainActivity();
        }
    }

    private void initUmeng() {
        // The channel string from resources is passed as the analytics channel, the same value
        // used for the config lookups.
        UMConfigure.init(this, "", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page tracking is set to automatic collection right after init.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * 加载闪屏广告进入主页面
     */
    private void loadSplashAd() {
        //获取TTAdManager
        TTAdManager ttAdManager = AdManager2.getAdManager();
        //创建TTAdNative对象，createAdNative(context) context需要传入Activity对象
        mTTAdNative = ttAdManager.createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId()) //广告开屏ID
                .setImageAcceptedSize(1080, 1920) //广告的宽高
                .build();
        //请求广告，调用loadSplashAd()方法,设置超时时间和广告加载监听
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Any provider error goes straight to MainActivity; only the message is logged.
            @Override//广告供应商错误提示
            public void onError(final int code, final String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override//广告加载成功
            public void onSplashAdLoad(final TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
            //注意开屏广告view：必须添加到容器中后，再进行广告展示，否则可能出现广告view创建失败。
                View view = ad.getSplashView();
                // The ad view is attached only while the container is still bound and the activity
                // is not finishing; otherwise the user goes straight to MainActivity.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    // Clearing first keeps a single ad view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：必须添加到容器中后，再进行广告展示，否则可能出现广告view创建失败。
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were marked closed by the time the ad arrives, the view is still
                    // shown, but taps are disabled on both the container and the view.
                    if (AdConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置开屏广告交互监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                    @Override //广告展示后回调
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override //广网手动跳过广告后进行回调
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override //广网时间倒计时结束后自己跳转广告 回调
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }

                });
                // The download listener is attached only to ads whose interaction type is a
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Flips to true on the first download progress callback and stays true
                        // after that.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }

                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            // Called when no ad loads within AD_TIME_OUT.
            @Override //广告超时回调
            public void onTimeout() {
                goToMainActivity();
            }
        }, AD_TIME_OUT);//加载等待超时时间
    }

    @Override
    protected void onDestroy() {
        // The container may already be null here if the binding was cleared.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // Passing null removes every pending callback, so a queued startSplashFlow cannot start
        // the SDK or MainActivity after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 跳转主页面
     */
    private void goToMainActivity() {
        // finish runs right after the start so this screen does not stay behind MainActivity, and
        // the finish override suppresses its close animation.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
}
