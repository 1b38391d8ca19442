/*
 * Detail screen for an ArticleModel1 taken from the intent. The top bar shows its name, the text
 * view shows its url field as body text, and Glide loads its img into the image view. A right-side
 * button closes the screen, and a banner ad is requested at the end.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.entity.ArticleModel1;

public class ArticleDetailActivity1 extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void init() {
        // The extra named model must be present, because its fields are read immediately below.
        ArticleModel1 model = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(model.name);
        content.setText(model.url);
        Glide.with(this).load(model.img).into(img);
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            onBackClick(v);
        });
        showBannerAd(bannerView);
    }
}
