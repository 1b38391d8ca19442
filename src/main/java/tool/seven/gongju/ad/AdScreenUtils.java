/*
 * Converts display pixels to density-independent pixels for ad sizes; getScreenWidthDp divides the
 * screen's pixel width by its density, so 1080 px at density 2.75 gives about 392.7 dp.
 */
package tool.seven.gongju.ad;

import android.content.Context;

/**
 * Screen sizes for ad requests.
 */
public class AdScreenUtils {

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }
}
