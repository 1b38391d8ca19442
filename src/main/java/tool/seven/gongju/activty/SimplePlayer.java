/*
 * Plays a video named by the launching Intent, under a titled bar with a banner ad. init only
 * delegates to initPlayer, which reads the "title" and "rawId" extras, sets up the top bar and the
 * player, starts playback and then shows the ad. The back key and onDestroy each call into the
 * player library before falling back to the base class behaviour.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;

/**
 * Des: 视频播放
 */
public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra is read as a String and handed to the player unchanged; a missing
        // extra gives null.
        String path = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // Unlike the other screens, the back icon sits on the right of the bar; tapping it
        // finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        videoPlayer.setPlayerType(222);
        videoPlayer.l(path, null);
        // The controller gets the same title as the top bar and is attached before start() is
        // called.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        showBannerAd(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void doOnBackPressed() {
        // When e() returns true, a() handles the press and the activity stays open; otherwise the
        // base class handles it.
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }
}
