/*
 * Shows a paged list of full-time job offers in an AutoListView. Pull-to-refresh replaces the
 * list, and loading more appends the next page. Both paths call initData with a flag, 0 for
 * refresh and 1 for load. The Retrofit callback hands the fetched batch to mHandler in a Message
 * whose what is that flag, and the handler updates mListBeen, ends the matching indicator and
 * notifies the adapter. Tapping a row opens PositionDetailFulltimeActivity with the row's uuid and
 * the type.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetRecommendPositionAdapter;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.ui.activity.employ.PositionDetailFulltimeActivity;
import selvador.zhijienet.ui.view.AutoListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 全职职位
 */

public class AllWorkPositionFragment extends Fragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    /**
     * Set by the view binding in onCreateView. initUI and initView both depend on it.
     */
    AutoListView mPullToLvWork;

    /**
     * Passed to the adapter in initUI. mHandler clears or appends to this same list, so the
     * adapter sees the changes after notifyDataSetChanged.
     */
    private List<GetRecommendPositionModel.OfferListBean> mListBeen = new ArrayList<>();
    private GetRecommendPositionAdapter mAdapter;
    /**
     * Fixed at 1. It is sent as the first argument of every offer request and as the string extra
     * "type" on item clicks.
     */
    private int type = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's XML layout parameters are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.all_work_position_frag, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before initData so the adapter is set before any response reaches
        // mHandler. The first load is a refresh with flag 0.
        initUI();
        initData(0);
        initView();
    }

    private void initUI() {
        mAdapter = new GetRecommendPositionAdapter(mListBeen);
        mPullToLvWork.setAdapter(mAdapter);

        //刷新加载
        mPullToLvWork.setOnRefreshListener(this);   //接口中OnRefreshListener中onRefresh()方法刷新
        mPullToLvWork.setOnLoadListener(this);      //接口中OnLoadListener中onLoad()方法加载更多
    }

    private void initView() {
        mPullToLvWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), PositionDetailFulltimeActivity.class);
                // Reads the fragment's field, not this local, and turns it into a string, so 1
                // becomes "1".
                String type = AllWorkPositionFragment.this.type + "";
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                // Subtracts one, so list position 1 maps to mListBeen index 0. The first position
                // of the AutoListView is not treated as a data row.
                bundle.putString("fulltime_position_uuid", mListBeen.get(position - 1).getUuid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //加载数据
    private void initData(final int refresh) {
        HttpApi retrofit = RetrofitUtil.createHttpApiInstance();
        // A refresh asks for page 1, a load for the page after the rows already shown.
        int page = refresh == 0 ? 1 : mListBeen.size() / AutoListView.PAGE_SIZE + 1;
        // Example: with PAGE_SIZE 10 and 20 rows shown, a load asks for page 20 / 10 + 1 = 3. A
        // refresh always asks for page 1.
        retrofit.getOfferPostListSize(type, page, AutoListView.PAGE_SIZE).enqueue(new retrofit2.Callback<GetRecommendPositionModel>() {
            @Override
            public void onResponse(Call<GetRecommendPositionModel> call, Response<GetRecommendPositionModel> response) {
                // Only successful responses post a message. The list itself is updated in
                // mHandler, not inside this callback.
                if (response.isSuccessful()) {
                    GetRecommendPositionModel body = response.body();
                    Message message = mHandler.obtainMessage();
                    // Carries the refresh flag so handleMessage knows whether to replace or
                    // append.
                    message.what = refresh;
                    List<GetRecommendPositionModel.OfferListBean> list = updateData(body);
                    message.obj = list;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call<GetRecommendPositionModel> call, Throwable t) {
                // Ends whichever indicator the flag started. Values other than 0 and 1 end
                // neither.
                if (refresh == 0) {
                    mPullToLvWork.onRefreshComplete();
                } else if (refresh == 1) {
                    mPullToLvWork.onLoadComplete();
                }
            }
        });
    }

    //处理数据
    private List<GetRecommendPositionModel.OfferListBean> updateData(GetRecommendPositionModel body) {
        // Copies the offers into a new list, or returns an empty list when getOfferList is null,
        // so the handler can always add it and read its size.
        List<GetRecommendPositionModel.OfferListBean> offerListBeen = new ArrayList<GetRecommendPositionModel.OfferListBean>();
        if (body.getOfferList() != null) {
            offerListBeen.addAll(body.getOfferList());
        }
        return offerListBeen;
    }

    @Override
    public void onRefresh() {
        initData(0);
    }

    @Override
    public void onLoad() {
        initData(1);
    }


    /**
     * Uses the Looper of the thread that constructs the fragment. Changes to mListBeen after
     * loading happen only in handleMessage.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            // 将新的数据添加到适配器
            List<GetRecommendPositionModel.OfferListBean> offerListBeen = (List<GetRecommendPositionModel.OfferListBean>) msg.obj;
            // Flag 0 ends the refresh and replaces all rows, and flag 1 ends the load and appends.
            // Any other value changes no rows but still reports the size.
            switch (msg.what) {
                case 0:
                    mPullToLvWork.onRefreshComplete();
                    mListBeen.clear();
                    mListBeen.addAll(offerListBeen);
                    break;
                case 1:
                    mPullToLvWork.onLoadComplete();
                    mListBeen.addAll(offerListBeen);
                    break;
                default:
                    break;
            }
            // Reports the size of this batch, not the total, to the list view. For example, an
            // empty batch reports 0.
            mPullToLvWork.setResultSize(offerListBeen.size());
            mAdapter.notifyDataSetChanged();
        }

    };
}
