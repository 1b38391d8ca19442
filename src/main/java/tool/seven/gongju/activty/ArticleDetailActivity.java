/*
 * Shows an article passed in the intent as an ArticleModel. The page at its url is fetched and
 * parsed with Jsoup on a background thread and reduced to the inner HTML of elements with class
 * single-content. Before that HTML is taken, images are set to full width, link targets are
 * removed, and reply-read elements are deleted. The HTML is then loaded into the web view on the
 * UI thread.
 */
package tool.seven.gongju.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.BaseAdActivity;
import tool.seven.gongju.entity.ArticleModel;
import tool.seven.gongju.view.ProgressWebView;

public class ArticleDetailActivity extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(String temp_url) {
        showLoading("加载中...");
        // Jsoup's get blocks on the network, so it runs on a new thread. Results are posted
        // through topBar so that hideLoading and the web view calls run on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(temp_url).get();
                    // This selection happens before the edits below, but Elements holds the live
                    // nodes, so the image, link and reply-read changes still show up in html.
                    Elements elements = document.getElementsByClass("single-content");
                    Elements imgElements = document.getElementsByTag("img");
                    for (Element img : imgElements) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements alist = document.getElementsByTag("a");
                    for (Element a : alist) {
                        a.removeAttr("href");
                    }
                    Elements hrefElements = document.getElementsByClass("reply-read");
                    if (hrefElements != null) {
                        hrefElements.remove();
                    }
                    // If no element has the class single-content, html is empty and a blank page
                    // is loaded.
                    final String html = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image and link paths in the fragment
                            // have nothing to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra named model must be an ArticleModel. Its url is read directly on the next line
        // but one.
        ArticleModel m = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(m.url);
        showBannerAd(bannerView);
    }
}
