/*
 * Shows one question together with its first answer. onCreate reads the question id from the
 * launching intent, builds a WebView in code, configures it and places it after an inflated header
 * inside the mAdd container. initData then requests the question from the HTTP API, and its
 * asynchronous callback fills the attachment image grid, sets the question text and perUUID, and
 * hands the first answer to updateInfo. updateInfo renders the answer HTML in the WebView and
 * fills the avatar, name and title; onDestroy tears the WebView down and nulls it, and later
 * callbacks check for that.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.WendaDetailImageAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.WendaDetailBean;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionDetailActivity extends BaseActivity {


    /**
     * Kept as a Context for the anonymous listeners and callbacks, where this would refer to the
     * inner object.
     */
    QuestionDetailActivity mActivity;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mTvWenti;
    RecyclerView mRecyclerView;
    TextView mTvAsk;
    TextView mTvJob;
    TextView mTvName;
    CircleImageView mHead;
    LinearLayout mAdd;
    ImageView mActionbarShare;
    ImageView mActionbarCollect;

    /**
     * Not taken from the layout: onCreate creates it, initView adds it to mAdd, and onDestroy sets
     * it back to null, which updateInfo and onFailure test in order to skip work once the activity
     * is gone.
     */
    WebView mWebView;

    WendaDetailImageAdapter adapter;
    private String imgUrl;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    int screenWidth;
    int screenHeight;
    String quesUUID;
    /**
     * Starts at "0" and is replaced only when a response carries quesInfo, so tapping the ask
     * label before the request finishes passes "0" on.
     */
    String perUUID="0";

    /**
     * Two lists over the same attachments: mDatas feeds the grid adapter and mData holds ImageItem
     * copies for the full-screen preview. Both are appended in the attachment order of one
     * response, so tapping grid position 2 previews the third image.
     */
    List<WendaDetailBean.AttachBean> mDatas = new ArrayList<>();
    List<ImageItem> mData=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenda_detail);
        ButterKnife.bind(this);
        Utils.initBlackStatusBar(getWindow());
        Intent intent=getIntent();
        if (intent!=null){
            // quesUUID stays null if the extra is missing, and it is passed unchanged to the API
            // request.
            quesUUID=intent.getStringExtra("quesUUID");
        }
        mActivity = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mWebView = new WebView(this);
        initWeb();
        initView();
        initData();

    }


    private void initView() {
        // Inflated with a null parent and added before the WebView, so the header comes first
        // among mAdd's children.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.question_detail_header, null);
        mAdd.addView(view);
        mAdd.addView(mWebView);

        mHead = (CircleImageView) view.findViewById(R.id.head);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvJob = (TextView) view.findViewById(R.id.tv_job);
        mTvAsk = (TextView) view.findViewById(R.id.tv_ask);
        mTvWenti = (TextView) view.findViewById(R.id.tv_wenti);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity,AskQuestionActivity.class);
                intent.putExtra("perUUID",perUUID);
                startActivity(intent);
            }
        });
        mActionbarTitle.setText("职阶问答");
        //初始化recyclerView
        adapter = new WendaDetailImageAdapter(mActivity, mDatas);
        adapter.setOnItemClickLitener(new WendaDetailImageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击之后浏览图片
                Intent intentPreview = new Intent(mActivity, ImagePreviewActivity.class);
                // The field is declared as a List but was created as an ArrayList, so this cast
                // holds; position indexes mData in the same order as the grid.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) mData);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("hideBtn", true);
                startActivity(intentPreview);
            }
        });
        // 创建一个网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE keeps the space of the share and collect icons, so the action
        // bar layout does not shift.
        mActionbarCollect.setVisibility(View.INVISIBLE);
        mActionbarShare.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends one asynchronous request per activity creation. Retrofit delivers the callback on the
     * main thread on Android, so the callback can touch views directly.
     */
    private void initData() {
        Call<WendaDetailBean> call = mHttpApi.getGuideQuesInfo(quesUUID);
        call.enqueue(new Callback<WendaDetailBean>() {
            @Override
            public void onResponse(Call<WendaDetailBean> call, Response<WendaDetailBean> response) {
                if (response.isSuccessful()) {
                    WendaDetailBean body = response.body();
                    // Appends rather than replaces; the grid matches this response only because
                    // the request runs once.
                    mDatas.addAll(body.getAttachs());
                    if (mDatas.size()==0){
                        mRecyclerView.setVisibility(View.GONE);
                    }else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                    // Only the first answer is shown. With no answers, the header's answerer views
                    // are hidden and only the question text and images remain.
                    if (body.getAnswers().size()!=0){
                        updateInfo(body.getAnswers().get(0));
                    }else {

                        mHead.setVisibility(View.GONE);
                        mTvAsk.setVisibility(View.GONE);
                        mTvName.setVisibility(View.GONE);
                        mTvJob.setVisibility(View.GONE);
                    }
                    if (body.getQuesInfo()!=null){
                        mTvWenti.setText(body.getQuesInfo().getQuesContent());
                        perUUID=body.getQuesInfo().getPerUUID();
                    }

                }
                // 失败的响应没有body
                if (response.body() == null) {
                    return;
                }
                // Reached only with a body. For a successful response, the same attachments that
                // went into mDatas are converted here, copying only path and name, so mData and
                // mDatas end up the same length.
                for (int i=0;i<response.body().getAttachs().size();i++){
                    WendaDetailBean.AttachBean attachBean=response.body().getAttachs().get(i);
                    ImageItem item =new ImageItem();
                    item.setPath(attachBean.getFilePath());
                    item.setName(attachBean.getFileName());
                    mData.add(item);
                }

            }

            @Override
            public void onFailure(Call<WendaDetailBean> call, Throwable t) {
                // The null check stops the toast once onDestroy has cleared the WebView.
                if (mWebView != null) {
                    Toast.makeText(mActivity, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Called from the response callback. It returns early when the activity has already been
     * destroyed, then shows the four header views that the no-answer branch hides.
     */
    private void updateInfo(WendaDetailBean.AnswersBean info) {
        if (mWebView == null) {
            return;
        }
        mHead.setVisibility(View.VISIBLE);
        mTvAsk.setVisibility(View.VISIBLE);
        mTvName.setVisibility(View.VISIBLE);
        mTvJob.setVisibility(View.VISIBLE);

        String content = info.getAnswerContent();
        // Example: <img src="a.png"> becomes <img style='max-width:100%;height:auto;'
        // src="a.png">, so wide images shrink to the WebView width and keep their aspect ratio.
        if (info.getAnswerContent().contains("<img")) {
            System.out.println("===包含图片标签====");
            content = content.replace("<img", "<img style='max-width:100%;height:auto;'");
        }
        // The style block is prepended to the answer HTML and loaded against an about:blank base,
        // so every element uses 15px text with 20px lines and paragraphs are grey.
        String CSS_STYLE = "<style>* {font-size:15px;line-height:20px;}p {color:#666666;}</style>";
        mWebView.loadDataWithBaseURL("about:blank", CSS_STYLE + content, "text/html", "utf-8", null);
        // The same drawable is shown while loading and when loading fails.
        Glide.with(mActivity)
                .load(info.getFilePath())
                .placeholder(R.drawable.wenhaoqianbi)
                .error(R.drawable.wenhaoqianbi)
                .into(mHead);
        // Null and empty names both fall back to the fixed label, and the job title below follows
        // the same rule.
        if (info.getTecName() != null && !"".equals(info.getTecName())) {
            mTvName.setText(info.getTecName());
        } else {
            mTvName.setText("小职");
        }

        if (info.getTradeName() != null && !"".equals(info.getTradeName())) {
            mTvJob.setText(info.getTradeName());
        } else {
            mTvJob.setText("已认证的官方帐号");
        }
        // imgUrl keeps the avatar path, using an empty string in place of null.
        if (info.getFilePath() != null) {
            imgUrl = info.getFilePath();
        } else {
            imgUrl = "";
        }
    }
    /**
     * Configures the WebView created in onCreate; this must happen before updateInfo loads any
     * content.
     */
    private void initWeb() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);

        //设置可以运行JS脚本
        webSettings.setJavaScriptEnabled(true);

        webSettings.setTextZoom(100);

        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // This no-cache mode and the cache clear only hold until the network check below sets the
        // final cache mode.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);  //清除缓存
        mWebView.clearFormData();

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放操作
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // 其他细节操作
        webSettings.setLoadsImagesAutomatically(true);  //允许从网络加载图片
// 设置字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // Online, the WebView uses normal HTTP caching; offline, it prefers any cached copy,
        // however old, and only then falls back to the network.
        if (Utils.isNetworkAvailable(this)){
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        }else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
       webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
       webSettings.setLoadsImagesAutomatically(true);  //允许从网络加载图片
// 设置字符编码
       webSettings.setDefaultTextEncodingName("utf-8");
        // Loading the link in the same view and returning true keeps followed links inside this
        // WebView instead of handing them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        //使WebView支持返回键
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While there is history, both the down and up events of Back are consumed, but
                // only the up event steps back, so one press moves back one page. With no history,
                // returning false lets the activity handle Back.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mWebView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * Empties the page and its history, detaches the WebView from its parent and destroys it.
     * Nulling the field makes updateInfo and onFailure skip their work if the request completes
     * later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
