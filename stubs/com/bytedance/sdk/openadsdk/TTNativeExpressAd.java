// Stand-in for the Pangle ad SDK's express ad (not rebuilt): a plain labelled placeholder view
// for a banner, or shown in a dialog as an interstitial.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTNativeExpressAd {
    private final TextView view;

    TTNativeExpressAd(Context context, String label) {
        view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setBackgroundColor(Color.rgb(255, 204, 128));
        view.setTextColor(Color.BLACK);
    }

    /**
     * Only makes the view visible; the real ad renders asynchronously.
     */
    public void render() {
        view.setVisibility(View.VISIBLE);
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
