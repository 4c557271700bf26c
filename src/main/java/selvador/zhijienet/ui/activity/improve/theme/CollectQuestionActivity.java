/*
 * Lists the user's collected questions from the server, ten at a time, in a RecyclerView inside a
 * pull-to-refresh frame. Every load goes through initData(), which reads the shared page counter
 * and filter index, requests that page, and then replaces the list (page 1) or appends to it.
 * Pull-to-refresh, the filter dialog and collect events reset the page to 1, and load-more raises
 * it. A failed later page steps the counter back, and a short page turns load-more off.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.CollectQuestionAdapter2;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.GetCollectAnswerListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CollectBeanUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My collected quiz questions, paged, with their answer and analysis. "Filter" narrows them to one
 * knowledge category; the collect mark of a row removes the question from the collection.
 */
public class CollectQuestionActivity extends BaseActivity {

    ImageView mActionbarArrowReturn;
    TextView mActionbarTitleWhite;
    TextView mActionbarCollectScreen;
    ImageView mActionbarShareWhite;
    LinearLayout mQuestionnCollectLl;
    LinearLayout mLlActionbarTitle;
    LinearLayout mActivityCollectQuestion;
    View mDividerLine;
    ImageView mResumeWushuju;
    TextView mWushujuTv;
    TextView mNoPositionTv;
    LinearLayout mRlBg;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    /**
     * Knowledge categories offered by the filter (first-level codes of the quiz), "all" first.
     */
    private static final String[] TYPE_NAMES = {"全部", "科学知识", "自然知识", "人物知识", "生活知识",
            "社会知识", "文艺知识", "历史知识", "体育知识"};
    /**
     * Parallel to TYPE_NAMES: the same index picks the label and the code sent to the server, and
     * a null code means the unfiltered request. Both arrays must keep equal length, since the
     * index from the dialog is used on both.
     */
    private static final String[] TYPE_CODES = {null, "scienceK", "natureK", "characterK", "lifeK",
            "sociatyK", "artK", "historyK", "sportK"};

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private List<GetCollectAnswerListModel.CollQuesBean> mCollQuesBeen = new ArrayList<>();
    private CollectQuestionAdapter2 adapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Created with the activity on the main thread, so the delayed refresh and load-more runnables
     * run there and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Next page to request, counted from 1: reset to 1 on refresh, filter change and collect
     * events, raised by load-more, and lowered again when that page fails.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer rows than this, for example 7 of 10, ends paging.
     */
    private int size = 10;
    /**
     * Index into TYPE_CODES of the chosen filter; 0 is all categories.
     */
    private int mTypeIndex = 0;

    /**
     * initData() runs right after binding, with page 1 and no filter, so the first list arrives
     * without a pull.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_collect_question);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onEvent(MessageEvent event) {
        // A question was collected or uncollected somewhere: reload from the first page.
        if (event.getCode() == MessageEvent.UPDATE_COLLECT_REFRESH_PAGE) {
            page = 1;
            initData();
        }
    }

    private void initView() {
        mActionbarTitleWhite.setText("我的收藏");
        mActionbarShareWhite.setVisibility(View.GONE);
        mActionbarCollectScreen.setVisibility(View.VISIBLE);
        mActionbarCollectScreen.setText("筛选");
        mActionbarArrowReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarCollectScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The inner adapter reads mCollQuesBeen directly; the header/footer wrapper is the one
        // notified after each change.
        adapter = new CollectQuestionAdapter2(this, mCollQuesBeen);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.setOnItemClickLitener(new CollectQuestionAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemCollectClick(View view, int position) {
                // Guards positions that no longer exist, for example a tap delivered after a
                // reload shrank the list.
                if (position < 0 || position >= mCollQuesBeen.size()) {
                    return;
                }
                // Uncollect; the success event then reloads the list from the server.
                CollectBeanUtils.getInstance().collected(4, mCollQuesBeen.get(position).getUuid(), 2);
                // Removing the row locally first hides it at once instead of waiting for the
                // reload, and switches to the empty panel when it was the last one.
                mCollQuesBeen.remove(position);
                mAdapter.notifyDataSetChanged();
                showEmpty(mCollQuesBeen.isEmpty());
            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The 500 ms delay only postpones the request; page is reset inside the runnable,
                // so the request and the page it captures agree.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData();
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
                        // Raised before the request; if the page fails, the callbacks of
                        // initData() lower it again, so the next load-more asks for the same page.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }

    private void showTypeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("筛选")
                .setSingleChoiceItems(TYPE_NAMES, mTypeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Picking the entry that is already selected still reloads from page 1.
                        mTypeIndex = which;
                        // Index 0 restores the plain label; any other index shows the chosen
                        // category, e.g. 3 shows 人物知识.
                        mActionbarCollectScreen.setText(which == 0 ? "筛选" : TYPE_NAMES[which]);
                        page = 1;
                        initData();
                    }
                })
                .show();
    }

    private void initData() {
        Call<GetCollectAnswerListModel> call;
        // Index 0 uses the two-argument request; otherwise the category code goes first and null
        // is passed as the second argument.
        if (TYPE_CODES[mTypeIndex] == null) {
            call = mHttpApi.getCollectQues(page, size);
        } else {
            call = mHttpApi.getCollectQues(TYPE_CODES[mTypeIndex], null, page, size);
        }
        // Captured because page may change (another load-more, a refresh) before the answer
        // arrives; the callbacks compare the two values.
        final int requestedPage = page;
        call.enqueue(new Callback<GetCollectAnswerListModel>() {
            @Override
            public void onResponse(Call<GetCollectAnswerListModel> call, Response<GetCollectAnswerListModel> response) {
                // Once the activity is finishing, the answer is dropped without touching any view.
                if (isFinishing()) {
                    return;
                }
                mPtrClassicFrameLayout.refreshComplete();
                if (!response.isSuccessful() || response.body() == null) {
                    // Rolls back only a load-more that is still the latest request: asked for page
                    // 3, failed, page still 3, so page becomes 2 and the next load-more asks for 3
                    // again. A failed first page keeps the current list and page.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                    }
                    return;
                }
                List<GetCollectAnswerListModel.CollQuesBean> collQues = response.body().getCollQues();
                // Page 1 replaces the list; later pages append to it.
                if (requestedPage == 1) {
                    mCollQuesBeen.clear();
                }
                if (collQues != null) {
                    mCollQuesBeen.addAll(collQues);
                }
                mAdapter.notifyDataSetChanged();
                showEmpty(mCollQuesBeen.isEmpty());
                // A short page is the last one.
                if (collQues == null || collQues.size() < size) {
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                } else {
                    // A full page turns load-more back on, after a previous short page or filter
                    // turned it off, and closes the footer's loading state.
                    mPtrClassicFrameLayout.setLoadMoreEnable(true);
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }

            @Override
            public void onFailure(Call<GetCollectAnswerListModel> call, Throwable t) {
                // Same rollback as for an unsuccessful response; it runs before the finishing
                // check, while refreshComplete runs only after it.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
                if (!isFinishing()) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }

    private void showEmpty(boolean empty) {
        // The empty panel takes the place of the whole pull-to-refresh container, and its two
        // texts are set each time it is shown.
        if (empty) {
            mRlBg.setVisibility(View.VISIBLE);
            mPtrClassicFrameLayout.setVisibility(View.GONE);
            mWushujuTv.setText("暂无收藏");
            mNoPositionTv.setText("答题时收藏的题目会出现在这里~");
        } else {
            mRlBg.setVisibility(View.GONE);
            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        }
    }
}
