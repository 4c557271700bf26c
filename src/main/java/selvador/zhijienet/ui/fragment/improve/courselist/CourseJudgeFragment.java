/*
 * Shows the evaluations for one course as a vertical list of inflated rows. Once the host activity
 * exists, the course id from its intent starts a chain of two Retrofit calls. The course detail
 * yields the course name and its agency id, and the agency detail yields the evaluation list,
 * which setData filters by tag and renders. mCurName is shared between the two callbacks, so it
 * must be set before the agency call goes out. The empty view is shown first and stays up if any
 * step fails or returns nothing.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.model.QueryCourseDetailModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Evaluation" tab of a course. Evaluations are kept by the agency and tagged with what they
 * judge, so the course (host "course_uuid" extra) gives its agency, and the agency's evaluations
 * tagged with the course name are listed.
 */
public class CourseJudgeFragment extends BaseFrag {

    /**
     * Container that setData fills with one row per kept evaluation; showEmpty makes it and
     * mEmptyTv visible in turn, never both.
     */
    LinearLayout mJudgeLl;
    TextView mEmptyTv;

    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private String mUuid;
    /**
     * Course name from the first response, used as the filter key in setData; when it is empty or
     * null, no filtering is done.
     */
    private String mCurName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_judge, container, false);
        mJudgeLl = (LinearLayout) view.findViewById(R.id.ll_judge);
        mEmptyTv = (TextView) view.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id is read from the host activity's intent, not from fragment arguments, so
        // whichever activity holds this tab must carry that extra.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("course_uuid");
        }
        // Starting in the empty state means a missing id, a failed call or an empty result all
        // leave the placeholder showing.
        showEmpty(true);
        if (!TextUtils.isEmpty(mUuid)) {
            initCourseData();
        }
    }

    private void initCourseData() {
        mHttpApi.getCurDetails(mUuid).enqueue(new Callback<QueryCourseDetailModel>() {
            @Override
            public void onResponse(Call<QueryCourseDetailModel> call, Response<QueryCourseDetailModel> response) {
                // The isAdded check covers a response that arrives after the fragment was
                // detached, when getActivity and the views can no longer be used.
                if (!isAdded() || !response.isSuccessful() || response.body() == null
                        || response.body().getCurDetail() == null) {
                    return;
                }
                QueryCourseDetailModel.CurDetailBean curDetail = response.body().getCurDetail();
                mCurName = curDetail.getCurName();
                if (!TextUtils.isEmpty(curDetail.getCpyUUID())) {
                    // Second request; mCurName was assigned on the line before, so the filter is
                    // ready when this call returns.
                    initJudgeData(curDetail.getCpyUUID());
                }
            }

            // Failures are dropped, so the empty view set in onActivityCreated stays.
            @Override
            public void onFailure(Call<QueryCourseDetailModel> call, Throwable t) {
            }
        });
    }

    private void initJudgeData(String cpyUUID) {
        mHttpApi.getCpyDetails(cpyUUID).enqueue(new Callback<QueryAgencyDetailModel>() {
            @Override
            public void onResponse(Call<QueryAgencyDetailModel> call, Response<QueryAgencyDetailModel> response) {
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    setData(response.body().getEvaluateList());
                }
            }

            @Override
            public void onFailure(Call<QueryAgencyDetailModel> call, Throwable t) {
            }
        });
    }

    private void setData(List<QueryAgencyDetailModel.EvaluateListBean> evaluateList) {
        List<QueryAgencyDetailModel.EvaluateListBean> judges = new ArrayList<>();
        if (evaluateList != null) {
            for (QueryAgencyDetailModel.EvaluateListBean bean : evaluateList) {
                // A bean is kept when no course name is known, or when its tag contains the name
                // as a substring: name "Java" keeps tag "Java,Android" and drops a null tag.
                if (TextUtils.isEmpty(mCurName) || (bean.getTag() != null && bean.getTag().contains(mCurName))) {
                    judges.add(bean);
                }
            }
        }
        // Clearing first means a repeated delivery replaces the rows instead of appending to them.
        mJudgeLl.removeAllViews();
        showEmpty(judges.isEmpty());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (QueryAgencyDetailModel.EvaluateListBean bean : judges) {
            // The row is inflated against the container to get its layout params but is not
            // attached, then added explicitly below.
            View row = inflater.inflate(R.layout.guide_teacher_judge_holder, mJudgeLl, false);
            bindJudge(row, bean);
            mJudgeLl.addView(row);
        }
    }

    /**
     * Fills one evaluation row: author (anonymous unless isView is 1), time, score and text.
     */
    private void bindJudge(View row, QueryAgencyDetailModel.EvaluateListBean bean) {
        ImageView photo = (ImageView) row.findViewById(R.id.user_photo_img);
        // The default head image shows while the picture loads and again if it is missing or fails
        // to load.
        Glide.with(this).load(bean.getAppPic()).placeholder(R.drawable.defaulthead).error(R.drawable.defaulthead).into(photo);
        ((TextView) row.findViewById(R.id.user_name_tv)).setText(bean.getIsView() == 1 ? bean.getUserName() : "匿名用户");
        ((TextView) row.findViewById(R.id.publish_time_tv)).setText(bean.getEvalTime());
        ((RatingBar) row.findViewById(R.id.ratingBar)).setRating((float) bean.getZhScore());
        ((TextView) row.findViewById(R.id.score_tv)).setText(String.valueOf(bean.getZhScore()));
        ((TextView) row.findViewById(R.id.judge_content_tv)).setText(bean.getEvalContent());
        // The shared row layout carries three extra sections that this tab hides.
        row.findViewById(R.id.ll_tag).setVisibility(View.GONE);
        row.findViewById(R.id.company_dianzan).setVisibility(View.GONE);
        row.findViewById(R.id.company_detail_youyong).setVisibility(View.GONE);
    }

    private void showEmpty(boolean empty) {
        mEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        mJudgeLl.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
