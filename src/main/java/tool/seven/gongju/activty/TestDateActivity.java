/*
 * Date calculator. Two text views each open a DatePickerDialog set to today and show the picked
 * day as year年month月day日. The count button parses both texts back to milliseconds and writes the
 * whole-day difference into differ. The text views are the only state passed from the pickers to
 * the count button; startMillis and endMillis just keep the last parsed values. A RecyclerView
 * lists ConstellationAdapter rows built from XingZuoModel.getData().
 */
package tool.seven.gongju.activty;

import android.app.DatePickerDialog;
import android.icu.util.Calendar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.c.ConstellationAdapter;
import tool.seven.gongju.entity.XingZuoModel;

public class TestDateActivity extends BaseAdActivity {

    @BindView(R.id.start)
    TextView startDate;
    @BindView(R.id.end)
    TextView endDate;
    @BindView(R.id.differ)
    TextView differ;
    @BindView(R.id.count_btn)
    TextView mCount;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ConstellationAdapter adapter;
    private long startMillis;
    private long endMillis;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_date;
    }

    @Override
    protected void init() {
        topBar.setTitle("日期计算器");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        adapter = new ConstellationAdapter(XingZuoModel.getData());
        // A LinearLayoutManager built from a context alone lays the rows out vertically.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        showBannerAd(bannerView);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar is made on each tap, so the dialog always opens on today's date
                // rather than on the last pick.
                Calendar c = Calendar.getInstance();

                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Picker months start at 0, so month 2 is written as 3; month and day are
                        // not zero-padded.
                        startDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();

                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        //month是从0开始的
                        endDate.setText(year + "年" + (month + 1) + "月" + day + "日");
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 年, 月 and 日 separate the fields, so the unpadded text the pickers write still
                // parses. A text that does not match throws ParseException, which is caught below
                // and leaves differ unchanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    startMillis = simpleDateFormat.parse(startDate.getText().toString()).getTime();
                    Log.d("TAG", "开始时间: " + startMillis);

                    endMillis = simpleDateFormat.parse(endDate.getText().toString()).getTime();
                    Log.d("TAG", "结束时间: " + endMillis);
                    // When start is later than end, only the error tip is shown; neither branch
                    // below matches, so differ keeps its old value.
                    if (startMillis > endMillis) {
                        showErrorTip(topBar, "开始日期不能大于结束日期");
                    }
                    if (endMillis == startMillis) {
                        differ.setText("0");
                    }

                    if (endMillis > startMillis) {
                        // Both values are local midnights, so dividing the gap by 86,400,000 ms
                        // gives days. For example, three days apart is 259,200,000 / 86,400,000 =
                        // 3. Integer division drops any remainder.
                        long differMillis = (endMillis - startMillis) / (1000 * 60 * 60 * 24);
                        differ.setText(differMillis + "");
                        Log.d("TAG", "相差: " + differMillis);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        showBannerAd(bannerView);
    }


    private void onBackClick(View view) {
        finish();
    }

}
