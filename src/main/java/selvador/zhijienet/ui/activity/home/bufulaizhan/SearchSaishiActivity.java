/*
 * Runs a match search screen: typing, the keyboard search key or the search icon all call getdata,
 * which requests one page of matches for the cleaned query near the stored coordinates. Results go
 * into list, the same instance BufuAdapter renders through the header/footer wrapper.
 * Pull-to-refresh resets page to 1 and load-more increments it, both after a 500 ms delay and both
 * repeating searchText. A response is dropped if the edit box no longer holds the query it was
 * made for. Tapping a row opens the detail screen with that match's uuid.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.BufuAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.BufuEntity;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索赛事
 */
public class SearchSaishiActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate through the generated binding, so
     * they are null before that call.
     */
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.et_searchtext_edit)
    EditText mEtSearchtextEdit;
    @BindView(R.id.search_delete_lay)
    RelativeLayout mSearchDeleteLay;
    @BindView(R.id.sousuoll)
    RelativeLayout mSousuoll;
    @BindView(R.id.lay_cancel)
    LinearLayout mLayCancel;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.lay_tip)
    LinearLayout mLayTip;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_show)
    FrameLayout mLayShow;//显示的布局
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.tv_tip)
    TextView mTvTip;//没有赛事的情况提示布局


    /**
     * Created while the activity is constructed on the main thread, so the delayed refresh and
     * load-more runnables also run there and may touch views.
     */
    Handler handler = new Handler();
    Context context;
    SearchSaishiActivity activity;
    BufuAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Read once in onCreate and sent with every request, longitude first and then latitude, as
     * getMatchs expects.
     */
    String mCurrentLat;
    String mCurrentLon;

    /**
     * The RecyclerView is given this wrapper, but data changes are announced through the inner
     * adapter.
     */
    RecyclerAdapterWithHF mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_search_saishi);
        // Must run before init, which uses the bound views straight away.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        context = this;
        activity = this;
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        init();
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps this exact list object; getdata only clears and refills it in place,
        // so the rows stay in step with it.
        adapter = new BufuAdapter(context, list);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new BufuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes list directly, so it must match the order in which getdata
                // added items.
                GameListBean.MatchsBean item1 = list.get(position);
                Intent intent1 = new Intent(activity, BufusaishiDetailActivity.class);
                intent1.putExtra("matchUUID", item1.getUuid());
                startActivity(intent1);
            }
        });
        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the response replace the list instead of
                        // appending to it.
                        page = 1;
                        getdata(searchText);
                    }
                }, 500);

            }
        });
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; onFailure steps it back so a
                        // retry asks for the same page.
                        page++;
                        getdata(searchText);
                    }
                }, 500);
            }
        });
        mEtSearchtextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of spaces counts as empty, so the results are hidden and the
                // prompt tip comes back instead of a request being sent.
                if (s.length() == 0 || "".equals(Utils.replaceBlank(s.toString().trim()))) {
                    mTvTip.setText("输入赛事名称进行搜索");
                    mSearchDeleteLay.setVisibility(View.GONE);
                    mLayShow.setVisibility(View.GONE);
                    mLayTip.setVisibility(View.VISIBLE);
                } else {
                    mSearchDeleteLay.setVisibility(View.VISIBLE);
                    mLayTip.setVisibility(View.GONE);
                    // Each non-empty edit sends its own request for page 1, so typing a word sends
                    // one request per keystroke.
                    searchText = Utils.replaceBlank(mEtSearchtextEdit.getText().toString().trim());
                    page = 1;
                    getdata(searchText);
                }
            }
        });

        mEtSearchtextEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets the editor still apply
                // its default behaviour for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hidejianpan(activity);//隐藏键盘
                    searchText = Utils.replaceBlank(mEtSearchtextEdit.getText().toString().trim());
                    if (searchText.length() == 0 || "".equals(searchText)) {
                        mToastUtil.ToastFalse(activity, "请输入搜索内容");
                    } else {
                        page = 1;
                        getdata(searchText);
                    }
                }
                return false;
            }
        });

    }

    /**
     * The last cleaned query, which refresh and load-more reuse so they page through the same
     * search.
     */
    String searchText;
    List<GameListBean.MatchsBean> list = new ArrayList<>();
    BufuEntity item;
    /**
     * Pages count from 1 and hold size items each; a page shorter than size is taken as the last
     * one.
     */
    int page = 1;
    int size = 5;

    /**
     * name is the query this request was made for; the callbacks compare it with the current text
     * and read page as it is when the response arrives.
     */
    private void getdata(final String name) {
        Call<GameListBean> call = RetrofitUtil.createHttpApiInstance().getMatchs(mCurrentLon, mCurrentLat, page, size, name);
        call.enqueue(new Callback<GameListBean>() {
            @Override
            public void onResponse(Call<GameListBean> call, Response<GameListBean> response) {
                if (activity != null) {
                    // Stale check: if "ab" was requested but the box now says "abc", the "ab"
                    // result is ignored and only the refresh indicator is stopped.
                    if (!Utils.replaceBlank(mEtSearchtextEdit.getText().toString().trim()).equals(name)) {
                        mPtrClassicFrameLayout.refreshComplete();
                        return;
                    }
                    if (response.isSuccessful()) {
                        GameListBean body = response.body();
                        // A null match list on the first page means nothing matched, so the tip
                        // replaces the results and load-more is switched off.
                        if (body.getMatchs() == null && page == 1) {
                            mLayShow.setVisibility(View.GONE);
                            mLayTip.setVisibility(View.VISIBLE);
                            mTvTip.setText("暂无搜索结果");
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else if (body.getMatchs() == null) {
                            // A null list on a later page ends loading and keeps the rows shown.
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        } else {
                            if (page == 1) {
                                // Only page 1 clears the list; later pages are appended below the
                                // rows already shown.
                                list.clear();
                            }
                            mLayShow.setVisibility(View.VISIBLE);
                            mLayTip.setVisibility(View.GONE);
                            list.addAll(body.getMatchs());
                            adapter.notifyDataSetChanged();
                            mPtrClassicFrameLayout.refreshComplete();
                            // With size 5, a page of 3 items switches load-more off, while a full
                            // page of 5 keeps it on so the next load-more asks for page + 1.
                            if (body.getMatchs().size() < size) {
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            } else {
                                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                                mPtrClassicFrameLayout.loadMoreComplete(true);
                            }
                        }
                    }
                } else {
                    call.cancel();
                }

            }

            // A failed request leaves the list unchanged, ends the refresh and shows a toast; a
            // failed load-more steps the page back.
            @Override
            public void onFailure(Call<GameListBean> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
                if (page > 1) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
                mToastUtil.ToastFalse(activity, "网络异常");
            }
        });
    }

    /**
     * Receives clicks on the search icon, the clear button and the cancel button through the
     * generated binding. Clearing the text runs afterTextChanged, which restores the empty-state
     * tip.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete_lay:
                mEtSearchtextEdit.setText("");
                break;

            case R.id.lay_cancel:
                finish();
                break;

            case R.id.search:
                Utils.hidejianpan(SearchSaishiActivity.this);//隐藏键盘
                searchText = Utils.replaceBlank(mEtSearchtextEdit.getText().toString().trim());
                if (searchText.length() == 0 || "".equals(searchText)) {
                    mToastUtil.ToastFalse(activity, "请输入搜索内容");
                } else {
                    getdata(searchText);
                }
                break;

            default:
                break;
        }
    }


}
