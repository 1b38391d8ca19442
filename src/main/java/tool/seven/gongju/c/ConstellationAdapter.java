/*
 * Adapter that fills each xingzuo_cell row from one XingZuoModel, writing its title1, title2 and
 * title3 fields into the views with the same ids.
 */
package tool.seven.gongju.c;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tool.seven.gongju.R;
import tool.seven.gongju.entity.XingZuoModel;

public
class ConstellationAdapter extends BaseQuickAdapter<XingZuoModel, BaseViewHolder> {
    public ConstellationAdapter(List<XingZuoModel> data) {
        super(R.layout.xingzuo_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZuoModel item) {
       helper.setText(R.id.title1, item.title1);
       helper.setText(R.id.title2, item.title2);
        helper.setText(R.id.title3, item.title3);
    }
}
