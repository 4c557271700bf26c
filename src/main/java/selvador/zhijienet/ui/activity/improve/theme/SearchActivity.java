/*
 * Runs a question-search screen that switches between a history and hot-search panel (mViewSearch)
 * and a results panel (mViewResult). Saved keywords are read from DBService into hestorys and
 * redrawn as clickable rows in onCreate, in onResume and after each successful search response.
 * Hot labels come from a single getNoQuesUserUUID request made in init. Typing, the keyboard
 * search action, a history row or a hot label sets searchWord and calls search, which fetches one
 * page of up to size items and either replaces or extends results depending on page. ButterKnife
 * must bind the views before init runs, because every handler uses the bound fields.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.SearchListAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.NoQuesUserEntity;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {

    RelativeLayout mEmployLlEdit;
    LabelsView mLabels;
    LinearLayout mViewSearch;
    LinearLayout mViewResult;
    LinearLayout mLayCancel;
    LinearLayout mAdd;
    TextView mShanchulishiTv;
    ImageView mShanchulishiImage;
    RelativeLayout mLayDelete;
    EditText mEdit;
    TextView mTvNodatp;
    LinearLayout mLayNodata;
    RecyclerView mRecyclerView;
    RelativeLayout mLayLishi;
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    RelativeLayout mLayHotSearch;
    /**
     * activity and context both point to this instance; they are set in onCreate and read by the
     * anonymous callbacks.
     */
    private SearchActivity activity;
    private Context context;
    /**
     * Created while the activity is being constructed, so this Handler is tied to that thread's
     * Looper, and the delayed refresh and load-more runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * Hot-search entries. The label click handler indexes this list by label position, which
     * relies on label being built from mList in the same order.
     */
    private List<NoQuesUserEntity.NoQuesUserBean> mList = new ArrayList<>();
    /**
     * Display texts for the hot labels. Content longer than 10 characters is cut to its first 10
     * characters plus "...".
     */
    private ArrayList<String> label = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private RecyclerAdapterWithHF mAdapter;
    private SearchListAdapter adapter;

    /**
     * The list passed to SearchListAdapter. search clears or extends it and then calls
     * notifyDataSetChanged, and the item click handler reads it by position.
     */
    private List<WendaBean.GuideQuesBean> results = new ArrayList<>();
    /**
     * initHestory replaces this reference with the list that DBService returns.
     */
    private List<String> hestorys = new ArrayList<String>();

    /**
     * 当前页
     */
    private int page = 1;
    /**
     * 每页获取数据量
     */
    private int size = 30;
    /**
     * 搜索关键字
     */
    private String searchWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_search);
        // Binding has to come before init and initHestory, since both use the bound views straight
        // away.
        ButterKnife.bind(this);
        context = this;
        activity = this;

        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // init wires all listeners and starts the hot-search request; initHestory then draws the
        // saved history rows.
        init();
        initHestory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on resume picks up entries saved before another screen was opened, such as the
        // one the result click stores before starting QuestionDetailActivity.
        initHestory();
    }

    /**
     * 历史记录
     */
    private void initHestory() {

        hestorys.clear();
        hestorys = DBService.getSearch(context);

        // With no history, the delete button and the history section are both hidden; the loop
        // below then adds no rows.
        if (hestorys.size() == 0) {
            mLayDelete.setVisibility(View.GONE);
            mLayLishi.setVisibility(View.GONE);
        } else {
            mLayDelete.setVisibility(View.VISIBLE);
            mLayLishi.setVisibility(View.VISIBLE);
        }


        //历史搜索
        mAdd.removeAllViews();
        // One row is inflated for each entry in list order. Its listeners read the hestorys field
        // at click time, using the index captured in finalI.
        for (int i = 0; i < hestorys.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_hestroy_layout, null);
            // finalI is needed because anonymous listeners can only capture effectively final
            // locals.
            int finalI = i;
            TextView title = (TextView) view.findViewById(R.id.title);

            ImageView delete = (ImageView) view.findViewById(R.id.delete);

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText first runs the TextWatcher below, which shows results, resets page
                    // to 1 and searches with the cleaned text. This handler then searches again
                    // using the stored entry exactly as saved.
                    mEdit.setText(hestorys.get(finalI));
                    mViewResult.setVisibility(View.VISIBLE);
                    mViewSearch.setVisibility(View.GONE);
                    searchWord = hestorys.get(finalI);
                    search();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the keyword from the database and reloads the list. If entries
                    // remain, initHestory rebuilds all rows; otherwise the rows are removed and
                    // both sections are hidden directly.
                    DBService.deleteSearch(context, hestorys.get(finalI));
                    hestorys.remove(finalI);

                    hestorys.clear();
                    hestorys = DBService.getSearch(context);

                    if (hestorys.size() > 0) {
                        initHestory();
                    } else {

                        mAdd.removeAllViews();
                        mLayDelete.setVisibility(View.GONE);
                        mLayLishi.setVisibility(View.GONE);
                    }
                }
            });

            // The text is set after the listeners are attached, and the row is appended to mAdd.
            title.setText(hestorys.get(i));
            mAdd.addView(view);

        }
    }


    /**
     * 初始化
     */
    private void init() {


        //设置下拉刷新，上拉加载
        mPtrClassicFrameLayout.autoRefresh(false);
        // Pull-to-refresh waits 500 ms, then searches page 1; a non-empty response clears results
        // before adding the new items.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新动作，需要每次都要修改page
                        page = 1;
                        search();
                    }
                }, 500);
            }
        });

        //加载更多回调
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more asks for the next page after 500 ms. If the request fails, onFailure
                // steps page back down so the next attempt asks for the same page again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载下一页
                        page += 1;
                        search();
                    }
                }, 500);
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank and whitespace-only text both count as empty and bring back the history
                // view. Any other change searches page 1 at once with the cleaned keyword.
                if (s.length() == 0 || "".equals(Utils.replaceBlank(s.toString().trim()))) {

                    mViewResult.setVisibility(View.GONE);
                    mViewSearch.setVisibility(View.VISIBLE);
                } else {

                    mViewResult.setVisibility(View.VISIBLE);
                    mViewSearch.setVisibility(View.GONE);

                    // Reads the field's current text rather than s; both hold the same content at
                    // this point.
                    searchWord = Utils.replaceBlank(mEdit.getText().toString().trim());

                    page = 1;
                    search();
                }
            }
        });

        //搜索框
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Example: if the user presses search with only spaces, searchWord becomes empty
                // and a toast is shown. Otherwise the raw, untrimmed text is saved to history
                // while the search itself uses the cleaned keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索按钮
                    System.out.println("--搜索操作执行--");

                    Utils.hidejianpan(activity);

                    searchWord = Utils.replaceBlank(mEdit.getText().toString().trim());

                    if (searchWord.length() == 0 || "".equals(searchWord)) {
                        mToastUtil.ToastFalse(activity, "请输入搜索内容");
                    } else {
                        //保存历史记录
                        hestorys.add(mEdit.getText().toString());

                        DBService.saveSearch(context, mEdit.getText().toString());

                        page = 1;
                        search();
                    }
                }
                // Returning false reports the action as not consumed, so the default editor
                // handling still runs.
                return false;
            }
        });

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SearchListAdapter(context, results);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new SearchListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // results is indexed directly by the position that SearchListAdapter reports.
                WendaBean.GuideQuesBean myGuideQuestionsBean = results.get(position);

                //保存历史记录
                DBService.saveSearch(context, myGuideQuestionsBean.getQuesContent().toString());

                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("quesUUID", myGuideQuestionsBean.getUUID());
                startActivity(intent);

            }
        });


        //热门搜索
        RetrofitUtil.createHttpApiInstance().getNoQuesUserUUID().enqueue(new Callback<NoQuesUserEntity>() {
            @Override
            public void onResponse(Call<NoQuesUserEntity> call, Response<NoQuesUserEntity> response) {
                if (response.isSuccessful()) {
                    NoQuesUserEntity noQuesUserEntity = response.body();
                    // A null or empty list leaves mList, the labels and both hot-search views
                    // unchanged.
                    if (noQuesUserEntity.getNoQuesUser() != null && noQuesUserEntity.getNoQuesUser().size() != 0) {
                        mList.clear();
                        mList.addAll(noQuesUserEntity.getNoQuesUser());
                        if (mList.size() > 0) {

                            mLayHotSearch.setVisibility(View.VISIBLE);
                            mLabels.setVisibility(View.VISIBLE);

                            for (int i = 0; i < mList.size(); i++) {
                                // Example: 14-character content becomes its first 10 characters
                                // plus "...", while content of exactly 10 characters is shown
                                // whole.
                                if (mList.get(i).getQuesContent().length() > 10) {

                                    label.add(mList.get(i).getQuesContent().substring(0, 10) + "...");
                                } else {
                                    label.add(mList.get(i).getQuesContent());
                                }
                            }

                            //标签文字数据加载
                            mLabels.setLabels(label);

                        } else {
                            mLayHotSearch.setVisibility(View.GONE);
                            mLabels.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NoQuesUserEntity> call, Throwable t) {
            }
        });

        mLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // The search uses the full content from mList, not the possibly truncated label
                // text.
                mEdit.setText(mList.get(position).getQuesContent());

                mViewResult.setVisibility(View.VISIBLE);
                mViewSearch.setVisibility(View.GONE);
                searchWord = mList.get(position).getQuesContent();
                search();
            }
        });
        mLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {

            }
        });
    }

    /**
     * Shows the no-data layout with its message and hides the list.
     */
    private void showhide() {

        mLayNodata.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mTvNodatp.setText("暂无数据~");
    }

    private void showlist() {

        mRecyclerView.setVisibility(View.VISIBLE);
        mLayNodata.setVisibility(View.GONE);
    }

    /**
     * 获取搜索数据
     */
    private void search() {
        // The first argument is fixed at 1, while page, size and searchWord are read from the
        // fields when the call is made. Responses are handled in the order they arrive, each
        // against the current value of page.
        RetrofitUtil.createHttpApiInstance().getGuideQuestions(1, page, size, searchWord).enqueue(new Callback<WendaBean>() {
            @Override
            public void onResponse(Call<WendaBean> call, Response<WendaBean> response) {
                if (response.isSuccessful()) {
                    try {
                        WendaBean wendaBean = response.body();
                        if (wendaBean.getGuideQues() != null && wendaBean.getGuideQues().size() != 0) {

                            // Page 1 replaces the list and later pages extend it. For example,
                            // page 2 returning 30 items grows results from 30 to 60.
                            if (page == 1) {
                                results.clear();
                            }

                            results.addAll(wendaBean.getGuideQues());
                            adapter.notifyDataSetChanged();

                            mPtrClassicFrameLayout.refreshComplete();
                            showlist();

                            // A short page marks the end of the data: 12 items against a size of
                            // 30 turns load-more off, while a full 30 keeps it on.
                            if (wendaBean.getGuideQues().size() < size) {
                                mPtrClassicFrameLayout.setLoadMoreEnable(false);
                            } else {
                                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                                mPtrClassicFrameLayout.loadMoreComplete(true);
                            }
                        } else {
                            // An empty page, on any page number, shows the no-data view, hides the
                            // list and turns load-more off.
                            showhide();
                            mPtrClassicFrameLayout.refreshComplete();
                            mPtrClassicFrameLayout.setLoadMoreEnable(false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs for every successful HTTP response, including one whose handling
                        // threw, so the history rows are redrawn after each search.
                        initHestory();
                    }

                }
            }

            @Override
            public void onFailure(Call<WendaBean> call, Throwable t) {
                mPtrClassicFrameLayout.refreshComplete();
                // page is rolled back only above 1, so it never drops below the first page.
                if (page > 1) {
                    page--;
                }
                mPtrClassicFrameLayout.loadMoreComplete(true);
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the key-down of back and consumes it. From results it returns to the search
        // panel; otherwise it finishes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (mViewResult.getVisibility() == View.VISIBLE) {
                mViewResult.setVisibility(View.GONE);
                mViewSearch.setVisibility(View.VISIBLE);
                // Clearing the text also runs the TextWatcher's empty branch, which shows the
                // search panel again.
                mEdit.setText("");
            } else {
                finish();
            }

            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Called by the click listeners that SearchActivity_ViewBinding attaches to lay_cancel and
     * lay_delete. Cancel behaves the same way as the back key.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_cancel:

                if (mViewResult.getVisibility() == View.VISIBLE) {
                    mViewResult.setVisibility(View.GONE);
                    mViewSearch.setVisibility(View.VISIBLE);
                    mEdit.setText("");
                } else {
                    finish();
                }
                break;
            case R.id.lay_delete:


                mAdd.removeAllViews();
                // Passes an empty keyword to deleteSearch, then removes the rows and hides both
                // sections. hestorys is not reloaded here; the next initHestory replaces it.
                DBService.deleteSearch(context, "");

                mLayDelete.setVisibility(View.GONE);
                mLayLishi.setVisibility(View.GONE);

                break;
        }
    }
}
