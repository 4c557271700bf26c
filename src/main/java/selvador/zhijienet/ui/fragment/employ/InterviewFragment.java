/*
 * Lists interview schedule entries in a pull-to-refresh list, and a tap on an entry opens a
 * delivery record screen. Each request calls QueryInterviewSchList with 2. On success, the
 * callback copies the entries into a new list and posts it in a Message whose what field is the
 * refresh (0) or load (1) mode. The Handler then swaps the entries into mInterviewBean, ends the
 * matching list state, passes a result size and notifies the adapter. The first request is sent in
 * onCreateView before the adapter exists; the list data is only changed inside the Handler.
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

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.QueryInterviewSchAdapter;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.ui.activity.employ.deliverrecord.DeliverRecordActivity;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterviewFragment extends Fragment {
    AutoForEmployListView mPullToLvInterview;
    private HttpApi mHttpApi;
    private View mView;
    /**
     * Backs the adapter. It is filled and cleared in place and never reassigned, so the adapter
     * always sees the current entries.
     */
    private List<QueryInterviewSchModel.RemStaListBean> mInterviewBean;
    private QueryInterviewSchAdapter mAdapter;
    /**
     * msg.what is 0 for a refresh and 1 for a load; both replace the list. msg.obj is never null
     * because updateData always returns a list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<QueryInterviewSchModel.RemStaListBean> remStaListBeen = (List<QueryInterviewSchModel.RemStaListBean>) msg.obj;
            switch (msg.what) {
                case 0:
                    mPullToLvInterview.onRefreshComplete();
                    mInterviewBean.clear();
                    mInterviewBean.addAll(remStaListBeen);
                    break;
                case 1:
                    mPullToLvInterview.onLoadComplete();  // 加载完成
                    // The request has no page, so a load gets the whole list again and replaces it.
                    mInterviewBean.clear();
                    mInterviewBean.addAll(remStaListBeen);
                    break;
            }
            // Passes on the size of this batch; after a load the whole list is in, so nothing is
            // left to load.
            mPullToLvInterview.setResultSize(msg.what == 1 ? 0 : remStaListBeen.size());
            mAdapter.notifyDataSetChanged();
        }
    };

    public InterviewFragment() {
        mInterviewBean = new ArrayList<>();
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.employ_interview_frag, null);
        ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    private void init() {
        // The request is sent before initAdapter, but its result only reaches the list through a
        // posted message, which runs after this synchronous setup finishes.
        initData(0);
        initAdapter();
        initView();
    }

    private void initAdapter() {
        mAdapter = new QueryInterviewSchAdapter(mInterviewBean);
        mPullToLvInterview.setAdapter(mAdapter);
    }

    /**
     * @param refresh  0 为下拉刷新，1 为加载更多
     */
    private void initData(final int refresh) {
        // Refresh and load send the same request; only the mode carried in Message.what differs.
        mHttpApi.QueryInterviewSchList(2).enqueue(new Callback<QueryInterviewSchModel>() {
            @Override
            public void onResponse(Call<QueryInterviewSchModel> call, Response<QueryInterviewSchModel> response) {
                if (response.isSuccessful()) {
                    QueryInterviewSchModel body = response.body();
                    Message message = mHandler.obtainMessage();
                    message.what = refresh;
                    // updateData copies the body's entries, so the Handler works on its own list
                    // rather than the response object.
                    message.obj = updateData(body);
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call<QueryInterviewSchModel> call, Throwable t) {
                // A failure only ends whichever indicator the mode started; the shown list is left
                // unchanged.
                if (refresh == 0) {
                    mPullToLvInterview.onRefreshComplete();
                } else {
                    mPullToLvInterview.onLoadComplete();
                }
            }
        });
    }

    /**
     * A null list in the body yields an empty list, which clears the displayed entries once the
     * Handler runs.
     */
    private List<QueryInterviewSchModel.RemStaListBean> updateData(QueryInterviewSchModel body) {
        List<QueryInterviewSchModel.RemStaListBean> remStaListBeen = new ArrayList<QueryInterviewSchModel.RemStaListBean>();
        if (body.getRemStaList() != null) {
            remStaListBeen.addAll(body.getRemStaList());
        }
        return remStaListBeen;
    }

    private void initView() {
        // 点击每个item的监听
        mPullToLvInterview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent toDeliver = new Intent(getContext(), DeliverRecordActivity.class);
                // Positions are offset by one: position 1 opens entry 0 of mInterviewBean.
                toDeliver.putExtra("judge_status", mInterviewBean.get(position - 1).getEvalStatus());
                toDeliver.putExtra("apply_status", mInterviewBean.get(position - 1).getApplyStatus());
                toDeliver.putExtra("uuid", mInterviewBean.get(position - 1).getUuid());
                startActivity(toDeliver);
            }
        });

        // 设置监听的刷新
        mPullToLvInterview.setOnRefreshListener(new AutoForEmployListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(0);
            }
        });
        // 设置监听的加载更多
        mPullToLvInterview.setOnLoadListener(new AutoForEmployListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more reuses initData with mode 1; in handleMessage this reports a result
                // size of 0.
                initData(1);
            }
        });
    }
}
