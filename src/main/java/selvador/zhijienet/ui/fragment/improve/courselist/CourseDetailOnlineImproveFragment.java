/*
 * Shows a course's summary, introduction and lecturer rows. onCreateView inflates the layout given
 * by getLayoutId and finds three views, and onActivityCreated reads the course id from the host
 * intent and, if present, starts an asynchronous request. The callback hands the course detail to
 * setDetailData and the lecturer list to setLecData, each only when present. Subclasses override
 * getLayoutId and setDetailData to add fields, so the layout must keep the three base ids.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.model.QueryCourseDetailModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Detail" tab of a course: its summary, introduction and lecturers. The course is the host
 * activity's "course_uuid" extra.
 */
public class CourseDetailOnlineImproveFragment extends BaseFrag {

    /**
     * Root view of the inflated layout, exposed so subclasses can find their extra views in it.
     */
    protected View mView;
    TextView mSummaryTv;
    TextView mIntroduceTv;
    LinearLayout mLecturerLl;

    /**
     * Created with each instance; protected so subclasses can issue requests.
     */
    protected HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Null until onActivityCreated reads the intent; without it nothing is loaded.
     */
    protected String mUuid;

    /**
     * Hook read during onCreateView; the returned layout must contain the summary, introduction
     * and lecturer ids.
     */
    protected int getLayoutId() {
        return R.layout.fragment_course_detail_online_improve;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mSummaryTv = (TextView) mView.findViewById(R.id.tv_course_summary);
        mIntroduceTv = (TextView) mView.findViewById(R.id.tv_course_introduce);
        mLecturerLl = (LinearLayout) mView.findViewById(R.id.ll_lecturer);
        return mView;
    }

    /**
     * Runs after onCreateView, so the views exist when the reply is applied.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("course_uuid");
        }
        // With no course id the views keep whatever the layout shows by default.
        if (!TextUtils.isEmpty(mUuid)) {
            initData();
        }
    }

    private void initData() {
        // enqueue returns immediately; Retrofit on Android delivers these callbacks on the main
        // thread.
        mHttpApi.getCurDetails(mUuid).enqueue(new Callback<QueryCourseDetailModel>() {
            @Override
            public void onResponse(Call<QueryCourseDetailModel> call, Response<QueryCourseDetailModel> response) {
                // Skips replies arriving after detachment, unsuccessful ones and ones without a
                // body; nothing is changed on screen.
                if (!isAdded() || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                QueryCourseDetailModel body = response.body();
                // The detail and the lecturer list are applied independently, so either may be
                // missing.
                if (body.getCurDetail() != null) {
                    setDetailData(body.getCurDetail());
                }
                if (body.getLecList() != null) {
                    setLecData(body.getLecList());
                }
            }

            @Override
            public void onFailure(Call<QueryCourseDetailModel> call, Throwable t) {
            }
        });
    }

    /**
     * Overridable; a subclass override should call this first so the base fields are filled.
     */
    protected void setDetailData(QueryCourseDetailModel.CurDetailBean curDetail) {
        // Uses curSumm, falling back to summary when curSumm is null or "".
        mSummaryTv.setText(TextUtils.isEmpty(curDetail.getCurSumm()) ? curDetail.getSummary() : curDetail.getCurSumm());
        // Html.fromHtml renders the introduction's markup; a null introduction clears the text.
        mIntroduceTv.setText(curDetail.getIntroduce() == null ? "" : Html.fromHtml(curDetail.getIntroduce()));
    }

    /**
     * Rebuilds the lecturer rows, removing old ones first so a repeat call adds no duplicates; one
     * row per list entry, in list order.
     */
    private void setLecData(List<QueryCourseDetailModel.LecListBean> lecList) {
        mLecturerLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (QueryCourseDetailModel.LecListBean lec : lecList) {
            View row = inflater.inflate(R.layout.item_course_lecturer, mLecturerLl, false);
            ImageView pic = (ImageView) row.findViewById(R.id.iv_lec_pic);
            ((TextView) row.findViewById(R.id.tv_lec_name)).setText(lec.getLecName());
            ((TextView) row.findViewById(R.id.tv_lec_speciality)).setText(lec.getSpeciality());
            ((TextView) row.findViewById(R.id.tv_lec_introduce)).setText(lec.getLecIntroduce());
            // Glide.with(this) ties the image load to the fragment's lifecycle; the default head
            // shows while loading and when the load fails.
            Glide.with(this).load(lec.getLecPic()).placeholder(R.drawable.defaulthead).error(R.drawable.defaulthead).into(pic);
            mLecturerLl.addView(row);
        }
    }
}
