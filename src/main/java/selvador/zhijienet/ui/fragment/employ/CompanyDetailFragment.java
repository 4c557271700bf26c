/*
 * Shows one company's summary, address and a pageable list of evaluations, for the company whose
 * uuid is read from shared preferences under "company_uuid". After the views are bound, init
 * builds the adapter over mEvallistBeen, requests the detail, fetches an evaluation dictionary
 * into preferences and then attaches the refresh and load listeners. Each detail response goes
 * through updateDetail, which fills the text views and posts the evaluations to mHandler. The
 * handler changes mEvallistBeen: what 0 replaces it and 1 appends to it. The handler then notifies
 * the adapter.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetCompanyDetailJudgeAdapter;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.GetCompanyDetailModel;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 企业详情页
 */

public class CompanyDetailFragment extends Fragment {
    /**
     * These view fields are assigned by CompanyDetailFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and they are null before that.
     */
    AutoForEmployListView mPtLvJudge;
    TextView mCompanyDescribeTv;
    TextView mPositionLocation;
    TextView mCompanyLocationTv;
    TextView mCompanyAddressTv;
    TextView mJudgeNumberTv;
    TextView mCompanyAllDescribeTv;
    TextView mTvSpread;
    private View mView;
    private String mCompany_uuid;
    private GetCompanyDetailJudgeAdapter mJudgeAdapter;
    private DataModel mDataModel = new DataModel();
    /**
     * This is the adapter's own backing list, so it is only changed inside mHandler, and the
     * adapter is notified right after each change.
     */
    private List<GetCompanyDetailModel.EvallistBean> mEvallistBeen = new ArrayList<>();
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private int number = 3;
    /**
     * Both fields are rebuilt by initDit. Each dictionary entry gets its own one-entry map, which
     * is added to mJudgeList.
     */
    private HashMap<String, String> mJudgeCodeMap;
    private List<Map<String, String>> mJudgeList;
    /**
     * new Handler() binds to the looper of the thread that creates the fragment, so list and
     * adapter changes run there, one message at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj is never null here because updateDetail turns a null evaluation list into an
            // empty one before posting.
            List<GetCompanyDetailModel.EvallistBean> evallistBeen = (List<GetCompanyDetailModel.EvallistBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    mPtLvJudge.onRefreshComplete();
                    mEvallistBeen.clear();
                    mEvallistBeen.addAll(evallistBeen);
                    break;
                case 1:
                    mPtLvJudge.onLoadComplete();
                    mEvallistBeen.addAll(evallistBeen);
                    break;
                default:
                    break;
            }
            // The value passed is the size of this batch, not of the whole list. For example, a
            // load that returns 2 items after 3 are already shown passes 2.
            mPtLvJudge.setResultSize(evallistBeen.size());
            mJudgeAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no container layout params are applied to the root
        // view.
        mView = View.inflate(getContext(), R.layout.company_home_detail_frag, null);
        // Binding must come before init, because every init step touches the bound views.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    /**
     * initAdapter runs first so mJudgeAdapter exists before any response reaches the handler.
     * initGetData runs before initView so mCompany_uuid is set before the listeners can send it.
     */
    private void init() {
        initAdapter();
        initGetData();
        initDit();
        initView();
    }


    private void initView() {
        mPtLvJudge.setOnRefreshListener(new AutoForEmployListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh sends refresh 0, so the handler replaces the list.
                initData(mCompany_uuid, 0);
            }
        });

        mPtLvJudge.setOnLoadListener(new AutoForEmployListView.OnLoadListener() {

            @Override
            public void onLoad() {
                // Load-more sends refresh 1, so the handler appends to the list.
                initData(mCompany_uuid, 1);
            }
        });
    }


    private void initAdapter() {
        mJudgeAdapter = new GetCompanyDetailJudgeAdapter(mEvallistBeen);
        mPtLvJudge.setAdapter(mJudgeAdapter);
    }

    /**
     * refresh goes through unchanged as the handler's what: 0 replaces and 1 appends. Every call
     * sends the same number (3). On failure only the refresh or load state is completed; on an
     * unsuccessful response nothing changes on screen.
     */
    private void initData(String company_uuid, final int refresh) {
        mHttpApi.getCpyDetail(company_uuid, number).enqueue(new Callback<GetCompanyDetailModel>() {
            @Override
            public void onResponse(Call<GetCompanyDetailModel> call, Response<GetCompanyDetailModel> response) {
                if (response.isSuccessful()) {
                    GetCompanyDetailModel body = response.body();
                    // Both parts of the body are passed on together, so the header text and the
                    // list update from the same response.
                    List<GetCompanyDetailModel.EvallistBean> evallist = body.getEvallist();
                    GetCompanyDetailModel.CpyDetailBean cpyDetail = body.getCpyDetail();
                    updateDetail(evallist, cpyDetail, refresh);

                }
            }

            @Override
            public void onFailure(Call<GetCompanyDetailModel> call, Throwable t) {
                if (refresh == 0) {
                    mPtLvJudge.onRefreshComplete();
                } else {
                    mPtLvJudge.onLoadComplete();
                }
            }
        });

    }


    /**
     * The count shows the size of the evaluations just received.
     */
    private void updateDetail(List<GetCompanyDetailModel.EvallistBean> evallist, GetCompanyDetailModel.CpyDetailBean cpyDetail, final int refresh) {
        mCompanyDescribeTv.setText(cpyDetail.getSummary());
        mCompanyAddressTv.setText(cpyDetail.getAddress());
        if (evallist == null) {
            evallist = new ArrayList<>();
        }
        // Concatenating with "" turns the count into text; an empty or null list shows "0".
        mJudgeNumberTv.setText("" + evallist.size());
        // A null list is posted as an empty one, so the list's refresh or load state is always
        // completed.
        Message msg = new Message();
        msg.what = refresh;
        msg.obj = evallist;
        mHandler.sendMessage(msg);
    }


    private void initDit() {
        // Request failures are ignored, which leaves any previously saved dictionary in place.
        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=ZWPJ", new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                // A fresh list is built on each success, so earlier entries are dropped rather
                // than merged.
                mJudgeList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        mDataModel = new DataModel();
                        mDataModel.setName(name);
                        mDataModel.setCode(code);
                        // A new map is made on every pass. Two entries with codes c1 and c2 give
                        // [{c1=name1},{c2=name2}], not a single map.
                        mJudgeCodeMap = new HashMap<>();
                        mJudgeCodeMap.put(code, name);
                        mJudgeList.add(mJudgeCodeMap);
                    }
                    // Saving happens only after the whole array parses. A JSONException partway
                    // through skips the save entirely.
                    SPUtil.saveInfo(getContext(), "position_judge", mJudgeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initGetData() {
        mCompany_uuid = SPUtil.getString(getContext(), "company_uuid");
        // With an empty uuid no first request is sent, but the refresh and load listeners still
        // call initData with that value.
        if (!TextUtils.isEmpty(mCompany_uuid)) {
            initData(mCompany_uuid, 0);
        }

    }


}
