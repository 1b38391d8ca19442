/*
 * Binds SettingFragment's top bar and attaches one debouncing listener to each of the feedback,
 * policy and privacy rows. All three listeners forward to viewClick, which tells the rows apart by
 * id. The row views are kept in fields so that unbind can detach their listeners, since the
 * fragment holds no reference to them.
 */
package tool.seven.gongju.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;
    private View feedbackView;
    private View policyView;
    private View privacyView;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        policyView = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        privacyView = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws instead of detaching listeners again. On the first call the
        // listeners are removed from all three rows before the top bar field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        feedbackView.setOnClickListener(null);
        policyView.setOnClickListener(null);
        privacyView.setOnClickListener(null);
        target.topBar = null;
    }
}
