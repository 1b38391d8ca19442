/*
 * Binds MineActivity's back icon as a field and routes clicks on the feedback, policy and privacy
 * rows to viewClick, which switches on the view id. The three row views are kept so that unbind
 * can remove their listeners; a second unbind throws.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tool.seven.gongju.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;
  /**
   * These references exist only so unbind can clear the listeners set below.
   */
  private View feedbackView;
  private View policyView;
  private View privacyView;

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    feedbackView = view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    // ButterKnife's debouncing listener drops a click that comes too soon after one it has already
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    policyView = view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    privacyView = view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind fails the check above instead of touching
    // cleared views.
    this.target = null;

    target.back = null;
    feedbackView.setOnClickListener(null);
    policyView.setOnClickListener(null);
    privacyView.setOnClickListener(null);
  }
}
