/*
 * Lists internship offers in a paged AutoListView, fetching each page through Retrofit and handing
 * the results to mHandler, which updates mOfferListBeen, the list given to the adapter.
 * Pull-to-refresh asks for page one and replaces the list; loading more asks for the next page and
 * appends to it. The refresh code (0 replace, 1 append) travels from the listeners through
 * initData and msg.what into the handler. initAdapter runs before the first fetch so the handler
 * always has an adapter to notify.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetRecommendPositionAdapter;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.ui.activity.employ.PositionDetailActivity;
import selvador.zhijienet.ui.view.AutoListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllInternPositionFragment extends Fragment {

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * The same list object is handed to the adapter; the handler only clears and adds to it, never
     * reassigns it, so the adapter keeps seeing current rows.
     */
    private List<GetRecommendPositionModel.OfferListBean> mOfferListBeen = new ArrayList<>();
    /**
     * Sent both as the request's type and as the "type" extra for the detail screen; the shown
     * code keeps it at 0.
     */
    private int type = 0;
    private GetRecommendPositionAdapter mPositionAdapter;
    @BindView(R.id.pullto_lv_intern)
    AutoListView mPulltoLvIntern;

    @Override
    public View onCreateView(LayoutInflater iflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = iflater.inflate(R.layout.all_intern_position_frag, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initData(0);
        initView();
    }

    private void initAdapter() {
        mPositionAdapter = new GetRecommendPositionAdapter(mOfferListBeen);
        mPulltoLvIntern.setAdapter(mPositionAdapter);
    }

    private void initView() {
        mPulltoLvIntern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext() , PositionDetailActivity.class);
                // The detail screen receives the same type used to fetch the list, plus the chosen
                // offer's uuid.
                intent.putExtra("type" , type);
                // position is offset by one for the list header
                intent.putExtra("position_uuid", mOfferListBeen.get(position-1).getUuid());
                startActivity(intent);
            }
        });
        // Load-more passes 1 (append) and refresh passes 0 (replace), matching the handler's
        // msg.what cases.
        mPulltoLvIntern.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad() {
                initData(1);
            }
        });
        mPulltoLvIntern.setOnRefreshListener(new AutoListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(0);
            }
        });
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // msg.obj is always the non-null list built by updateData.
            List<GetRecommendPositionModel.OfferListBean> offerListBeanList = (List<GetRecommendPositionModel.OfferListBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    mPulltoLvIntern.onRefreshComplete();
                    mOfferListBeen.clear();
                    mOfferListBeen.addAll(offerListBeanList);
                    break;
                case 1:
                    mPulltoLvIntern.onLoadComplete();
                    mOfferListBeen.addAll(offerListBeanList);
                    break;
            }

            // setResultSize gets the size of this fetched batch only, not the total number of rows
            // shown.
            mPulltoLvIntern.setResultSize(offerListBeanList.size());
            mPositionAdapter.notifyDataSetChanged();
        }
    };

    private void initData(final int refresh) {
        // A refresh asks for page 1, a load for the page after the rows already shown.
        int page = refresh == 0 ? 1 : mOfferListBeen.size() / AutoListView.PAGE_SIZE + 1;
        // For example, with 20 rows already shown and a PAGE_SIZE of 10, a load asks for page 20 /
        // 10 + 1 = 3.
        mHttpApi.getOfferPostListSize(type, page, AutoListView.PAGE_SIZE)
                .enqueue(new Callback<GetRecommendPositionModel>() {
                    @Override
                    public void onResponse(Call<GetRecommendPositionModel> call, Response<GetRecommendPositionModel> response) {
                        System.out.println("body-------------->" + String.valueOf(response.body()));
                        // Only a successful response sends a message to the handler; other
                        // responses send nothing.
                        if (response.isSuccessful()) {
                            GetRecommendPositionModel body = response.body();
                            Message msg = mHandler.obtainMessage();
                            // msg.what carries the refresh code so the handler knows whether to
                            // replace or append.
                            msg.what = refresh;
                            msg.obj = updateData(body, refresh);
                            mHandler.sendMessage(msg);
                        }
                    }
                    @Override
                    public void onFailure(Call<GetRecommendPositionModel> call, Throwable t) {
                        // On failure the matching refresh or load indicator is ended and the list
                        // is left as it was.
                        if (refresh == 0) {
                            mPulltoLvIntern.onRefreshComplete();
                        } else if (refresh == 1) {
                            mPulltoLvIntern.onLoadComplete();
                        }
                    }
                });
    }


    @NonNull
    private List<GetRecommendPositionModel.OfferListBean> updateData(GetRecommendPositionModel body, int refresh) {
        List<GetRecommendPositionModel.OfferListBean> offerListBeen = new ArrayList<>();
        if (body.getOfferList() != null) {
            offerListBeen.addAll(body.getOfferList());
        }
        return offerListBeen;
    }
}
