/*
 * Supplies the layout for a page with a top bar and a RecyclerView, both filled in by the
 * generated binding, and sets the page title on init.
 */
package tool.seven.gongju.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");


    }

    @Override
    protected void handleClick() {


    }
}
