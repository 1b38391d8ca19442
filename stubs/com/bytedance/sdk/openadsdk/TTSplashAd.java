// Stand-in for the Pangle ad SDK's splash ad (not rebuilt): a plain placeholder view; a tap
// skips it, and it times over three seconds after its listener is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTSplashAd {
    private final TextView view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("开屏广告（点击跳过）");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 204, 128));
        view.setTextColor(Color.BLACK);
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return 0;
    }

    /**
     * Ignored in this stub; the real SDK reports download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdSkip());
        listener.onAdShow(view, 0);
        view.postDelayed(listener::onAdTimeOver, 3000);
    }
}
