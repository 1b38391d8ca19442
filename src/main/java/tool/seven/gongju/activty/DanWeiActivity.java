/*
 * Unit-conversion screen. The user picks a source unit (kilometre, hectare or kilogram) from a
 * menu dialog, types a whole number and taps start; eight result rows are then relabelled and
 * filled with that number converted to metric and traditional Chinese units. The same eight label
 * views and eight value views are reused for every unit. The value fields are named after the
 * length case, so for area and weight, mi, fenmi and the others hold different units.
 */
package tool.seven.gongju.activty;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;

public class DanWeiActivity extends BaseAdActivity {
    @BindView(R.id.input)
    EditText input;
    /**
     * Raw text and parsed value from the latest tap of start; value keeps its previous number when
     * parsing fails.
     */
    private String inputText;
    private long value;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.topbarLayout)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.danwei1)
    TextView danWei1;
    @BindView(R.id.danwei2)
    TextView danWei2;
    @BindView(R.id.danwei3)
    TextView danWei3;
    @BindView(R.id.danwei4)
    TextView danWei4;
    @BindView(R.id.danwei5)
    TextView danWei5;
    @BindView(R.id.danwei6)
    TextView danWei6;
    @BindView(R.id.danwei7)
    TextView danWei7;
    @BindView(R.id.danwei8)
    TextView danWei8;
    @BindView(R.id.mi)
    TextView mi;
    @BindView(R.id.fenmi)
    TextView fenmi;
    @BindView(R.id.limi)
    TextView limi;
    @BindView(R.id.haomi)
    TextView haomi;
    @BindView(R.id.li)
    TextView li;
    @BindView(R.id.zhang)
    TextView zhang;
    @BindView(R.id.chi)
    TextView chi;
    @BindView(R.id.cun)
    TextView cun;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * 判断单位
     */
    private int unitIndex;

    private void onBackClick(View v) {
        finish();
    }

    private void showUnitDialog(final TextView tv) {
        final String units[] = {"千米", "公顷", "千克"};
        QMUIDialog.MenuDialogBuilder items = new QMUIDialog.MenuDialogBuilder(this);
        items.addItems(units, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unitIndex = which;
                tv.setText(units[which]);
                // Hides the result block so numbers for the previous unit do not stay visible
                // until start is tapped again.
                content.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        items.show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_danwei;
    }

    @Override
    protected void init() {
        topBarLayout.setTitle("单位换算");
        topBarLayout.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            onBackClick(v);
        });
        tv_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog(tv_danwei);
            }
        });
        showBannerAd(bannerView);
    }

    /**
     * Input is parsed with Long.parseLong; empty, non-integer or out-of-range text asks for a
     * number.
     */
    @OnClick(R.id.start)
    public void onViewClick() {


        inputText = input.getText().toString();
        try {
            // Signed input is accepted, so -3 converts normally, while 1.5 fails and shows the
            // tip.
            value = Long.parseLong(inputText);
        } catch (NumberFormatException e) {
            showErrorTip(topBarLayout, "请输入数字");
            return;
        }

        // Kilometre branch sets the layout's default labels again, e.g. 2 km gives 2000 m and 6000
        // chi.
        if (unitIndex == 0 || "千米".equals(tv_danwei.getText().toString())) {
            content.setVisibility(View.VISIBLE);

            danWei1.setText("米(m)");
            danWei2.setText("分米(dm)");
            danWei3.setText("厘米(cm)");
            danWei4.setText("毫米(mm)");
            danWei5.setText("里");
            danWei6.setText("丈");
            danWei7.setText("尺");
            danWei8.setText("寸");
            // Each product is computed in long arithmetic and turned into decimal text by string
            // concatenation, with no rounding or digit grouping.
            mi.setText(value * 1000 + "");
            fenmi.setText(value * 10000 + "");
            limi.setText(value * 100000 + "");
            haomi.setText(value * 1000000 + "");
            li.setText(value * 2 + "");
            zhang.setText(value * 300 + "");
            chi.setText(value * 3000 + "");
            cun.setText(value * 30000 + "");

        } else if (unitIndex == 1) {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("公顷(ha)");
            danWei2.setText("公亩(are)");
            danWei3.setText("平方米(㎡)");
            danWei4.setText("平方分米(dm²)");

            danWei5.setText("顷");
            danWei6.setText("亩");
            danWei7.setText("分");
            danWei8.setText("平方尺");

            mi.setText(value + "");
            fenmi.setText(value * 100 + "");
            limi.setText(value * 10000 + "");
            haomi.setText(value * 1000000L + "");

            // Uses floating-point division, so an input of 3 shows 0.45 顷, while the next rows
            // show 45 亩 and 450 分.
            li.setText(value * 15 / 100.0 + "");
            zhang.setText(value * 15 + "");
            chi.setText(value * 150 + "");

            cun.setText(value * 90000 + "");


        } else if (unitIndex == 2) {
            content.setVisibility(View.VISIBLE);
            danWei1.setText("克(g)");
            danWei2.setText("毫克(mg)");
            danWei3.setText("微克(μg)");
            danWei4.setText("克拉(ct)");

            danWei5.setText("斤");
            danWei6.setText("两");
            danWei7.setText("钱");
            danWei8.setText("分");

            mi.setText(value * 1000 + "");
            fenmi.setText(value * 1000000 + "");
            limi.setText(value * 1000000000L + "");
            haomi.setText(value * 5000 + "");

            // With the same input of 2, these rows show 4 斤, 40 两, 400 钱 and 4000 分.
            li.setText(value * 2 + "");
            zhang.setText(value * 20 + "");
            chi.setText(value * 200 + "");

            cun.setText(value * 2000 + "");


        } else {
            showErrorTip(topBarLayout, "请入数字");
        }
    }
}
