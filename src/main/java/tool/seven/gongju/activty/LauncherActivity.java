/*
 * Runs the startup screen: it fetches ad settings from a remote config query, writes them into the
 * static AdConfig fields, and then either shows a full-screen splash ad or goes straight to
 * MainActivity. init picks one of two queries, initAdConfig or queryAdMethod. Both turn the
 * response into adClosed, adMode and the two thresholds, then call showMain, which waits a second
 * before checkAdAndStart. When ads are on, checkAdAndStart initializes analytics and the ad SDK,
 * and loadSplashAd places the ad view in mSplashContainer. Ad errors, timeouts, skips, countdown
 * end and ads being off all lead to goToMainActivity, which starts MainActivity and finishes this
 * screen.
 */
package tool.seven.gongju.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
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
import tool.seven.gongju.ad.AdScreenUtils;
import tool.seven.gongju.base.BaseActivity;
import tool.seven.gongju.entity.AdConfigModel;
import tool.seven.gongju.entity.ApiConfig;

public class LauncherActivity extends BaseActivity{
    /**
     * Both config queries share this counter. It starts at 1 and is bumped on each failure, so a
     * query is tried three times in all: the errors at 1 and 2 retry, and the error at 3 gives up
     * and calls showMain.
     */
    private int retryCount = 1;// 重试次数
    /**
     * Only used for the one-second delay in showMain.
     */
    private final Handler handler = new Handler();
    /**
     * Set by loadSplashAd from this activity; each load replaces it.
     */
    private TTAdNative adNative;
    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height instead of the full
     * height.
     */
    private boolean useSmallSplash=false; // 是否使用小图开屏

