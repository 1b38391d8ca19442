package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {

    /**
     * Each field must match the view type in the layout, because the lookup takes the expected
     * class for that id.
     */
    public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The layout id "common" is bound to the field v3; the id and the field name differ.
        target.v3 = c.c(source, R.id.common, "field 'v3'", ImageView.class);
        target.iv_npc = c.c(source, R.id.iv_npc, "field 'iv_npc'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
