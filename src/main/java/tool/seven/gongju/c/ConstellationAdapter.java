package tool.seven.gongju.c;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tool.seven.gongju.R;
import tool.seven.gongju.entity.XingZuoModel;

public
class ConstellationAdapter extends h.a.a.a.a.a<XingZuoModel, BaseViewHolder> {
    public ConstellationAdapter(List<XingZuoModel> data) {
        super(R.layout.xingzuo_cell, data);
    }

    @Override
    protected void g(BaseViewHolder helper, XingZuoModel item) {
       helper.setText(R.id.title1, item.title1);
       helper.setText(R.id.title2, item.title2);
        helper.setText(R.id.title3, item.title3);
    }
}
