/*
 * Protractor screen with an optional live camera background. Turning the switch on calls
 * requestCameraPermission, and its callback either shows the texture view and opens a
 * CameraPreview or unchecks the switch and offers a dialog. The static helpers route these events
 * to the private methods. Views are looked up through findCachedView, which remembers findViewById
 * results by id, and onDestroy releases the preview.
 */
package tool.seven.gongju.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import h.c.a.e_2;
import h.c.a.k_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import tool.seven.gongju.R;
import tool.seven.gongju.ViewIds;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.camera.CameraPreview;

public final class CycleRulerActivity extends BaseAdActivity {
  /**
   * Map from id to View, created on the first call to findCachedView.
   */
  private HashMap viewCache;
  /**
   * Created on the first grant and reused afterwards; released and set to null in onDestroy.
   */
  private CameraPreview cameraHelper;
  public static final void onPermissionGranted(CycleRulerActivity activity){
    activity.showCameraPreview();
  }

  public static final void onPermissionDenied(CycleRulerActivity activity){
    activity.showPermissionDialog();
  }

  public static final void onCameraSwitchedOn(CycleRulerActivity activity){
    activity.requestCameraPermission();
  }

  @Override
protected int getContentViewId() {
    return R.layout.activity_cycle_ruler;
  }

  private final void showCameraPreview(){
     {
      TextureView textureView = (TextureView)this.findCachedView(ViewIds.texture_view);
      Intrinsics.checkNotNullExpressionValue(textureView, "texture_view");
      textureView.setVisibility(View.VISIBLE);
    }

    // Only the first grant builds and starts the preview. Later grants only make the texture view
    // visible again.
    if (this.cameraHelper == null) {
      TextureView textureView = (TextureView)this.findCachedView(ViewIds.texture_view);
      Intrinsics.checkNotNullExpressionValue(textureView, "texture_view");
      this.cameraHelper = new CameraPreview(this, textureView);
      this.cameraHelper.initCamera();
    }
  }

  private final void showPermissionDialog(){
     {
      SwitchCompat cameraSwitch = (SwitchCompat)this.findCachedView(ViewIds.switch_camera);
      Intrinsics.checkNotNullExpressionValue(cameraSwitch, "switch_camera");
      // Unchecking a switch that was on fires the switch listener's off branch, which hides the
      // texture view.
      cameraSwitch.setChecked(false);
      QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
      builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
      // The No button uses the shared listener, which only dismisses the dialog.
      builder.addAction("否", CycleRulerDismissListener.instance);
      builder.addAction("是", new QMUIDialogAction.ActionListener() {
          @Override
          public final void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            k_2.h(CycleRulerActivity.this);
          }
        });
      builder.show();
    }
  }

  private final void requestCameraPermission(){
    k_2 permissions = k_2.k(this);
    permissions.e(Manifest.permission.CAMERA);
    permissions.f(new e_2() {
      // set once the denial dialog has been shown
      private boolean shown;

      @Override
      public void a(List<String> list, boolean all) {
        if (!shown) {
          CycleRulerActivity.onPermissionDenied(CycleRulerActivity.this);
          shown = true;
        }

      }

      @Override
      public void b(List<String> list, boolean all) {
        // The preview opens only when all is true. Otherwise b uses the same one-time denial path
        // as a.
        if (all) {
          CycleRulerActivity.onPermissionGranted(CycleRulerActivity.this);
        } else if (!shown) {
          CycleRulerActivity.onPermissionDenied(CycleRulerActivity.this);
          shown = true;
        }

      }
    });
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A missing view is stored as null, so get returns null again and the next call repeats the
    // findViewById search.
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  protected void init() {
    ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).setTitle("量角器");
    ((QMUITopBarLayout)this.findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        CycleRulerActivity.this.finish();
      }
    });
    this.showBannerAd((FrameLayout)this.findCachedView(ViewIds.bannerView));
    ((SwitchCompat)this.findCachedView(ViewIds.switch_camera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isOn) {
        // Every switch-on starts a new permission request. Switching off only hides the texture
        // view and keeps the CameraPreview.
        if (isOn) {
          CycleRulerActivity.onCameraSwitchedOn(CycleRulerActivity.this);
        } else {
          TextureView textureView = (TextureView)CycleRulerActivity.this.findCachedView(ViewIds.texture_view);
          Intrinsics.checkNotNullExpressionValue(textureView, "texture_view");
          textureView.setVisibility(View.INVISIBLE);
        }

      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // release runs only if a preview was created.
    if (this.cameraHelper != null) {
         this.cameraHelper.release();
    }

    this.cameraHelper = null;
  }
}
