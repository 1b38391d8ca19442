/*
 * Binds ShouDianTongActivity's four view fields to views found by id under the given root view,
 * and clears them again. The constructor fills the fields before the activity uses them.
 * findRequiredViewAsType throws if a view is missing or has a different type. unbind may run once
 * only: it drops its target reference first, so a second call throws instead of nulling fields
 * twice.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {

    private ShouDianTongActivity target;

    public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The layout id "common" is bound to the field torchSwitch; the id and the field name
        // differ.
        target.torchSwitch = Utils.findRequiredViewAsType(source, R.id.common, "field 'torchSwitch'", ImageView.class);
        target.iv_npc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'iv_npc'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShouDianTongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.torchSwitch = null;
        target.iv_npc = null;
        target.bannerView = null;
    }
}
