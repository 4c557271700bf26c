/*
 * Lists a company's open positions, with a grid of position types above them, for the company uuid
 * stored in preferences. init builds both adapters, reads the uuid and requests the position list
 * and the type list, then attaches click handlers. Every list response passes through updateData
 * to mHandler, where what 0 replaces mPostListBeen and 1 appends to it. Tapping a type sends a new
 * query and replaces the list. Tapping a position opens one of two detail screens, chosen by the
 * position's type.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.HotCityAdapter;
import selvador.zhijienet.adapter.QueryCompanyRecruitAdapter;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;
import selvador.zhijienet.model.QueryRecruitPositionTypeModel;
import selvador.zhijienet.ui.activity.employ.PositionDetailActivity;
import selvador.zhijienet.ui.activity.employ.PositionDetailFulltimeActivity;
import selvador.zhijienet.ui.view.AutoListView;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 在招岗位fragment
 */

public class CompanyRecruitingPost extends Fragment {
    /**
     * Both views are assigned by CompanyRecruitingPost_ViewBinding during ButterKnife.bind in
     * onCreateView.
     */
    AutoListView mLvPosition;
    MyGridView mTagGridview;
    private View mView;
    private QueryCompanyRecruitAdapter mAdapter;
    /**
     * This is the backing list of mAdapter, and it is changed only in mHandler.
     */
    private List<QuereyCompanyRecruitModel.PostListBean> mPostListBeen = new ArrayList<>();
    private String mCompany_uuid;
    /**
     * This list accumulates across every type response and is never cleared.
     */
    private List<QueryRecruitPositionTypeModel.PostListBean> mListBeen = new ArrayList<>();
    private List<Map<String, String>> mSalaryList;
    private ArrayList<Map<String, String>> mEduList;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private HashMap<String, String> mSalaryMap;
    private HashMap<String, String> mEduMap;
    private DataModel mDataModel = new DataModel();
    private GridView mTag_gridview;
    /**
     * mGridNames and mgridCode are filled in the same loop, so index i of each comes from the same
     * type entry. mGridNames is also the list that the grid adapter displays.
     */
    private List<String> mGridNames = new ArrayList<>();
    private List<String> mgridCode = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.company_recruiting_post, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init relies on the views bound in onCreateView, which runs before this callback.
        init();
    }

    private void init() {
        initAdapter();
        initDic();
        // initGetData must run before initPositionType, because that request sends mCompany_uuid.
        initGetData();
        initPositionType();
        initView();
    }

    private void initPositionType() {
        // A failure is ignored, so the type grid simply stays empty.
        mHttpApi.getPostTypeByUUID(mCompany_uuid).enqueue(new Callback<QueryRecruitPositionTypeModel>() {
            @Override
            public void onResponse(Call<QueryRecruitPositionTypeModel> call, Response<QueryRecruitPositionTypeModel> response) {
                if (response.isSuccessful()) {
                    QueryRecruitPositionTypeModel body = response.body();
                    updateType(body);
                }
            }

            @Override
            public void onFailure(Call<QueryRecruitPositionTypeModel> call, Throwable t) {

            }
        });
    }

    /**
     * Appends every time it is called, so mGridNames and mgridCode stay index-aligned and a repeat
     * call would add duplicates. The grid adapter is notified after the names are added.
     */
    private void updateType(QueryRecruitPositionTypeModel body) {
        if (body.getPostList() != null) {
            mListBeen.addAll(body.getPostList());
            // The loop walks all of mListBeen, not just the new entries. A first response with 2
            // types gives 2 names; a second response with 1 type makes mListBeen 3 long and adds 3
            // more names, for 5.
            for (QueryRecruitPositionTypeModel.PostListBean postListBean : mListBeen) {
                String name = postListBean.getName();
                mGridNames.add(name);
                mgridCode.add(postListBean.getCode());
            }
            LogUtil.d("hot = ", "" + mGridNames.size());
            ((HotCityAdapter) mTagGridview.getAdapter()).notifyDataSetChanged();

        }

    }

    private void initAdapter() {
        mAdapter = new QueryCompanyRecruitAdapter(mPostListBeen);
        mLvPosition.setAdapter(mAdapter);
        // The adapter holds mGridNames itself, so names added later in updateType land in the list
        // it shows.
        HotCityAdapter hotCityAdapter = new HotCityAdapter(getContext(), R.layout.recruit_position_headview_item, mGridNames);
        mTagGridview.setAdapter(hotCityAdapter);
    }

    private void initDic() {
    }

    private void initGetData() {
        mCompany_uuid = SPUtil.getString(getContext(), "company_uuid");
        // refresh 0 makes the first result replace the list. Unlike the type request, no empty
        // check on the uuid is made here.
        initData(mCompany_uuid, 0);
    }

    /**
     * code is never reassigned in this class, so initData always sends this same value. Filtering
     * by type goes through the grid click path instead.
     */
    private String code = "";

    private void initData(String company_uuid, final int refresh) {
        mHttpApi.getPostListByUUID(company_uuid, code).enqueue(new Callback<QuereyCompanyRecruitModel>() {
            @Override
            public void onResponse(Call<QuereyCompanyRecruitModel> call, Response<QuereyCompanyRecruitModel> response) {
                if (response.isSuccessful()) {
                    QuereyCompanyRecruitModel body = response.body();
                    updateData(body, refresh);

                }
            }

            @Override
            public void onFailure(Call<QuereyCompanyRecruitModel> call, Throwable t) {
                // A failure only ends the pending refresh or load state; the list itself is left
                // unchanged.
                if (refresh == 0) {
                    mLvPosition.onRefreshComplete();
                } else {
                    mLvPosition.onLoadComplete();
                }
            }
        });
    }

    private void updateData(QuereyCompanyRecruitModel body, final int refresh) {
        // Copying into a new list turns a null postList into an empty one, so the handler always
        // receives a list and still completes the refresh or load state.
        List<QuereyCompanyRecruitModel.PostListBean> postListBeen = new ArrayList<>();
        if (body.getPostList() != null) {
            postListBeen.addAll(body.getPostList());

        }
        // obtainMessage takes a pooled message already targeted at mHandler. The list change
        // happens later, when the handler processes the queued message.
        Message message = mHandler.obtainMessage();
        message.what = refresh;
        message.obj = postListBeen;
        mHandler.sendMessage(message);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For what 0 the list is replaced, and for 1 it is appended to. Any other value
            // updates neither, but the size and the adapter are still refreshed.
            List<QuereyCompanyRecruitModel.PostListBean> postListBeen = (List<QuereyCompanyRecruitModel.PostListBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    mLvPosition.onRefreshComplete();
                    mPostListBeen.clear();
                    mPostListBeen.addAll(postListBeen);
                    break;
                case 1:
                    mLvPosition.onLoadComplete();
                    mPostListBeen.addAll(postListBeen);
                    break;
                default:
                    break;
            }
            // Like the detail fragment, this passes the size of the batch just received, not of
            // the whole list.
            mLvPosition.setResultSize(postListBeen.size());
            mAdapter.notifyDataSetChanged();
        }
    };


    private View initHeadView() {
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.recruit_position_headview, null);
        mTag_gridview = (GridView) head_view.findViewById(R.id.tag_gridview);
        mTag_gridview.setSelector(R.color.transparent);
        final String[] positionTag = getResources().getStringArray(R.array.position_tag);
        List<String> tagNames = new ArrayList<String>();
        for (int i = 0; i < mGridNames.size(); i++) {
            tagNames.add(mGridNames.get(i));
        }
        LogUtil.d("hot = ", "" + mGridNames.size());

        return head_view;

    }


    private void initView() {
        //在招岗位列表点击
        mLvPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 assumes one row in front of the data rows, so tapping position 1
                // opens mPostListBeen.get(0).
                String uuid = mPostListBeen.get(position - 1).getUuid();
                String type = mPostListBeen.get(position - 1).getType();
                // parseInt throws NumberFormatException when the type is not a decimal integer,
                // which ends this click before any screen opens.
                int t = Integer.parseInt(type);
                LogUtil.d("uuid", uuid + t);
                // Type "1" opens PositionDetailFulltimeActivity with keys fulltime_position_uuid
                // and type in a Bundle. Any other type opens PositionDetailActivity with the keys
                // position_uuid and type.
                if ("1".equals(type)) {
                    Intent intent = new Intent(getContext(), PositionDetailFulltimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fulltime_position_uuid", uuid);
                    bundle.putInt("type", t);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PositionDetailActivity.class);
                    intent.putExtra("position_uuid", uuid);
                    intent.putExtra("type", t);
                    startActivity(intent);
                }
            }
        });
        mTagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's name, not its code from mgridCode, is sent as the query's
                // second argument.
                String name = mGridNames.get(position);

                LogUtil.d("name", "" + name);
                mHttpApi.getPostListByUUID(mCompany_uuid, name).enqueue(new Callback<QuereyCompanyRecruitModel>() {
                    @Override
                    public void onResponse(Call<QuereyCompanyRecruitModel> call, Response<QuereyCompanyRecruitModel> response) {
                        if (response.isSuccessful()) {
                            QuereyCompanyRecruitModel body = response.body();
                            // refresh 0 makes the filtered result replace the list. On failure
                            // nothing changes.
                            updateData(body, 0);

                        }
                    }

                    @Override
                    public void onFailure(Call<QuereyCompanyRecruitModel> call, Throwable t) {

                    }
                });


            }
        });
    }


}
