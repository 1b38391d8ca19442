/*
 * Shows the personal page. The back icon closes the screen, and three rows open feedback, the user
 * agreement or the privacy policy.
 */
package tool.seven.gongju.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import tool.seven.gongju.R;
import tool.seven.gongju.base.BaseActivity;

public class MineActivity extends BaseActivity{

    /**
     * Bound as a field only, so its click listener is set in init rather than by the binding.
     */
    @BindView(R.id.back) ImageView back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        back.setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Types passed to PrivacyActivity.start: 1 falls into its last branch, the user agreement, and
     * 0 opens the privacy policy.
     */
    @OnClick({R.id.feedback,R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.feedback:
                startActivity(new Intent(MineActivity.this, FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(MineActivity.this,1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(MineActivity.this, 0);
                break;
        }
    }
}
