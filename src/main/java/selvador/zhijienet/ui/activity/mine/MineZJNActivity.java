/*
 * Shows a URL supplied by the caller in a WebView, with a title chosen by a type flag. onCreate
 * reads the "url" and "type" extras of the launching Intent into fields. initView then configures
 * the WebView and the title, and initUI loads url. Links stay inside the WebView, the back key
 * walks its history before leaving the screen, and onDestroy tears the WebView down.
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

public class MineZJNActivity extends BaseActivity {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.webview_info)
    WebView mWebviewInfo;
    @BindView(R.id.activity_mine_zjn)
    LinearLayout mActivityMineZjn;

    /**
     * Null when the launching Intent carries no "url" extra.
     */
    String url;
    /**
     * 0 when the extra is absent.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_mine_zjn);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        initView();
        initUI();
    }


    private void initUI() {
        mWebviewInfo.loadUrl(url);
    }

    private void initView() {
        WebSettings webSettings = mWebviewInfo.getSettings();
        webSettings.setJavaScriptEnabled(true);// 是否支持js脚本
        webSettings.setUseWideViewPort(true);//设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//允许缩放
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);// 设置不显示缩放的按钮
        // Checked once, at setup; a later change in connectivity does not switch the cache mode.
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
                // Loading the link here and returning true keeps every followed link inside this
                // WebView rather than passing it to another app.
                view.loadUrl(url);//加载需要显示的网页
                return true;
            }
        });

        mWebviewInfo.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on key-down means one press goes back one page, not two.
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
        // Only 1 selects the first title; 0, a missing extra or any other value falls to the
        // second.
        if (type == 1) {
            mActionbarTitle.setText("示例网");
        } else {
            mActionbarTitle.setText("详情");
        }

    }

    /**
     * 重写onDestroy方法，当Activity关闭时，移除WebView
     */
    @Override
    public void onDestroy() {
        // The WebView is emptied, its history cleared and it is removed from its parent before
        // destroy(). The field is then nulled, so a repeated call skips the block.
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
