/*
 * Shows one news item in a WebView and lets the user share a link to it. onCreate may first offer
 * to request the permissions in Constant.PERMISSIONS. It then configures the WebView, reads the
 * item's id, type and tag from the launch intent and loads the item's page. Next it asks the
 * server for the title, summary and image, and wires the header buttons. The server reply only
 * fills the fields the share dialog reads, so a share made before it arrives, or after it fails,
 * has no title or summary and uses the bundled thumbnail. onDestroy tears down the WebView and
 * releases the share library.
 */
package selvador.zhijienet.ui.activity.information;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.QueryInfoDetailModel;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>描述：资讯详情页面</p>
 */
public class InformationDetailActivity extends BaseActivity {
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    ImageView mActionbarCollect;
    ImageView mActionbarShare;
    WebView mWebviewInfo;
    private String mInforUUID;
    private int mInfoType;
    private String mTag;
    /**
     * Created with the field, so requests can be made from onCreate onward.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private String mTitle;
    private String mSummary;
    /**
     * Share thumbnail address. It is null until the server replies, and updateInfo sets it to ""
     * when the item has no file path; in both cases the share uses the bundled image.
     */
    private String imgUrl;
    /**
     * Read in initView and appended to each of the four share links.
     */
    private String mApp_uuid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_infor_detail_frag);
        // Must follow setContentView and come before everything below that touches the view
        // fields.
        ButterKnife.bind(this);

        Utils.initBlackStatusBar(getWindow());

        // The dialog does not block: the page loads whether or not the user answers, and declining
        // only dismisses it.
        if (!PermissionsCheckerHelper.getInstance()
                .havePermissions(this, Constant.PERMISSIONS)) {
            new TrueDialog.Builder(this)
                    .setMessage("分享功能需要获取读写权限,是否授权?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Checks again when the user agrees, and opens the permission screen
                            // only if a permission is still missing.
                            if (!PermissionsCheckerHelper.getInstance()
                                    .checkFilePermissions(InformationDetailActivity.this, Constant.PERMISSIONS)) {
                                startPermissionsActivity();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
        // Order matters. initWeb configures the WebView before initGetData loads a URL into it,
        // and initGetData fills the id, type and tag that initData sends.
        initWeb();
        initGetData();
        initData();
        initView();
    }

    private void startPermissionsActivity() {
        // Starts the permission screen with request code 101; its result arrives in
        // onActivityResult.
        PermissionsActivity.startActivityForResult(this, 101, Constant.PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
            }
        }
    }

    private void initView() {
        // Read once when the header is set up, so every share from this screen uses the value
        // saved at that time.
        mApp_uuid = SPUtil.getString(this,"appUUID");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarCollect.setVisibility(View.INVISIBLE);
        mActionbarTitle.setText("资讯详情");

        // Each tap builds a fresh dialog with four share rows and a cancel icon. The four row
        // handlers differ only in the platform they pass.
        mActionbarShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(InformationDetailActivity.this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(InformationDetailActivity.this, R.style.customDialog);
                dialog.setContentView(contentView);
                dialog.show();
                LinearLayout ll_circles_friends = contentView.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = contentView.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = contentView.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = contentView.findViewById(R.id.ll_QQ);
                ImageView cancel = contentView.findViewById(R.id.cancel_img);
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        // A null or empty image address falls back to the bundled picture.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            image = new UMImage(InformationDetailActivity.this,imgUrl);
                        } else {
                            image = new UMImage(InformationDetailActivity.this, R.drawable.infor_morentu);
                        }
                        // The link is built at tap time from the item id and the saved app id.
                        UMWeb web = new UMWeb("http://portal.example/H5/others/news.html?shareObjUuid="+mInforUUID+"&appUUID="+mApp_uuid+"&phoneType=Android");
                        web.setTitle(mTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        // Sends through the share library with UMListener as the result callback;
                        // the dialog is dismissed once share() returns.
                        new ShareAction(InformationDetailActivity.this)
                                .setCallback(new UMListener(InformationDetailActivity.this, "3", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();

                    }
                });
                // Same as the row above, but targets WEIXIN_CIRCLE.
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            image = new UMImage(InformationDetailActivity.this,imgUrl);
                        } else {
                            image = new UMImage(InformationDetailActivity.this, R.drawable.infor_morentu);
                        }
                        UMWeb web = new UMWeb("http://portal.example/H5/others/news.html?shareObjUuid="+mInforUUID+"&appUUID="+mApp_uuid+"&phoneType=Android");
                        web.setTitle(mTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        new ShareAction(InformationDetailActivity.this)
                                .setCallback(new UMListener(InformationDetailActivity.this, "3", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Same steps, targeting QZONE.
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            image = new UMImage(InformationDetailActivity.this,imgUrl);
                        } else {
                            image = new UMImage(InformationDetailActivity.this, R.drawable.infor_morentu);
                        }
                        UMWeb web = new UMWeb("http://portal.example/H5/others/news.html?shareObjUuid="+mInforUUID+"&appUUID="+mApp_uuid+"&phoneType=Android");
                        web.setTitle(mTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        new ShareAction(InformationDetailActivity.this)
                                .setCallback(new UMListener(InformationDetailActivity.this, "3", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Same steps, targeting QQ.
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            image = new UMImage(InformationDetailActivity.this,imgUrl);
                        } else {
                            image = new UMImage(InformationDetailActivity.this, R.drawable.infor_morentu);
                        }
                        UMWeb web = new UMWeb("http://portal.example/H5/others/news.html?shareObjUuid="+mInforUUID+"&appUUID="+mApp_uuid+"&phoneType=Android");
                        web.setTitle(mTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(mSummary);//描述
                        new ShareAction(InformationDetailActivity.this)
                                .setCallback(new UMListener(InformationDetailActivity.this, "3", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Closing here also restores the screen's opacity through the dismiss listener
                // below.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Full width and bottom gravity go to the dialog's window; the 0.7 alpha goes to
                // this activity's own window while the dialog is up.
                Window window = dialog.getWindow();
                //设置内边距为0，才能填充整个屏幕
                window.getDecorView().setPadding(0, 0, 0, 0);
                // These width and gravity values are applied after show(); setAttributes updates
                // the window already on screen.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                // This is the activity's window, not the dialog's, so the screen behind the dialog
                // drops to 0.7 opacity until the listener below sets it back to 1.
                WindowManager.LayoutParams activityLp = InformationDetailActivity.this.getWindow().getAttributes();
                //模糊程度
                activityLp.alpha = (float) 0.7;
                InformationDetailActivity.this.getWindow().setAttributes(activityLp);
                // The share rows and the cancel icon all call dismiss, so each of them restores
                // the opacity through this listener.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //在dialog dismiss的时候，同时将阴影效果消除
                        Window window = InformationDetailActivity.this.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.alpha = 1f;
                        window.setAttributes(lp);
                        dialog.dismiss();
                    }
                });
            }
        });


    }


    /**
     * 初始化获取网络数据
     */
    private void initData() {
        // The request runs asynchronously. A reply outside the 2xx range and a network failure are
        // both ignored, which leaves the share fields unset.
        mHttpApi.getInforDeatil(mInforUUID,mInfoType,mTag)
                .enqueue(new Callback<QueryInfoDetailModel>() {
                    @Override
                    public void onResponse(Call<QueryInfoDetailModel> call, Response<QueryInfoDetailModel> response) {
                        if (response.isSuccessful()) {
                            QueryInfoDetailModel queryInfoDetailModel = response.body();
                            QueryInfoDetailModel.InfoBean info = queryInfoDetailModel.getInfo();

                            // Only a reply that contains an info object updates the share data.
                            if (info != null) {
                                updateInfo(info);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryInfoDetailModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Copies the three values the share dialog uses; a null file path becomes "" so the thumbnail
     * check falls back to the bundled image.
     */
    private void updateInfo(QueryInfoDetailModel.InfoBean info) {
        mTitle = info.getTitle();
        mSummary = info.getSummary();
        if (info.getFilePath()!=null){
            imgUrl = info.getFilePath();
        }else {
            imgUrl = "";
        }
    }


    /**
     * 获取资讯详情的数据
     */
    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            mInforUUID = intent.getStringExtra("infor_uuid");
            // -1 marks a missing type.
            mInfoType = intent.getIntExtra("infor_type", -1);
            mTag = intent.getStringExtra("infor_tag");

            // The page loads only with a non-empty id and a type present; otherwise the WebView
            // stays blank, although initData still sends its request with those values.
            if (!TextUtils.isEmpty(mInforUUID) && mInfoType != -1) {
                // A missing tag is concatenated as the text "null".
                String url = "http://portal.example/H5/others/information.html?tag=" + mTag + "&infoType=" + mInfoType + "&infoUUID=" + mInforUUID;

                System.out.println("url----------------------->" + url);

                mWebviewInfo.loadUrl(url);
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        WebSettings webSettings = mWebviewInfo.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode scales the page down to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while their on-screen buttons are turned
        // off below.
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放的控件
        webSettings.setDisplayZoomControls(false);

        //根据网络状态设置缓存模式
        if (Utils.isNetworkAvailable(InformationDetailActivity.this)) {
            // Online, the normal cache rules apply. Offline, cached copies are used even when
            // expired, and the network only for what is not cached.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /*自动加载图片*/
        webSettings.setLoadsImagesAutomatically(true);
        /*设置编码格式*/
        webSettings.setDefaultTextEncodingName("utf-8");

        // Returning true tells the WebView that this method has handled the link itself by loading
        // it in the same view.
        mWebviewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                return true;
            }
        });

        mWebviewInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        mWebviewInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // While the page has history, back goes one page back on release. Both the press
                // and the release are consumed so the activity does not close. With no history the
                // key passes on to the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewInfo.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mWebviewInfo.goBack();   //后退
                    }

                    return true;
                }

                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blanks the page, clears its history, detaches the view from its parent and only then
        // destroys it. Nulling the field makes the check skip this block if it runs again.
        if (mWebviewInfo != null) {
            mWebviewInfo.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebviewInfo.clearHistory();

            ((ViewGroup) mWebviewInfo.getParent()).removeView(mWebviewInfo);
            mWebviewInfo.destroy();
            mWebviewInfo = null;
        }
        // Releases the share library's resources for this activity.
        UMShareAPI.get(this).release();
    }



    /**
     * 分享的返回方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives the results of screens it opened for this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