    /**
     * Filled by LauncherActivity_ViewBinding. It holds the splash ad view and is emptied in
     * onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getContentViewId() {
        // Layout id handed to the base class; it must contain splash_container for the binding to
        // succeed.
        return R.layout.activity_launcher;
    }
    /**
     * Both window calls come before super.onCreate, because requestWindowFeature has to run before
     * any content view is set on the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * A launch that only brings an existing task to the front finishes at once, so the splash flow
     * does not run a second time over a live app.
     */
    @Override
    protected void init() {
        // Activity被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both ad counters start from zero on each real launch.
        AdConfig.primaryAdCounter = 0;
        AdConfig.secondaryAdCounter = 0;
        String dbkey = AdConfig.getConfigKey();
        //配置键为"1"或开屏代码位为空时查询完整配置，否则只查询广告配置
        if ("1".equals(dbkey) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            // Unlike initAdConfig, which queries the stored key, this query uses a fixed key and
            // also fills the app name and per-channel settings besides the ad fields.
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }
    /**
     * 控制返回时没有过渡页
     */
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, so it replaces the exit animation of this finish with
        // none.
        overridePendingTransition(0, 0);
    }
    @Override
    protected void onDestroy() {
        // Detaches any splash ad view that onSplashAdLoad added.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /****
     * 是否需要广告显示
     */
    private void initAdConfig() {
        // The config stored under AdConfig.getConfigKey() is requested here. A response arrives in
        // onNext and a failure in onError, and both paths end at showMain.
        p param = p.n(ApiConfig.queryConfigByKey);
        param.d("key", AdConfig.getConfigKey());
        param.b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // A non-success code or a null obj map only sets adClosed from closeAd ==
                        // 1 and leaves the mode and thresholds as they were.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                //状态为0且当前渠道版本为1.1时不显示广告
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adClosed = true;
                                } else {
                                    // In the test below && binds tighter than ||, so it reads:
                                    // closeAd is -1, or the channel is neither of the two named
                                    // ones. Example: on one of the two named channels with closeAd
                                    // 1, adClosed becomes true. With closeAd -1, the channel's own
                                    // entry decides, and a value of "1.1" closes ads.
                                    String channel = getString(R.string.channel);
                                    if (model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)) {//服务器返回-1或非华为、vivo渠道时走version规则
                                        AdConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));//默认走version方式；
                                    } else {
                                        AdConfig.adClosed = model.getCloseAd() == 1;
                                    }
                                }
                                // The mode comes from getVacation, but a status of "0" forces mode
                                // 0 with thresholds 10 and 8. A mode outside 0 to 2 leaves both
                                // thresholds at whatever they held before.
                                AdConfig.adMode = model.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                    AdConfig.primaryAdThreshold = 10;
                                    AdConfig.secondaryAdThreshold = 8;
                                } else {
                                    switch (AdConfig.adMode) {
                                        case 0:
                                            AdConfig.primaryAdThreshold = 10;
                                            AdConfig.secondaryAdThreshold = 8;
                                            break;
                                        case 1:
                                            AdConfig.primaryAdThreshold = 3;
                                            AdConfig.secondaryAdThreshold = 3;
                                            break;
                                        case 2:
                                            AdConfig.primaryAdThreshold = 1;
                                            AdConfig.secondaryAdThreshold = 1;
                                            break;
                                    }
                                }
                                // A numeric value here replaces primaryAdThreshold, and a
                                // non-number is printed and ignored. Example: mode 1 gives 3, and
                                // a value of "5" makes it 5.
                                String strMeizu = obj.get("meizu");
                                if (!TextUtils.isEmpty(strMeizu)) {
                                    try {
                                        //服务器指定的广告相关设置
                                        AdConfig.primaryAdThreshold = Integer.parseInt(strMeizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The same override for secondaryAdThreshold; an unparsable value
                                // keeps the mode default.
                                String strBaidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(strBaidu)) {
                                    try {
                                        //服务器指定的广告相关设置
                                        AdConfig.secondaryAdThreshold = Integer.parseInt(strBaidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                //广告策略模式
                                String wandoujia = obj.get("wandoujia");
                                // Applied last, so a "1" or "2" here overrides both the mode and
                                // any numeric thresholds set above. Other values change nothing.
                                if ("1".equals(wandoujia)) {
                                    AdConfig.adMode = 1;
                                    AdConfig.primaryAdThreshold = 3;
                                    AdConfig.secondaryAdThreshold = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.adMode = 2;
                                    AdConfig.primaryAdThreshold = 1;
                                    AdConfig.secondaryAdThreshold = 1;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        // Reached on every onNext, whatever the response said.
                        showMain();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first failure sees 1 and retries, the second sees 2 and
                        // retries, and the third sees 3 and continues without config.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            initAdConfig();
                        }
                    }
                });
    }
    /**
     * Initializes analytics with the channel resource as the channel name and automatic page
     * collection. checkAdAndStart calls it only when ads are on.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs one second after showMain. With ads on, it loads the splash ad at once if the ad SDK is
     * already initialized, and otherwise only after AdManager2.initSdk succeeds. An init failure
     * marks ads closed before moving on.
     */
    private void checkAdAndStart() {
        //广告未关闭时初始化SDK并加载开屏广告，否则直接进入主页面
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG","开始初始化");
            if(TTAdSdk.isInitSuccess()){
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            }else {
                AdManager2.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        AdConfig.adClosed = true;
                        goToMainActivity();
                    }
                });
            }
        } else {
            goToMainActivity();
        }
    }

    /**
     * Requests a splash ad sized to the whole screen, in dp for the express size and in px for the
     * image size. adMode 0 uses DOWNLOAD_TYPE_POPUP and other modes use DOWNLOAD_TYPE_NO_POPUP.
     */
    private void loadSplashAd(){
        //获取屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float expressViewWidth =AdScreenUtils.getScreenWidthDp(this);
        int imgWidthPx=AdScreenUtils.getScreenWidthPx(this);
        int imgHeightPx = AdScreenUtils.getScreenHeightPx(this);
        float expressViewHeight =AdScreenUtils.pxToDp(this,imgHeightPx);
        if(useSmallSplash){
            // Example: a 2340 px tall screen asks for 2340 * 4 / 5 = 1872 px, and the dp height
            // shrinks by the same factor.
            expressViewHeight=expressViewHeight * 4.0F / 5.0F;
            imgHeightPx=(int) (imgHeightPx * 4 / 5.0F);
        }
        //创建TTAdNative对象,createAdNative('context):context需要传入Activity对象
        adNative = AdManager2.getAdManager().createAdNative(this);
        //设置广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize( expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(imgWidthPx,imgHeightPx)
                .setDownloadType(AdConfig.adMode==0? TTAdConstant.DOWNLOAD_TYPE_POPUP:TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error, or a timeout after the 3000 ms given as the last argument, sends the
            // user straight on.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG",""+message);
                goToMainActivity();
            }
            @Override
            public void onTimeout() {
                goToMainActivity();
            }
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG","开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is shown only while the activity is still running. If the activity is
                // finishing, or the view or container is missing, the user is sent on at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //禁止点击
                    if(AdConfig.adClosed){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG","onAdClicked");
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG","onAdShow");
                    }
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG","onAdSkip");
                        goToMainActivity();
                    }
                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG","onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // Only download-type ads get this listener. It records the first active progress
                // in hasShow and ignores the other download events.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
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
        },3000); //开屏广告请求超时3秒
    }

    private void goToMainActivity() {
        // mContext comes from the base class. The finish call is the override above, so no
        // transition plays.
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Follows the same flow as initAdConfig, but queries the fixed key "tool.seven.gongju" and
     * first copies the app name and per-channel setting strings into AdConfig.
     */
    private void queryAdMethod() {
        p param = p.n(ApiConfig.queryConfigByKey);
        param.d("key", "tool.seven.gongju");
        param.b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with initAdConfig: three attempts in total, then
                        // showMain without config.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = model.getObj();
                            if (obj != null) {
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuaweiConfig(obj.get("huawei"));
                                AdConfig.setVivoConfig(obj.get("vivo"));
                                AdConfig.setXiaomiConfig(obj.get("xiaomi"));
                                AdConfig.setOppoConfig(obj.get("oppo"));
                                AdConfig.setThreeConfig(obj.get("three"));
                                // Same closeAd rule as initAdConfig, but without its early close
                                // for status "0". Here a status of "0" only resets the mode and
                                // thresholds.
                                String channel = getString(R.string.channel);
                                if (model.getCloseAd() == -1 || !"huawei".equals(channel) && !"vivo".equals(channel)) {
                                    AdConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));//默认走version方式；
                                } else {
                                    AdConfig.adClosed = model.getCloseAd() == 1;
                                }

                                AdConfig.adMode = model.getVacation();
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                    AdConfig.primaryAdThreshold = 10;
                                    AdConfig.secondaryAdThreshold = 8;
                                } else {
                                    switch (AdConfig.adMode) {
                                        case 0:
                                            AdConfig.primaryAdThreshold = 10;
                                            AdConfig.secondaryAdThreshold = 8;
                                            break;
                                        case 1:
                                            // Mode 1 gives 4 and 3 here, where initAdConfig gives
                                            // 3 and 3. A strategy value of "1" further down still
                                            // sets 3 and 3.
                                            AdConfig.primaryAdThreshold = 4;
                                            AdConfig.secondaryAdThreshold = 3;
                                            break;
                                        case 2:
                                            AdConfig.primaryAdThreshold = 1;
                                            AdConfig.secondaryAdThreshold = 1;
                                            break;
                                    }
                                }

                                String strMeizu = obj.get("meizu");
                                if (!TextUtils.isEmpty(strMeizu)) {
                                    try {
                                        //服务器指定的广告相关设置
                                        AdConfig.primaryAdThreshold = Integer.parseInt(strMeizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String strBaidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(strBaidu)) {
                                    try {
                                        //服务器指定的广告相关设置
                                        AdConfig.secondaryAdThreshold = Integer.parseInt(strBaidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }


                                //广告策略模式
                                String wandoujia = obj.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.adMode = 1;
                                    AdConfig.primaryAdThreshold = 3;
                                    AdConfig.secondaryAdThreshold = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.adMode = 2;
                                    AdConfig.primaryAdThreshold = 1;
                                    AdConfig.secondaryAdThreshold = 1;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        // Reached on every onNext, whatever the response said.
                        showMain();
                    }
                });
    }

    private void showMain() {
        // An empty splash code id forces ads off, so checkAdAndStart skips the SDK and goes
        // straight to MainActivity.
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            AdConfig.adClosed = true;
        }
        // A Handler made on the main thread posts checkAdAndStart back to the main looper. The
        // post is cancelled if the activity is destroyed first.
        handler.postDelayed(this::checkAdAndStart, 1000);
    }
}
