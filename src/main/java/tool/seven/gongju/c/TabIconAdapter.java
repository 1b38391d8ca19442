/*
 * Adapter whose items are drawable resource ids; each item_tab row sets its id as the image of
 * R.id.img, so every element must be a valid drawable id.
 */
package tool.seven.gongju.c;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tool.seven.gongju.R;

public
class TabIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TabIconAdapter(List<Integer> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }

}
