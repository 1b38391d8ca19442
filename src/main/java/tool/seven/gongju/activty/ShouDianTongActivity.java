/*
 * Switches the camera flash on and off as a torch from one tappable image, under a titled bar with
 * a banner ad. init wires the back button, shows the ad and fetches the CameraManager. It then
 * installs a click listener that reads torchOn to choose a branch. The on branch slides the switch
 * image up and shows iv_npc; the off branch slides it back and hides iv_npc. Each branch starts
 * its animation and changes visibility before calling setTorchMode, so the picture changes even
 * when the camera call throws.
 */
package tool.seven.gongju.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;

/**
 * 描述：手电筒
 */
public class ShouDianTongActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common)
    ImageView torchSwitch;
    @BindView(R.id.iv_npc)
    ImageView iv_npc;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private CameraManager cameraManager;
    /**
     * Shared between taps; it starts false, so the first tap takes the switch-on branch.
     */
    protected boolean torchOn = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shoudiantong;
    }

    @Override
    protected void init() {
        topbar.setTitle("手电筒");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        showBannerAd(bannerView);

        // Fetched once here and reused by every later tap in the listener below.
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        torchSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!torchOn) {
                    try {
                        AnimationSet anim = new AnimationSet(true);
                        anim.setFillAfter(true); // 动画执行完后是否停留在执行完的状态
                        // 上下平移动画
                        TranslateAnimation translate = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, -0.5f); // 负值表示向上移动
                        // A target of -0.5 relative to self lifts the image by half its own
                        // height, so a 200 px tall image rises 100 px over these 1000 ms, and
                        // fill-after keeps it there.
                        translate.setDuration(1000);
                        anim.setFillAfter(true);
                        anim.addAnimation(translate);   // 上下移动

                        torchSwitch.startAnimation(anim);
                        iv_npc.setVisibility(View.VISIBLE);
                        // The Camera2 torch call takes the camera id "0" as a fixed string; the
                        // animation and iv_npc have already changed before this line can throw.
                        cameraManager.setTorchMode("0", true);//打开手电筒
                        // The flag is set only once the torch is on, so a failed tap is tried
                        // again on the next one.
                        torchOn = true;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        AnimationSet anim = new AnimationSet(true);
                        // 重置平移动画到原位
                        TranslateAnimation translate = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0);
                        // A zero-to-zero translation replaces the raised animation, so the image
                        // is drawn back at its laid-out position and, with fill-after, held there.
                        translate.setDuration(1000);
                        anim.setFillAfter(true); // 保持动画结束后的状态
                        anim.addAnimation(translate);
                        torchSwitch.startAnimation(anim);
                        iv_npc.setVisibility(View.GONE);
                        cameraManager.setTorchMode("0", false);//关闭手电筒
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    // This runs after the try, so the flag becomes false even when setTorchMode
                    // threw; the next tap then takes the switch-on branch.
                    torchOn = false;
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }


}
