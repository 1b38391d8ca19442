package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.view.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {

    /**
     * The fields are bound in a different order from their declarations; the order does not matter
     * because each lookup stands alone.
     */
    public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.sv = c.c(source, R.id.sv, "field 'sv'", ScaleView.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
