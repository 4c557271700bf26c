/*
 * Shows a fixed web page in a WebView under an action bar with a back arrow. onCreate sets the
 * layout, binds the views and tints the status bar. initView then configures the WebView, and only
 * after that does initUI load the page, so the settings and link handling already apply to the
 * first load. Links open inside the same WebView, and the back key walks its history before
 * leaving the screen. onDestroy tears the WebView down.
 */
package selvador.zhijienet.ui.activity.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MineSummaryActivity extends BaseActivity {

    @BindView(R.id.webview_info)
    WebView mWebviewInfo;
    @BindView(R.id.activity_mine_summary)
    LinearLayout mActivityMineSummary;

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife.bind, because binding looks up the
            // annotated view ids in it and fails when one is missing.
            setContentView(R.layout.activity_mine_summary);
            ButterKnife.bind(this);
            initStatus();
            initView();
            initUI();
        }

    private void initStatus() {
        Utils.initBlackStatusBar(getWindow());
    }

    private void initUI() {
        mWebviewInfo.loadUrl("http://www.app-site.example/intro/");
    }

    private void initView() {
        WebSettings webSettings = mWebviewInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);// 是否支持js脚本
        webSettings.setUseWideViewPort(true);//设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//允许缩放
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);// 设置不显示缩放的按钮
        // The network check runs once, here; if connectivity changes while the screen is open, the
        // cache mode stays as chosen.
        if (Utils.isNetworkAvailable(this)) {
            //根据cache-control获取数据
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，优先从本地缓存获取
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 设置支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        //如果不需要其他对点击链接事件的处理返回true，否则返回false
        mWebviewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);//加载需要显示的网页
                return true;
            }
        });

        mWebviewInfo.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of the press is acted on, so one press steps back a single
            // page rather than once for down and once for up.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mWebviewInfo.canGoBack()) {
                    mWebviewInfo.goBack();//返回上一页面
                    return true;//代表已经处理掉点击事件
                }
            }
            return false;//当一个view return false，说明该事件会继续由父控件进行处理
        });
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mActionbarTitle.setText("简介");
    }

    /**
     * 重写onDestroy方法，当Activity关闭时，移除WebView
     */
    @Override
    public void onDestroy() {
        // The WebView is blanked, its history cleared and it is detached from its parent before
        // destroy() runs. Nulling the field makes any later pass skip this block.
        if (mWebviewInfo != null) {
            mWebviewInfo.loadDataWithBaseURL(null, "", "text/html", "uts-8", null);
            mWebviewInfo.clearHistory();
            ((ViewGroup) mWebviewInfo.getParent()).removeView(mWebviewInfo);
            mWebviewInfo.destroy();
            mWebviewInfo = null;
        }
        super.onDestroy();
    }
}
