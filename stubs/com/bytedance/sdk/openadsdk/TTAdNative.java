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

    private static String error(AdSlot slot) {
        return !TTAdSdk.initSuccess ? "sdk not initialised" : TextUtils.isEmpty(slot.codeId) ? "no code id" : null;
    }

    /**
     * The timeout argument is ignored and onTimeout is never called here, whereas the Pangle SDK
     * calls onTimeout when a splash load runs past the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        String error = error(slot);
        handler.post(() -> {
            if (error != null) {
                listener.onError(40000, error);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "广告");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "插屏广告");
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, String label) {
        String error = error(slot);
        handler.post(() -> {
            if (error != null) {
                listener.onError(40000, error);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, label)));
            }
        });
    }
}
