/*
 * Shows a paged list of recommended positions with pull-to-refresh and load-more, and fetches two
 * code/name dictionaries into shared preferences. onViewCreated starts the salary and education
 * requests, sets up the refresh layout and list, attaches the adapter, registers load-more and
 * then requests the first page. Each list response goes through updataRecommendData, which
 * advances page and either appends the new batch or replaces mPositionModelList. The isLoadMore
 * flag, set by the refresh and load-more listeners, selects which path is taken.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetHotCompanyAdapter;
import selvador.zhijienet.adapter.GetRecommendPositionAdapter;
import selvador.zhijienet.adapter.HotCompanyAdapter;
import selvador.zhijienet.adapter.RecommendInternPositionAdapter;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.FullLinearLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternFragment extends BaseFrag {


    RecyclerView mRecyleListview;
    SwipeRefreshLayout mSwipRefresh;

    private View mView;
    private HttpApi mHttpApi;
    private RecommendInternPositionAdapter mInternPositionAdapter;
    private DataModel mDataModel;
    private HashMap<String, String> mEduMap;
    private List<Map<String, String>> mEduList;
    private HashMap<String, String> mSalaryMap;
    private List<Map<String, String>> mSalaryList;
    /**
     * First argument of getOfferPostListSize, sent unchanged with every list request.
     */
    private int type = 1;
    /**
     * Page size sent with each request, and also the threshold for deciding that the last page was
     * reached.
     */
    private int size = 10;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is increased after every
     * successful list response.
     */
    private int page = 1;
    /**
     * True while the latest list request came from load-more; it decides between append and
     * replace, and how a failure is reported.
     */
    private boolean isLoadMore = false;
    private List<GetHotCompanyModel.PopularCpyListBean> mCpyListBeen = new ArrayList<>();
    private GetRecommendPositionAdapter mPositionAdapter;
    /**
     * Backs the adapter. Refresh clears and refills this same list object, so the adapter keeps
     * pointing at it.
     */
    private List<GetRecommendPositionModel.OfferListBean> mPositionModelList = new ArrayList<>();

    /**
     * The lists and the API are created here, before any view exists, so the callbacks started in
     * onViewCreated can use them.
     */
    public InternFragment() {
        mEduList = new ArrayList<>();
        mSalaryList = new ArrayList<>();
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.employ_intern_frag, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initAdapter must run before initUI, which registers on mInternPositionAdapter. initView
        // must set the layout manager before data arrives.
        initSalary();
        initEducation();
        initView();
        initAdapter();
        initUI();
        initData();
    }

    private void initUI() {
        // The adapter calls this when the list is scrolled to its end. Passing mRecyleListview
        // ties the load-more footer to that view.
        mInternPositionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // Hides any refresh spinner, so the refresh and load-more indicators are not shown
                // together.
                mSwipRefresh.setRefreshing(false);
                initData();
            }
        }, mRecyleListview);
    }

    private void initAdapter() {
        mInternPositionAdapter = new RecommendInternPositionAdapter(R.layout.recommend_positon_item_holder, mPositionModelList);
        mRecyleListview.setAdapter(mInternPositionAdapter);
    }

    private void initCompany() {
        // Fetches popular companies and hands the body to updateData; a failure is shown as a
        // toast.
        mHttpApi.getPopularCpyListSzie().enqueue(new Callback<GetHotCompanyModel>() {
            @Override
            public void onResponse(Call<GetHotCompanyModel> call, Response<GetHotCompanyModel> response) {
                if (response.isSuccessful()) {
                    GetHotCompanyModel body = response.body();
                    updateData(body);
                }
            }

            @Override
            public void onFailure(Call<GetHotCompanyModel> call, Throwable t) {
                // Falls back to toString when the throwable has no message.
                Utils.showToast(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * 获取学历
     */
    private void initEducation() {
        // Uses a separate OkHttp client rather than mHttpApi. Its callbacks run on an OkHttp
        // background thread, not the main thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("http://appclient.example/sysCode/getDataDict?code=XL").build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Utils.showToast(getContext(), e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    JSONArray jsonArray;
                    try {
                        // body.string() reads the whole body once. The body must be a top-level
                        // JSON array of objects, each with name and code. A missing key throws
                        // JSONException, which is caught and printed; in that case nothing is
                        // saved.
                        jsonArray = new JSONArray(body.string());
                        mEduList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            String name = object.getString("name");
                            String code = object.getString("code");
                            // mDataModel is filled but not stored anywhere; only the single-entry
                            // code-to-name map goes into the list.
                            mDataModel = new DataModel();
                            mEduMap = new HashMap<>();
                            mDataModel.setName(name);
                            mDataModel.setCode(code);
                            mEduMap.put(code, name);
                            // mEduList is created once in the constructor and cleared before each
                            // response is parsed, so only the latest entries are saved under
                            // "edu".
                            mEduList.add(mEduMap);
                        }
                        SPUtil.saveInfo(getContext(), "edu", mEduList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only the unsuccessful branch closes the response here.
                    response.close();
                }
            }
        });
    }

    /**
     * 获取薪资
     */
    private void initSalary() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("http://appclient.example/sysCode/getDataDict?code=MQXZ").build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Utils.showToast(getContext(), e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(body.string());
                        // Each object adds one single-entry map. mSalaryList is not cleared first,
                        // so the saved list holds every entry added since the fragment was
                        // constructed.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            String name = object.getString("name");
                            String code = object.getString("code");
                            mDataModel = new DataModel();
                            mSalaryMap = new HashMap<>();
                            mDataModel.setName(name);
                            mDataModel.setCode(code);
                            mSalaryMap.put(code, name);
                            mSalaryList.add(mSalaryMap);
                        }
                        // Saved under the "salary" key, the counterpart of "edu" above.
                        SPUtil.saveInfo(getContext(), "salary", mSalaryList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mSwipRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置颜色方案
        mSwipRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        // The list is laid out by FullLinearLayoutManager; the local linearLayoutManager above is
        // not attached to any view.
        mRecyleListview.setLayoutManager(new FullLinearLayoutManager(getContext()));
        // 下拉刷新
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.d("taqgt", "刷新了");
                // Refresh resets to page 1 and clears isLoadMore, so the response replaces the
                // list. The spinner is hidden right away, before any response arrives. Load-more
                // stays disabled until a reply re-enables it.
                page = 1;
                isLoadMore = false;
                initData();
                mSwipRefresh.setRefreshing(false);
                mInternPositionAdapter.setEnableLoadMore(false);
            }
        });
    }

    /**
     * 工作列表
     */
    private void initData() {
        // Sends type, page and size; the first call sends 1, 1, 10.
        mHttpApi.getOfferPostListSize(type, page, size).enqueue(new Callback<GetRecommendPositionModel>() {
            @Override
            public void onResponse(Call<GetRecommendPositionModel> call, Response<GetRecommendPositionModel> response) {
                if (response.isSuccessful()) {
                    GetRecommendPositionModel body = response.body();
                    updataRecommendData(body);
                }
            }

            @Override
            public void onFailure(Call<GetRecommendPositionModel> call, Throwable t) {
                // A failed load-more is shown on the adapter's footer. A failed first load or
                // refresh re-enables load-more, which refresh had turned off.
                if (isLoadMore) {
                    mInternPositionAdapter.loadMoreFail();
                } else {
                    mInternPositionAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    private void updataRecommendData(GetRecommendPositionModel body) {
        // Incremented before branching, for every successful response, even one with a null list.
        // For example, page 1 returning 10 items leaves page at 2 for the next load-more.
        page++;
        if (isLoadMore) {
            if (body.getOfferList() != null) {
                // A batch shorter than size is taken as the last page. For example, 4 items with
                // size 10 are appended and loadMoreEnd stops further requests. A full batch of 10
                // calls loadMoreComplete, so the next scroll to the end asks for another page.
                if (body.getOfferList().size() < size) {
                    mInternPositionAdapter.addData(body.getOfferList());
                    mInternPositionAdapter.loadMoreEnd();
                } else {
                    if (body.getOfferList().size() >= size) {
                        mInternPositionAdapter.addData(body.getOfferList());
                        mInternPositionAdapter.loadMoreComplete();
                    }
                }
            } else {
                mInternPositionAdapter.loadMoreFail();
            }
        } else {
            // A first load or refresh clears the list and refills it in place; a null list leaves
            // it empty.
            mPositionModelList.clear();
            if (body.getOfferList() != null) {
                mPositionModelList.addAll(body.getOfferList());
            }
            mInternPositionAdapter.setEnableLoadMore(true);
        }
        // Runs after both paths so the view reflects either the appended or the replaced data.
        mInternPositionAdapter.notifyDataSetChanged();
        if (body.getOfferList() != null) {
            LogUtil.d("tag", "GetRecommendPositionModel =" + body.getOfferList().size());
        }


    }

    private void updateData(GetHotCompanyModel body) {
        // Appends the companies to mCpyListBeen on every call. The two adapters built here are
        // local and are not attached to any view; a null list changes nothing.
        if (body.getPopularCpyList() != null) {
            mCpyListBeen.addAll(body.getPopularCpyList());
            HotCompanyAdapter companyAdapter = new HotCompanyAdapter(R.layout.hot_company_item, mCpyListBeen);
            GetHotCompanyAdapter getHotCompanyAdapter = new GetHotCompanyAdapter(mCpyListBeen);
            LogUtil.d("tag", "GetHotCompanyModel =" + body.getPopularCpyList().size());
        }
    }
}
