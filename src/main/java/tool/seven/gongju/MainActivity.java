/*
 * Main screen: three fragments in a pager that cannot be swiped, switched by a bottom tab segment,
 * with a banner ad container. init builds the tabs first, then the pager, and requests the banner
 * last. The tabs are built by hand and must stay in the same order as the fragments, because tab i
 * selects page i. The adapter defines no page titles, so the segment is linked to the pager
 * without using adapter titles.
 */
package tool.seven.gongju;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tool.seven.gongju.ad.AdConfig;
import tool.seven.gongju.ad.AdManager;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.base.BaseFragment;
import tool.seven.gongju.fragment.HomeFrament;
import tool.seven.gongju.fragment.SettingFragment;
import tool.seven.gongju.fragment.Tab2Frament;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Fragment instances in page order. The adapter gets this same list, so the index of a
     * fragment here is both its page index and its tab index.
     */
    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs rather than building tabs from adapter
        // titles, which this adapter does not provide.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // The builder keeps its settings between build calls, so the bold font, 14sp text and icon
        // scale set here apply to all three tabs; each tab only resets its icons and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 14), QMUIDisplayHelper.sp2px(this, 14));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("网络测速");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab homeTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("小工具");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab toolTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("个人中心");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab profileTab = builder.build(this);

        // Added in the same order as the fragments in initPager: home, tools, then profile.
        tabSegment.addTab(homeTab);
        tabSegment.addTab(toolTab);
        tabSegment.addTab(profileTab);

        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are closed the banner container is left empty and the ad manager is never
        // touched.
        if (AdConfig.adClosed) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        // The shared ad manager is pointed at this activity with auto-show off before the banner
        // is requested.
        manager.setActivity(this);
        manager.setAutoShow(false);
        showBannerAd(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Tabs exist before the pager is linked to them, and the banner comes last because it may
        // return early.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        initBanner();
    }

    /**
     * Serves the prebuilt fragments. getItem returns the stored instance instead of creating a new
     * one, and the count follows the size of the list.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public PageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
