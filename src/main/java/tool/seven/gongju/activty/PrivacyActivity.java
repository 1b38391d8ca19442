/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "type" extra that start puts
 * on the intent. After each page loads, JavaScript calls hand the company name and app name from
 * string resources to functions on the page. The top bar title follows the page, and its right
 * button closes the screen.
 */
package tool.seven.gongju.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tool.seven.gongju.R;
import tool.seven.gongju.base.BaseActivity;

public class PrivacyActivity extends BaseActivity{
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    /**
     * Other screens open this one through start, so the "type" extra is always set by that path: 0
     * for the privacy policy, 2 for the purchase notice, and any other value for the user
     * agreement.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // An intent without the extra, or one with an unexpected value, still shows a page: 0
        // gives the privacy policy and unknown values reach the last branch.
        int extra = getIntent().getIntExtra("type", 0);//默认0为隐私政策
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript calls below to run page functions.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {}
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {}
                });
            }
        });
        if(extra == 0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if(extra == 2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // Uses a right-side image button, not a left back button, to close the screen.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
