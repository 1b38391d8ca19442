/*
 * Binds TestRulerActivity's banner container, ScaleView and top bar to views found by id under the
 * given root view. findRequiredViewAsType throws if a view is missing or has a different type.
 * unbind clears its target reference before nulling the three fields, so a second call throws
 * IllegalStateException.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.view.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {

    private TestRulerActivity target;

    public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
        this.target = target;
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        TestRulerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
        target.sv = null;
        target.topBar = null;
    }
}
