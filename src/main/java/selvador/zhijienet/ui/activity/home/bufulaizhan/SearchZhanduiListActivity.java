/*
 * Lets the user search one match's teams by name, while a horizontal strip shows all of the
 * match's teams. onCreate reads the match id and status values from the Intent, sets up the
 * results list and the strip, then loads the full team list once through getZhanduiList into list.
 * Typing, the keyboard search action, the search icon and pull-to-refresh all pass the trimmed,
 * blank-stripped text to getdata. getdata replaces list_Search only when its reply still matches
 * the text in the field. The handlers switch mScrollView, mLayShow and mLayNodata so that after
 * each update exactly one of them is visible.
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
import selvador.zhijienet.adapter.BufuListAdapter;
import selvador.zhijienet.adapter.HorizontalZhanduiListAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;
import selvador.zhijienet.widget.TanxingScrollView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchZhanduiListActivity extends BaseActivity {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that
     * call, so initSearch and initHengxiang must run after it.
     */
    ImageView mSearch;
    EditText mEtSearchtextEdit;
    RelativeLayout mSearchDeleteLay;
    RelativeLayout mSousuoll;
    LinearLayout mLayCancel;
    RelativeLayout mTitleLayout;
    TextView mTvTip;
    LinearLayout mLayZhanqis;
    LinearLayout mLayTip;
    TanxingScrollView mScrollView;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    FrameLayout mLayShow;
    RecyclerView mHorizontalRecyclerView;
    TextView mTvOther;
    LinearLayout mLayNodata;
    /**
     * Self reference that the Retrofit callbacks test for null before touching views; when it is
     * null they cancel the call instead.
     */
    SearchZhanduiListActivity activity;
    Context context;

    private String matchUUID;       //赛事id
    /**
     * Passed on unchanged to ZhanduiDetailActivity, together with the three status values, when a
     * search result is tapped.
     */
    private String creator;
    private int matchStatus;    //赛事状态
    private int corpsStatus;    //战队状态
    private int buttonStatus;   //按钮状态

    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager_Horizontal;
    RecyclerAdapterWithHF mAdapter;
    BufuListAdapter adapter;
    HorizontalZhanduiListAdapter horizontalZhanduiListAdapter;
    /**
     * Created on the UI thread, so the delayed runnables posted by the refresh and load-more
     * handlers run there and may touch views.
     */
    Handler handler = new Handler();
    private String searchText;
    /**
     * list holds every team of the match for the strip, and list_Search holds only the latest
     * hits. Both are shared by reference with their adapters, so they are changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<ZhanduiCardBean.CorpsBean> list = new ArrayList<>();
    List<ZhanduiCardBean.CorpsBean> list_Search = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_search_zhandui_list);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;
        context = this;
        // Missing extras give null for the two strings and 0 for the three status ints.
        matchUUID = getIntent().getStringExtra("matchUUID");
        creator = getIntent().getStringExtra("creator");
        matchStatus = getIntent().getIntExtra("matchStatus", 0);
        corpsStatus = getIntent().getIntExtra("corpsStatus", 0);
        buttonStatus = getIntent().getIntExtra("buttonStatus", 0);

        // Order matters: the horizontal adapter must exist before getZhanduiList's callback calls
        // notifyDataSetChanged on it.
        initSearch();
        initHengxiang();
        getZhanduiList();
    }

    /**
     * 获取战队列表
     */
    private void getZhanduiList() {
        // Requests the match's teams with an empty second argument. Each reply is appended to
        // list, so this is called once from onCreate. A failure leaves the strip and tip
        // unchanged.
        RetrofitUtil.createHttpApiInstance().getCorpsAll(matchUUID, "").enqueue(new Callback<ZhanduiCardBean>() {
            @Override
            public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
                if (activity != null) {
                    if (response.isSuccessful()) {
                        ZhanduiCardBean bean = response.body();
                        if (bean.getCorps() != null) {
                            list.addAll(bean.getCorps());
                            horizontalZhanduiListAdapter.notifyDataSetChanged();
                            // The tip shows either a no-teams text or a text with the count; for
                            // example, 7 teams gives a sentence containing 7.
                            if (list.size() == 0) {
                                mTvTip.setText("该赛事还没有战队");
                            } else {
                                mTvTip.setText("该赛事共有" + list.size() + "只战队");
                            }
                            // mTvOther appears only when there are more than four teams; with
                            // exactly 4 it stays hidden.
                            if (list.size() > 4) {
                                mTvOther.setVisibility(View.VISIBLE);
                            } else {
                                mTvOther.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {

            }
        });
    }

    private void initSearch() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The results adapter is wrapped in RecyclerAdapterWithHF, and the RecyclerView is given
        // the wrapper, not the inner adapter.
        adapter = new BufuListAdapter(context, list_Search);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);


        adapter.setOnItemClickLitener(new BufuListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens ZhanduiDetailActivity with the tapped team from list_Search and the match
                // values this screen received.
                ZhanduiCardBean.CorpsBean bean = list_Search.get(position);
                Intent intent = new Intent(activity, ZhanduiDetailActivity.class);
                intent.putExtra("item", bean);
                intent.putExtra("creator", creator);
                intent.putExtra("matchStatus", matchStatus);
                intent.putExtra("corpsStatus", corpsStatus);
                intent.putExtra("buttonStatus", buttonStatus);
                startActivity(intent);
            }
        });

        mPtrClassicFrameLayout.autoRefresh(false);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 500 ms, re-reads the field and either searches or shows a prompt to enter
                // text. When a search is sent, getdata's callbacks end the refresh indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchText = mEtSearchtextEdit.getText().toString().trim();
                        searchText = Utils.replaceBlank(searchText);
                        if (searchText.length() == 0 || "".equals(searchText)) {
                            mToastUtil.ToastFalse(activity, "请输入搜索内容");
                        } else {
                            getdata(searchText);
                        }
                    }
                }, 500);
            }
        });
        // No paging is done here: a load-more only ends the indicator after 500 ms and turns
        // load-more off.
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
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
                // Empty or whitespace-only text hides the clear button and both result layouts and
                // brings back mScrollView. Any other text searches on every keystroke, so several
                // requests can be in flight at once, and getdata drops stale replies.
                if (s.length() == 0 || "".equals(Utils.replaceBlank(s.toString().trim()))) {
                    mSearchDeleteLay.setVisibility(View.GONE);
                    mLayNodata.setVisibility(View.GONE);
                    mLayShow.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);

                } else {
                    mSearchDeleteLay.setVisibility(View.VISIBLE);
                    searchText = mEtSearchtextEdit.getText().toString().trim();
                    searchText = Utils.replaceBlank(searchText);
                    getdata(searchText);
                }
            }
        });
        mEtSearchtextEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false lets the editor's
                // default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hidejianpan(activity);
                    searchText = mEtSearchtextEdit.getText().toString().trim();
                    searchText = Utils.replaceBlank(searchText);
                    if (searchText.length() == 0 || "".equals(searchText)) {
                        mToastUtil.ToastFalse(activity, "请输入搜索内容");
                    } else {
                        getdata(searchText);
                    }
                }
                return false;
            }
        });
    }

    private void getdata(final String searchText) {
        // Sends the query with a fixed 0 as the second argument. The final parameter shadows the
        // field, so the callback compares against the text this particular request was made for.
        RetrofitUtil.createHttpApiInstance().getCorps(matchUUID, 0, searchText).enqueue(new Callback<ZhanduiCardBean>() {
            @Override
            public void onResponse(Call<ZhanduiCardBean> call, Response<ZhanduiCardBean> response) {
                if (activity != null) {
                    // Drops a stale reply. For example, if this request was for "ab" but the field
                    // now holds "abc", only the refresh indicator is ended.
                    if (!searchText.equals(Utils.replaceBlank(mEtSearchtextEdit.getText().toString().trim()))) {
                        mPtrClassicFrameLayout.refreshComplete();
                        return;
                    }
                    if (response.isSuccessful()) {
                        ZhanduiCardBean bean = response.body();
                        // A null or empty team list shows the no-data layout and turns off
                        // load-more. Otherwise list_Search is cleared and refilled, so results
                        // never pile up across searches.
                        if (bean.getCorps() == null || bean.getCorps().size() == 0) {
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            mLayNodata.setVisibility(View.VISIBLE);
                            mLayShow.setVisibility(View.GONE);
                            mScrollView.setVisibility(View.GONE);
                        } else {
                            mPtrClassicFrameLayout.refreshComplete();
                            mLayNodata.setVisibility(View.GONE);
                            mLayShow.setVisibility(View.VISIBLE);
                            mScrollView.setVisibility(View.GONE);
                            list_Search.clear();
                            list_Search.addAll(bean.getCorps());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ZhanduiCardBean> call, Throwable t) {
                // On a network failure, ends the refresh indicator and shows a network-error
                // toast; the current layouts stay as they are.
                mPtrClassicFrameLayout.refreshComplete();
                mToastUtil.ToastFalse(activity, "网络异常");
            }
        });

    }

    private void initHengxiang() {
        // The horizontal strip is bound to list; it starts empty and is filled by getZhanduiList's
        // reply.
        linearLayoutManager_Horizontal = new LinearLayoutManager(context);
        linearLayoutManager_Horizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalRecyclerView.setLayoutManager(linearLayoutManager_Horizontal);
        horizontalZhanduiListAdapter = new HorizontalZhanduiListAdapter(context, list);
        mHorizontalRecyclerView.setAdapter(horizontalZhanduiListAdapter);

    }

    /**
     * Called through the binding's click listeners for the search icon, the clear button and the
     * cancel layout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Hides the keyboard, then applies the same blank check as the keyboard search
                // action before searching.
                Utils.hidejianpan(this);
                searchText = mEtSearchtextEdit.getText().toString().trim();
                searchText = Utils.replaceBlank(searchText);
                if (searchText.length() == 0 || "".equals(searchText)) {
                    mToastUtil.ToastFalse(activity, "请输入搜索内容");
                } else {
                    getdata(searchText);
                }
                break;
            case R.id.search_delete_lay:
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // mScrollView.
                mEtSearchtextEdit.setText("");
                break;
            case R.id.lay_cancel:
                finish();
                break;
        }
    }
}
