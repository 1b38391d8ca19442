/*
 * Ruler screen showing a ScaleView under a titled bar with a back button and a banner ad. During
 * init, a Canvas with no bitmap is created, kept in a field and passed once to sv.draw. The ruler
 * seen on screen is drawn by the normal view drawing pass.
 */
package tool.seven.gongju.activty;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.view.ScaleView;

/**
 * 描述：直尺工具
 */
public class TestRulerActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.sv)
    ScaleView sv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private Canvas canvas;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_ruler;
    }

    @Override
    protected void init() {
        topBar.setTitle("直尺测量");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        canvas = new Canvas();
        sv.draw(canvas);
        showBannerAd(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }
}
