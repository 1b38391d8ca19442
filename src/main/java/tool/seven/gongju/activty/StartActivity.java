/*
 * Start screen that moves on to LauncherActivity, sometimes after a privacy dialog. showIfNeeded
 * returns whether it showed the dialog. If it did not, LauncherActivity starts at once. If it did,
 * agreeing opens LauncherActivity and refusing only closes this screen. Every path finishes this
 * activity.
 */
package tool.seven.gongju.activty;

import android.content.Intent;

import tool.seven.gongju.R;
import tool.seven.gongju.base.BaseActivity;
import tool.seven.gongju.view.PrivacyHelper;

/**
 * 描述：启动页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        // 未弹出对话框时直接进入主界面
        if (!PrivacyHelper.showIfNeeded(this, new PrivacyHelper.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        })){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
