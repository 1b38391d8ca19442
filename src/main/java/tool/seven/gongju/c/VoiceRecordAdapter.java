/*
 * Adapter that shows one saved DBmodel per tab2_cell row: the start and end times as stored, then
 * the max, min and average levels, each followed by a " db" suffix.
 */
package tool.seven.gongju.c;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tool.seven.gongju.R;
import tool.seven.gongju.entity.DBmodel;

public
class VoiceRecordAdapter extends BaseQuickAdapter<DBmodel, BaseViewHolder> {
    public VoiceRecordAdapter(List<DBmodel> data) {
        super(R.layout.tab2_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DBmodel item) {
       helper.setText(R.id.title1, item.getStartTime());
       helper.setText(R.id.title2, item.getEndTime());
        // The level fields are Strings, so a null value shows as "null db".
        helper.setText(R.id.title3, item.getMaxVoice()+" db");
        helper.setText(R.id.title4, item.getMinVoice()+" db");
        helper.setText(R.id.title5, item.getAverageVoice()+" db");
    }
}
