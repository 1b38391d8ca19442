/*
 * Lists every stored DBmodel test record, newest id first, in a RecyclerView with an empty-state
 * image, and shows a banner ad through the base ad activity. The list is read once in init, and
 * the adapter shares that same list.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.c.VoiceRecordAdapter;
import tool.seven.gongju.entity.DBmodel;

public class RecordActivity extends BaseAdActivity{

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.list1) RecyclerView list1;
    @BindView(R.id.iv_empty) ImageView iv_empty;
    @BindView(R.id.bannerView) FrameLayout bannerView;

    private VoiceRecordAdapter adapter;
    private List<DBmodel> records;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void init() {
        topBar.setTitle("测试记录");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new LinearLayoutManager(activity));
        // Ordering by "id desc" puts the most recently inserted record at the top.
        records = LitePal.order("id desc").find(DBmodel.class);
        // Runs before the adapter is set, and only here, so the image reflects the list as loaded:
        // visible when zero records are found, hidden otherwise.
        updateEmptyView();
        adapter = new VoiceRecordAdapter(records);
        list1.setAdapter(adapter);
        // Passes the bound FrameLayout to the base class to hold the banner.
        showBannerAd(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void updateEmptyView() {
        if(records.size() > 0){
            iv_empty.setVisibility(View.GONE);
        }else {
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

}
