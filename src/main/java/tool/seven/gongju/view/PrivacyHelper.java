package tool.seven.gongju.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tool.seven.gongju.R;

/**
 * Asks once for agreement to the user agreement and privacy policy and remembers the answer.
 */
public class PrivacyHelper {

    public interface PrivacyCallback {
        void onAgree();

        void onRefuse();
    }

    /**
     * @return false when the user agreed before, so no dialog is shown
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        // Not cancelable: back and outside taps do nothing, so one of the two buttons always runs
        // a callback.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。")
                .setCancelable(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    callback.onRefuse();
                })
                .addAction("同意", (dialog, index) -> {
                    // Saved before the callback runs. Refusing saves nothing, so the dialog comes
                    // back on the next call.
                    prefs.edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                    callback.onAgree();
                })
                .show();
        return true;
    }
}
