package tool.seven.gongju;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import h.d.a.p.e_2;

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

/**
 * Home screen: three tabs over a pager, plus an optional banner.
 */
public class MainActivity extends BaseAdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    /**
     * Fragment order here must match the tab order in initTabs, since the segment is bound to the
     * pager by position.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    /**
     * One builder is reused for all three tabs; shared style is set once and only icons, title and
     * the two flags change per tab.
     */
    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        builder.i(e_2.k(this, 14), e_2.k(this, 14));
        builder.b(false);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.h("网络测速");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a homeTab = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.h("小工具");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a toolTab = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.h("个人中心");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a profileTab = builder.a(this);

        // Tabs are added in pager order: home, tools, profile.
        tabSegment.o(homeTab);
        tabSegment.o(toolTab);
        tabSegment.o(profileTab);

        tabSegment.A();
    }

    /**
     * With ads disabled the banner container is left empty and AdManager is never touched.
     */
    private void initBanner() {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.setAutoShow(false);
        showBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Runs before the views are built, so the entry uses the fade animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPager();
        // Tabs first, then pager binding, then banner; the pager needs the tabs already added to
        // the segment.
        initBanner();
    }

    /**
     * Serves the fixed fragment list; getItem returns the same instances, never new ones.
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
