/*
 * Shows the sub-themes of one knowledge category, chosen by intent extras, as a list inside a
 * scroll view, with a placeholder when the list is empty. onCreate reads the extras, creates the
 * list and code map, starts an async request for a code-to-name dictionary and attaches the
 * adapter built on that list and map. onResume and the DATIWANCHENG_FALG event reload the
 * sub-theme list through the Retrofit API. The AlreadyRefresh flag decides which of the two
 * responses triggers the adapter refresh, and the back arrow finishes the activity.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.HumanKnowledgeAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.PlayChildThemeListModel;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：　　知中心各类知识
 */
public class VariousKnowledgeActivity extends BaseActivity {

    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.arrow_img)
    ImageView mArrowImg;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.listview)
    ListViewForScrollview mListview;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.activity_human_knowledge)
    LinearLayout mActivityHumanKnowledge;
    @BindView(R.id.rl_background)
    RelativeLayout mRlBackground;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    /**
     * Taken from the "knowledge_name" extra; shown as the title and handed to the adapter.
     */
    private String mName;
    private HttpApi mHttpApi;
    /**
     * A single list object for the whole activity, refilled in place by setSubTheme so the object
     * given to the adapter constructor stays the same.
     */
    private List<PlayChildThemeListModel.SubThemeListBean> mSubThemeListBeen;
    private HumanKnowledgeAdapter mAdapter;
    /**
     * Maps code to display name from the dictionary response; a repeated code keeps the last name
     * read.
     */
    private HashMap<String, String> mCodeMap;
    /**
     * The "one_type" extra, used both as the dictionary query code and as the argument of the
     * sub-theme request.
     */
    private String mOneType;
    //用来表示以前是否加载过了，防止重复刷新
    private boolean AlreadyRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_human_knowledge);
        ButterKnife.bind(this);
        // Must run before initTitle, initAdapter and initUI, which read the extras, list and map
        // it sets up; built later, the adapter would receive nulls.
        initStatus();
        initTitle();
        initAdapter();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to the foreground, so the list is refetched
        // each time.
        initData();
    }

    private void initAdapter() {
        mAdapter = new HumanKnowledgeAdapter(this, mSubThemeListBeen, mCodeMap, mName);
        mListview.setAdapter(mAdapter);
    }

    private void initData() {
        mHttpApi.getSubThemeList(mOneType).enqueue(new Callback<PlayChildThemeListModel>() {
            @Override
            public void onResponse(Call<PlayChildThemeListModel> call, Response<PlayChildThemeListModel> response) {
                // Unsuccessful responses and a null list are ignored, leaving whatever is
                // currently shown.
                if (response.isSuccessful()) {
                    PlayChildThemeListModel body = response.body();
                    if (body.getSubThemeList() != null) {
                        setSubTheme(body.getSubThemeList());
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayChildThemeListModel> call, Throwable t) {

            }
        });


    }

    private void setSubTheme(List<PlayChildThemeListModel.SubThemeListBean> subTheme) {
        // An empty list hides the scroll view and shows the no-data placeholder with its message
        // and background colour instead.
        if (subTheme.size() == 0) {
            mScrollView.setVisibility(View.GONE);
            mRlBg.setVisibility(View.VISIBLE);
            mWushujuTv.setText("暂无主题数据");
            mNoPositionTv.setVisibility(View.INVISIBLE);
            mRlBackground.setBackgroundColor(Color.parseColor("#F75b45"));
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mRlBg.setVisibility(View.GONE);
            // Cleared and refilled rather than replaced, keeping the reference held since
            // initAdapter.
            mSubThemeListBeen.clear();
            mSubThemeListBeen.addAll(subTheme);

            // AlreadyRefresh is shared with the dictionary callback in initTitle. The list always
            // notifies the adapter and sets the flag, so a dictionary arriving afterwards also
            // notifies. Later reloads from onResume or event 26 always notify as well.
            AlreadyRefresh = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * eventbus
     *
     * @param event
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case MessageEvent.DATIWANCHENG_FALG:
                // The event triggers the same reload that onResume does.
                initData();
                break;
        }
    }

    private void initStatus() {
        Intent intent = getIntent();
        if (null != intent) {
            mOneType = intent.getStringExtra("one_type");
            mName = intent.getStringExtra("knowledge_name");
        }
        // The API instance is created only if none exists yet.
        if (mHttpApi == null)
            mHttpApi = RetrofitUtil.createHttpApiInstance();

        mSubThemeListBeen = new ArrayList<>();
        mCodeMap = new HashMap<>();
    }

    private void initTitle() {
        // The dictionary comes through OKhttpManager, separate from the Retrofit call, so the two
        // responses can arrive in either order.
        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=" + mOneType, new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                try {
                    // Expects a JSON array of objects that each carry "name" and "code"; a missing
                    // key throws JSONException, caught below, and entries read before it stay in
                    // the map.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = (JSONObject) jsonArray.get(i);
                        String name = o.getString("name");
                        String code = o.getString("code");
                        mCodeMap.put(code, name);
                    }

                    // Whichever response finishes first sets the flag. If the dictionary comes
                    // first it only sets the flag, and the later list notifies with the map
                    // already filled; if the list came first, the flag is already set and the
                    // dictionary notifies here.
                    if (!AlreadyRefresh) {
                        AlreadyRefresh = true;
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initUI() {
        // Title comes straight from the intent extra and is null when the extra is missing.
        mTvTitle.setText(mName);
    }

    @OnClick(R.id.arrow_img)
    public void onClick(View view) {
        // Only the arrow is wired to this handler, so every click here closes the screen.
        switch (view.getId()) {
            case R.id.arrow_img:
                finish();
                break;
        }
    }
}
