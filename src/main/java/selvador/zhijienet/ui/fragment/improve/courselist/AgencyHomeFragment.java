/*
 * Shows an agency's details and its lecturers. onActivityCreated reads the "agency_uuid" extra
 * from the host activity's intent, builds the lecturer list adapter and requests the details for
 * that uuid. A successful reply fills the summary, district and address texts and replaces the
 * lecturer list. Clicking mLlSpread flips isSpread, swapping a short and a long summary view that
 * hold the same text, and switches the label and arrow icon.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.CourseTeacherAdapter2;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyHomeFragment extends BaseFrag implements View.OnClickListener {


    TextView mShortContentTv;
    TextView mLongContentTv;
    TextView mPositionLocation;
    TextView mCompanyAddressTv;
    TextView mTvSpread;
    ImageView mSpreadImg;
    LinearLayout mLlSpread;
    RecyclerView mRecyclerView;

    Context context;
    private View mView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.agencfy_home_frag, container, false);
        ButterKnife.bind(this, mView);
        // The adapter and the layout manager receive this application context rather than the
        // activity.
        context = getActivity().getApplicationContext();
        return mView;
    }

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private boolean isSpread = false;
    private String mUuid;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Without the extra, mUuid stays null and is still passed to getCpyDetails.
            mUuid = intent.getStringExtra("agency_uuid");
        }
        // initAdapter must run before initData, because setLecData calls
        // adapter.notifyDataSetChanged when the reply arrives.
        initAdapter();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    CourseTeacherAdapter2 adapter;
    /**
     * The list handed to the adapter; setLecData refills it in place.
     */
    private List<QueryAgencyDetailModel.LecListBean> mLecList = new ArrayList<>();

    private void initAdapter() {
        adapter = new CourseTeacherAdapter2(context, mLecList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new CourseTeacherAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // With nested scrolling off, the list moves with an enclosing scrolling parent instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The fragment itself is the listener, and mLlSpread is the only view it is registered on
        // here.
        mLlSpread.setOnClickListener(this);
    }

    private void initData() {
        mHttpApi.getCpyDetails(mUuid).enqueue(new Callback<QueryAgencyDetailModel>() {
            @Override
            public void onResponse(Call<QueryAgencyDetailModel> call, Response<QueryAgencyDetailModel> response) {
                if (response.isSuccessful()) {
                    QueryAgencyDetailModel agencyDetailModel = response.body();
                    // Each part is applied on its own: a null detail or a null lecturer list
                    // leaves that part of the screen unchanged.
                    if (agencyDetailModel.getCpyDetail() != null) {
                        setDetailData(agencyDetailModel.getCpyDetail());
                    }
                    if (agencyDetailModel.getLecList() != null) {
                        setLecData(agencyDetailModel.getLecList());
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryAgencyDetailModel> call, Throwable t) {

            }
        });
    }

    private void setLecData(List<QueryAgencyDetailModel.LecListBean> lecList) {
        // Replaces the previous entries. mLecList is the adapter's own list, so it is mutated, not
        // reassigned.
        mLecList.clear();
        mLecList.addAll(lecList);
        adapter.notifyDataSetChanged();
    }

    private void setDetailData(QueryAgencyDetailModel.CpyDetailBean cpyDetail) {
        mShortContentTv.setText(cpyDetail.getSummary());
        // Both views get the same summary; onClick decides which one is visible.
        mLongContentTv.setText(cpyDetail.getSummary());
        mPositionLocation.setText(cpyDetail.getDistrict());
        mCompanyAddressTv.setText(cpyDetail.getAddress());
    }

    @Override
    public void onClick(View v) {
        // isSpread starts false, so the first click expands: long view shown, short hidden,
        // collapse label and up-arrow set; the next click reverses each step.
        if (!isSpread) {
            isSpread = true;
            mTvSpread.setText("收起");
            mShortContentTv.setVisibility(View.GONE);
            mLongContentTv.setVisibility(View.VISIBLE);
            mSpreadImg.setImageResource(R.drawable.icon_shangjiantou);
        } else {
            isSpread = false;
            mTvSpread.setText("展开");
            mShortContentTv.setVisibility(View.VISIBLE);
            mLongContentTv.setVisibility(View.GONE);
            mSpreadImg.setImageResource(R.drawable.arrow_xiared);
        }

    }
}
