/*
 * Shows the settings page under a titled top bar and maps each of three rows to a screen. The two
 * privacy rows open PrivacyActivity with 1 or 0, and the feedback row opens FeedbackActivity.
 */
package tool.seven.gongju.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.activty.FeedbackActivity;
import tool.seven.gongju.activty.PrivacyActivity;
import tool.seven.gongju.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("个人中心");

    }

    /**
     * The generated binding attaches listeners for exactly these ids, so a new case here also
     * needs a listener there.
     */
    @OnClick({R.id.policy,R.id.feedback,R.id.layoutPrivacy})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
                // 意见反馈
            case R.id.feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
        }
    }
}
