/*
 * Shows a feedback form: submitting blank input shows an error tip, and anything else shows a
 * thank-you tip and closes the screen after TIP_DURATION.
 */
package tool.seven.gongju.activty;

import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.base.BaseActivity;

/**
 * 描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        EditText input = findViewById(R.id.input);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> {
            // trim() makes input made only of spaces count as empty, so it also gets the error tip
            // and the screen stays open.
            if (input.getText().toString().trim().isEmpty()) {
                showErrorTip(topBar, "请输入反馈内容");
                return;
            }
            showSuccessTip(topBar, "提交成功，感谢您的反馈");
            // Finishing is posted on the top bar so the success tip stays visible for TIP_DURATION
            // first.
            topBar.postDelayed(this::finish, TIP_DURATION);
        });
    }
}
