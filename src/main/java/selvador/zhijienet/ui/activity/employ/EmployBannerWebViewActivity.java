/*
 * An activity that shows one web page in a WebView. onCreate binds the views and reads the address
 * from the employ_banner_url intent extra. It then passes that address to loadUrl and applies the
 * WebView settings afterwards: JavaScript, zoom, a cache mode chosen by network availability, and
 * a client that keeps navigation inside the view. onDestroy blanks, clears, detaches and destroys
 * the WebView before the activity is torn down.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EmployBannerWebViewActivity extends BaseActivity {

    @BindView(R.id.webview_banner)
    WebView mWebviewBanner;
    @BindView(R.id.activity_employ_banner_web_view)
    RelativeLayout mActivityEmployBannerWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_banner_web_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent or no such extra, mUrl stays null, and that null is what
            // initView passes to loadUrl.
            mUrl = intent.getStringExtra("employ_banner_url");
        }
        initView();
        initWeb();
    }

    private void initView() {
        mWebviewBanner.loadUrl(mUrl);

    }

    private void initWeb() {
        WebSettings settings = mWebviewBanner.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // With a network, pages follow normal HTTP cache rules. Without one, cached copies are
        // used even when expired, so a page seen before can still appear offline.
        if (Utils.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Every link followed inside the page is loaded into this same WebView and reported as
        // handled, so navigation stays in this screen.
        mWebviewBanner.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebviewBanner != null) {
            // Replaces the current page with an empty document. The WebView is then detached from
            // its parent before destroy, and the cast assumes that parent is a ViewGroup.
            mWebviewBanner.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebviewBanner.clearHistory();

            ((ViewGroup) mWebviewBanner.getParent()).removeView(mWebviewBanner);
            mWebviewBanner.destroy();
            // Nulling the field makes the guard above skip this block if onDestroy runs again.
            mWebviewBanner = null;
        }
        super.onDestroy();
    }
}
