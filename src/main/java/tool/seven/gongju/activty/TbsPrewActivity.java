/*
 * Shows a document inside a TbsReaderView that fills the container, with a title bar and a banner
 * ad. init takes the title and the "path" extra from the Intent and builds the reader with the
 * shared do-nothing callback. It then hands the path to openDocument, which picks a file type from
 * the path and opens the file only if preOpen accepts that type. Views are looked up through
 * findViewCached, and the reader is stopped in onDestroy.
 */
package tool.seven.gongju.activty;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;

import tool.seven.gongju.R;
import tool.seven.gongju.ViewIds;
import tool.seven.gongju.ad.BaseAdActivity;

/**
 * 描述：Tbs 预览
 */
public final class TbsPrewActivity extends BaseAdActivity {

    /**
     * Maps view ids, as boxed Integer keys, to views; it is created lazily on the first lookup.
     */
    private HashMap viewCache;
    private TbsReaderView readerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tbs_prew;
    }

    @Override
    protected void init() {
        /**
         * 标题栏
         */
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).setTitle(this.getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TbsPrewActivity.this.finish();
            }
        });

        showBannerAd((FrameLayout) this.findViewCached(ViewIds.bannerView));

        /**
         * 内容
         */
        readerView = new TbsReaderView(this.activity, EmptyReaderCallback.instance);
        ((FrameLayout) this.findViewCached(ViewIds.container)).addView(readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        String path = this.getIntent().getStringExtra("path");
        openDocument(path);
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is stored too, but get then returns null, so that id is looked
        // up again on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private final String getFileType(String path) {
        // Matching is case-sensitive and can hit anywhere in the path, and the first hit wins.
        // That is why "docx" is tested before "doc", and likewise pptx before ppt and xlsx before
        // xls. For example, "a.xlsx" fails the four Word and PowerPoint tests and returns "xlsx".
        // A path that matches nothing is reported as "epub".
        if (StringsKt.contains(path, "docx", false)) {
            return "docx";
        }
        if (StringsKt.contains(path, "doc", false)) {
            return "doc";
        }
        if (StringsKt.contains(path, "pptx", false)) {
            return "pptx";
        }
        if (StringsKt.contains(path, "ppt", false)) {
            return "ppt";
        }
        if (StringsKt.contains(path, "xlsx", false)) {
            return "xlsx";
        }
        if (StringsKt.contains(path, "xls", false)) {
            return "xls";
        }
        if (StringsKt.contains(path, "pdf", false)) {
            return "pdf";
        }
        return StringsKt.contains(path, "txt", false) ? "txt" : "epub";
    }

    private final void openDocument(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        File storageDir = Environment.getExternalStorageDirectory();
        bundle.putString("tempPath", storageDir.getAbsolutePath() + File.separator + "2131623963");
        String fileType = this.getFileType(path);
        // openFile runs only when preOpen returns true; otherwise only a message is printed and
        // the reader stays empty.
        boolean prepared = this.readerView.preOpen(fileType, false);
        if(prepared) {
            System.out.print("准备成功");
            this.readerView.openFile(bundle);
        } else {
            System.out.print("准备失败");
        }

    }

    @Override
    protected void onDestroy() {
        // The reader is stopped after the base class's onDestroy has run.
        super.onDestroy();
        readerView.onStop();
    }
}
