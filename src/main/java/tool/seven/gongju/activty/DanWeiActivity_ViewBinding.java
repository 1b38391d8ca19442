/*
 * Wires a DanWeiActivity's fields to the views of its inflated layout and later clears them again.
 * The constructor looks up each view by id in the source view, casts it to the field's declared
 * type and stores it on the target. It also makes clicks on the start button call the activity's
 * onViewClick through a debouncing listener. unbind may run only once after the constructor: it
 * drops the target, detaches the click listener and nulls every field the constructor set, so the
 * activity no longer holds its views after teardown.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;

/**
 * Binds the converter's views and routes the start button to onViewClick.
 */
public class DanWeiActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it turns null once unbind has run, which is how a second unbind call is
     * detected.
     */
    private DanWeiActivity target;

    /**
     * Each required lookup throws if its id is missing from source or the view has a different
     * type, and names the field in the message, so the layout must contain every one of these
     * views.
     */
    public DanWeiActivity_ViewBinding(final DanWeiActivity target, View source) {
        this.target = target;
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // The start view is fetched untyped first so the same View can receive both the cast field
        // and the click listener.
        View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
        // The debouncing listener swallows a click that follows another too quickly, so a fast
        // double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
        target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbarLayout, "field 'topBarLayout'", QMUITopBarLayout.class);
        target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
        target.danWei1 = Utils.findRequiredViewAsType(source, R.id.danwei1, "field 'danWei1'", TextView.class);
        target.danWei2 = Utils.findRequiredViewAsType(source, R.id.danwei2, "field 'danWei2'", TextView.class);
        target.danWei3 = Utils.findRequiredViewAsType(source, R.id.danwei3, "field 'danWei3'", TextView.class);
        target.danWei4 = Utils.findRequiredViewAsType(source, R.id.danwei4, "field 'danWei4'", TextView.class);
        target.danWei5 = Utils.findRequiredViewAsType(source, R.id.danwei5, "field 'danWei5'", TextView.class);
        target.danWei6 = Utils.findRequiredViewAsType(source, R.id.danwei6, "field 'danWei6'", TextView.class);
        target.danWei7 = Utils.findRequiredViewAsType(source, R.id.danwei7, "field 'danWei7'", TextView.class);
        target.danWei8 = Utils.findRequiredViewAsType(source, R.id.danwei8, "field 'danWei8'", TextView.class);
        target.mi = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mi'", TextView.class);
        target.fenmi = Utils.findRequiredViewAsType(source, R.id.fenmi, "field 'fenmi'", TextView.class);
        target.limi = Utils.findRequiredViewAsType(source, R.id.limi, "field 'limi'", TextView.class);
        target.haomi = Utils.findRequiredViewAsType(source, R.id.haomi, "field 'haomi'", TextView.class);
        target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", TextView.class);
        target.zhang = Utils.findRequiredViewAsType(source, R.id.zhang, "field 'zhang'", TextView.class);
        target.chi = Utils.findRequiredViewAsType(source, R.id.chi, "field 'chi'", TextView.class);
        target.cun = Utils.findRequiredViewAsType(source, R.id.cun, "field 'cun'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DanWeiActivity target = this.target;
        // A second call fails loudly here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the binding itself stops referencing the
        // activity even if a later step throws.
        this.target = null;

        // The listener is detached first, while start still points at the view; after the next
        // lines it would be null.
        target.start.setOnClickListener(null);
        target.input = null;
        target.start = null;
        target.topBarLayout = null;
        target.tv_danwei = null;
        target.danWei1 = null;
        target.danWei2 = null;
        target.danWei3 = null;
        target.danWei4 = null;
        target.danWei5 = null;
        target.danWei6 = null;
        target.danWei7 = null;
        target.danWei8 = null;
        target.mi = null;
        target.fenmi = null;
        target.limi = null;
        target.haomi = null;
        target.li = null;
        target.zhang = null;
        target.chi = null;
        target.cun = null;
        target.content = null;
        target.bannerView = null;
    }
}
