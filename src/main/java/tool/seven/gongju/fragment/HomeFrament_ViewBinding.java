/*
 * Binds HomeFrament's views from an inflated layout, routes clicks on the start button to its
 * onClick, and clears all the bindings on unbind. Every lookup is required, so a layout without
 * one of these ids throws at bind time, quoting the field name.
 */
package tool.seven.gongju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

public class HomeFrament_ViewBinding implements Unbinder {

    private HomeFrament target;

    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow before its re-enable runs, so a
        // quick double tap toggles testing only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
        target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
        target.delayTime = Utils.findRequiredViewAsType(source, R.id.delaytime, "field 'delayTime'", TextView.class);
        target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.averageSpeed, "field 'averageSpeed'", TextView.class);
        target.needle = Utils.findRequiredViewAsType(source, R.id.index, "field 'needle'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        // A second unbind throws instead of clearing the fields again. The target is dropped first
        // so the binding keeps no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startBtn.setOnClickListener(null);
        target.topBar = null;
        target.startBtn = null;
        target.upSpeed = null;
        target.downSpeed = null;
        target.delayTime = null;
        target.averageSpeed = null;
        target.needle = null;
    }
}
