/*
 * Shows a paged, pull-to-refresh list of popular companies and opens a company's detail screen
 * when one is tapped. onCreate starts two asynchronous dictionary downloads that store
 * code-to-name lists in shared preferences. It then attaches the adapter and back arrow, requests
 * the first page, and installs the refresh, load-more and item-click listeners. Each Retrofit
 * response becomes a list, and the shared page counter advances when the server sent one. The list
 * goes to mHandler, whose what value (0 refresh, 1 load more) decides whether it replaces or
 * extends mCpyListBeen, the list the adapter reads.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetAllCompanyAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.ui.view.AutoListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HotCompanyActivity extends BaseActivity {

    @BindView(R.id.hot_company_arrow)
    ImageView mHotCompanyArrow;
    @BindView(R.id.hot_company_title)
    TextView mHotCompanyTitle;
    @BindView(R.id.hot_companysearch)
    ImageView mHotCompanysearch;
    @BindView(R.id.lv_hot_company)
    AutoListView mLvHotCompany;
    @BindView(R.id.activity_hot_company)
    LinearLayout mActivityHotCompany;
    @BindView(R.id.ll_nanjing)
    LinearLayout mLlNanjing;
    @BindView(R.id.ll_company_screen)
    LinearLayout mLlCompanyScreen;
    private View mView;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private DataModel mDataModel = new DataModel();
    /**
     * Passed to the adapter in initTitle and changed only inside mHandler, which then calls
     * notifyDataSetChanged.
     */
    private List<GetHotCompanyModel.PopularCpyListBean> mCpyListBeen = new ArrayList<>();
    private ToastUtil mToastUtil;
    Context mContext;
    HotCompanyActivity activity;
    private GetAllCompanyAdapter mCompanyAdapter;
    /**
     * Next page to request, starting at 1. updateCompanyData increments it after each response
     * that carries a list, and pull-to-refresh resets it to 1. Example: after the initial load
     * page is 2, so the first load-more asks for page 2 with size 10.
     */
    private int page = 1;
    private int size = 10;
    private HashMap<String, String> mTradeMap;
    private HashMap<String, String> mPeopleNumberMap;
    /**
     * Created during construction with the no-argument constructor, so it is tied to the thread
     * that builds the activity. msg.what carries the flag given to initData, and msg.obj carries
     * the non-null list from updateCompanyData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<GetHotCompanyModel.PopularCpyListBean> popularCpyListBeen = (List<GetHotCompanyModel.PopularCpyListBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    // An empty refresh result resets paging to page 1; the
                    // current contents are still cleared below.
                    if (popularCpyListBeen.size() == 0) {
                        page = 1;
                    }
                    mLvHotCompany.onRefreshComplete();
                    mCpyListBeen.clear();
                    mCpyListBeen.addAll(popularCpyListBeen);
                    break;
                case 1:
                    mLvHotCompany.onLoadComplete();
                    mCpyListBeen.addAll(popularCpyListBeen);
                    break;
            }
            // The count is that of the newly received page, not of the whole list: appending 4
            // items to 10 passes 4.
            mLvHotCompany.setResultSize(popularCpyListBeen.size());
            mCompanyAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        this.setContentView(R.layout.activity_hot_company);
        ButterKnife.bind(this);
        mContext = this;
        activity = this;
        mToastUtil = new ToastUtil();
        //初始化字典数据
        initDic();
        // Creates mCompanyAdapter before any response can reach mHandler, which dereferences it.
        initTitle();
        // The first load uses what 0, so the first page replaces the empty list.
        initData(0);
        initUI();
    }

    /**
     * Starts two independent requests and does not wait for them; their results are only persisted
     * through SPUtil.saveInfo and are not read back in this class.
     */
    private void initDic() {
        //获取所属行业
        OKhttpManager.getAsync("http://appclient.jobportal.example/sysCode/getDataDict?code=SSHY", new OKhttpManager.DataCallBack() {
            // Collects one single-entry map per dictionary item, mapping code to name; items with
            // code A/name X and code B/name Y yield [{A=X}, {B=Y}].
            public List<Map<String, String>> mTradeList = new ArrayList<>();

            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        mDataModel.setName(name);
                        mDataModel.setCode(code);
                        // A fresh map is made for each item, so mTradeMap ends up holding only the
                        // last pair.
                        mTradeMap = new HashMap<String, String>();
                        mTradeMap.put(code, name);
                        mTradeList.add(mTradeMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so a JSON parse error still saves the items collected
                // before it.
                SPUtil.saveInfo(mContext, "trade", mTradeList);
            }
        });

        //获取企业人数
        OKhttpManager.getAsync("http://appclient.jobportal.example/sysCode/getDataDict?code=QYGM", new OKhttpManager.DataCallBack() {
            public List<Map<String, String>> mPeopleNumberList = new ArrayList<>();

            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        mDataModel.setName(name);
                        mDataModel.setCode(code);
                        mPeopleNumberMap = new HashMap<String, String>();
                        mPeopleNumberMap.put(code, name);
                        mPeopleNumberList.add(mPeopleNumberMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Saved under "people_number", with the same partial-save behaviour on parse
                // errors as the trade list.
                SPUtil.saveInfo(mContext, "people_number", mPeopleNumberList);
            }
        });
    }

    /**
     * refresh becomes the message's what: 0 replaces the list and 1 appends to it.
     */
    private void initData(final int refresh) {
        mHttpApi.getPopularCpyList(page, size).enqueue(new retrofit2.Callback<GetHotCompanyModel>() {
            @Override
            public void onResponse(retrofit2.Call<GetHotCompanyModel> call, Response<GetHotCompanyModel> response) {
                if (response.isSuccessful()) {
                    GetHotCompanyModel body = response.body();
                    Message message = mHandler.obtainMessage();
                    message.what = refresh;
                    // updateCompanyData advances page here, on the callback, before the handler
                    // runs.
                    message.obj = updateCompanyData(body);
                    mHandler.sendMessage(message);
                } else {
                    // Unsuccessful responses only show a toast and send no message to mHandler.
                    mToastUtil.ToastFalse(activity, "返回结果错误");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GetHotCompanyModel> call, Throwable t) {
                mToastUtil.ToastFalse(activity, t.getMessage() != null ? t.getMessage() : t.toString());

            }
        });
    }

    /**
     * A null server list yields an empty list and leaves page unchanged, which the handler then
     * treats as an empty page.
     */
    private List<GetHotCompanyModel.PopularCpyListBean> updateCompanyData(GetHotCompanyModel body) {
        List<GetHotCompanyModel.PopularCpyListBean> popularCpyListBeen = new ArrayList<>();
        if (body.getPopularCpyList() != null) {
            popularCpyListBeen.addAll(body.getPopularCpyList());
            page++;
        }
        return popularCpyListBeen;
    }


    private void initUI() {
        mLvHotCompany.setOnRefreshListener(new AutoListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page first makes the response the first page, which replaces the list.
                page = 1;
                initData(0);
            }
        });
        mLvHotCompany.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Keeps the current page, which already points past the last page loaded.
                initData(1);
            }
        });
        mLvHotCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions are one ahead of mCpyListBeen indices, so position 1 maps to the
                // first company.
                String uuid = mCpyListBeen.get(i-1).getUuid();
                Intent intent = new Intent(activity, CompanyHomeActivity.class);
                intent.putExtra("company_uuid", uuid);
                startActivity(intent);
            }
        });

    }
    /**
     * Besides setting the title text, it builds the adapter over mCpyListBeen; the back arrow
     * finishes the activity.
     */
    private void initTitle() {
        mCompanyAdapter = new GetAllCompanyAdapter(mCpyListBeen);
        mLvHotCompany.setAdapter(mCompanyAdapter);
        mHotCompanyArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHotCompanyTitle.setText("热门公司");
    }

}
