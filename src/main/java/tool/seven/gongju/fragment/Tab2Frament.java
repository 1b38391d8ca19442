/*
 * Lists five tool icons in a vertical RecyclerView and opens the matching tool screen when one is
 * tapped. A tap only records the position and calls triggerClick. handleClick then posts a task
 * onto the top bar that switches on that position, starts the activity and resets the selection.
 */
package tool.seven.gongju.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import tool.seven.gongju.R;
import tool.seven.gongju.activty.CompassActivity;
import tool.seven.gongju.activty.CycleRulerActivity;
import tool.seven.gongju.activty.GradienterActivity;
import tool.seven.gongju.activty.ShouDianTongActivity;
import tool.seven.gongju.activty.TestDateActivity;
import tool.seven.gongju.ad.AdFragment;
import tool.seven.gongju.c.TabIconAdapter;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    private TabIconAdapter adapter;
    /**
     * -1 means no tap is pending. The item listener sets it and the posted task resets it after
     * each handled click.
     */
    private int selectedIndex = -1;
    /**
     * The order here fixes which screen each row opens: index n in this array is case n in
     * handleClick.
     */
    private Integer[] iconIds = {R.mipmap.img1,
            R.mipmap.img2,
            R.mipmap.img3,
            R.mipmap.img4,
            R.mipmap.img5
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.setTitle("小工具");

        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TabIconAdapter(Arrays.asList(iconIds));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex = position;
                triggerClick();
            }
        });
    }

    @Override
    protected void handleClick() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A handleClick with no pending tap opens nothing. A position outside 0 to 4
                // matches no case and is simply reset.
                if (selectedIndex != -1) {
                    switch (selectedIndex) {
                        case 0:
                            startActivity(new Intent(getContext(), TestDateActivity.class));

                            break;
                            // 循环尺
                        case 1:
                            startActivity(new Intent(getContext(), CycleRulerActivity.class));

                            break;
                            // 手电筒
                        case 2:
                            startActivity(new Intent(getContext(), ShouDianTongActivity.class));

                            break;
                            // 指南针
                        case 3:
                            startActivity(new Intent(getActivity(), CompassActivity.class));

                            break;
                            // 测水平仪
                        case 4:
                            startActivity(new Intent(getContext(), GradienterActivity.class));
                            break;
                    }
                }

                selectedIndex = -1;
            }

        });
    }
}
