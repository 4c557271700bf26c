/*
 * Displays a bundled HTML page in a WebView under an action bar. Subclasses reuse the screen for
 * other documents by replacing layoutId(), url() and title(). Links open inside the same WebView,
 * and the back key steps through that history before leaving. onDestroy tears the WebView down
 * before the activity itself goes.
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
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

/**
 * Shows the user agreement.
 */
public class UserAgreementActivity extends BaseActivity {

    WebView mWebviewInfo;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mAllRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // Must follow setContentView, because the views are looked up in that layout, and must
        // come before initView(), which uses them.
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        initView();
        // The text ships with the app, so it shows without a connection.
        mWebviewInfo.loadUrl(url());
    }

    protected int layoutId() {
        return R.layout.activity_user_agreement;
    }

    protected String url() {
        return "file:///android_asset/user_agreement.html";
    }

    protected String title() {
        return "用户协议";
    }

    private void initView() {
        mActionbarTitle.setText(title());
        mAllRead.setVisibility(View.GONE);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebviewInfo.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebviewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app, which also builds the history the back key
                // walks.
                view.loadUrl(url);
                return true;
            }
        });
        // Back walks the page history first, then leaves the screen.
        mWebviewInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && mWebviewInfo.canGoBack()) {
                    mWebviewInfo.goBack();
                    return true;
                }
                // Key-up events, and back presses when there is no history, fall through, so the
                // activity's own back handling finishes the screen.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mWebviewInfo != null) {
            // Blanks the page and drops its history, then detaches the view from its parent before
            // destroy(), all ahead of super.onDestroy().
            mWebviewInfo.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebviewInfo.clearHistory();
            ((ViewGroup) mWebviewInfo.getParent()).removeView(mWebviewInfo);
            mWebviewInfo.destroy();
            mWebviewInfo = null;
        }
        super.onDestroy();
    }
}
