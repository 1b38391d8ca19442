/*
 * Binds TestDateActivity's seven view fields to views found by id under the given root view: the
 * two date texts, the result text, the count button, the list, the top bar and the banner
 * container. findRequiredViewAsType throws if a view is missing or has a different type, so a
 * layout change must keep these ids and types. unbind nulls every field once.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

public class TestDateActivity_ViewBinding implements Unbinder {

    private TestDateActivity target;

    public TestDateActivity_ViewBinding(TestDateActivity target, View source) {
        this.target = target;
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end, "field 'endDate'", TextView.class);
        target.differ = Utils.findRequiredViewAsType(source, R.id.differ, "field 'differ'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count_btn, "field 'mCount'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TestDateActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind call fails here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDate = null;
        target.endDate = null;
        target.differ = null;
        target.mCount = null;
        target.list = null;
        target.topBar = null;
        target.bannerView = null;
    }
}
