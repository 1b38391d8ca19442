// Stand-in for the Pangle ad SDK's loader (not rebuilt): a load answers on the main thread with a
// plain placeholder ad, or an error when the SDK was not initialised or the slot has no code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean failed(AdSlot slot, NativeExpressAdListener expressListener, SplashAdListener splashListener) {
        String error = !TTAdSdk.initSuccess ? "sdk not initialised" : TextUtils.isEmpty(slot.codeId) ? "no code id" : null;
        if (error != null) {
            handler.post(() -> {
                if (splashListener != null) {
                    splashListener.onError(40000, error);
                } else {
                    expressListener.onError(40000, error);
                }
            });
        }
        return error != null;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!failed(slot, null, listener)) {
            handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener, null)) {
            handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, "广告"))));
        }
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener, null)) {
            handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, "插屏广告"))));
        }
    }
}
