/*
 * Renders one teacher evaluation entry: a Glide-loaded photo, the reviewer's name or a fixed
 * anonymous label, the time, a score shown both as stars and as text, up to three tags, and the
 * review text. bindView reads only the given bean and sets tag and content visibility explicitly
 * on every branch, so a recycled cell does not keep the layout of an earlier entry.
 */
package selvador.zhijienet.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryInterviewTeacherDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class GuideTeacherJudgeHolder extends BasicHolder<QueryInterviewTeacherDetailModel.EvallistBean> {
    @BindView(R.id.user_photo_img)
    CircleImageView mUserPhotoImg;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.publish_time_tv)
    TextView mPublishTimeTv;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.judge_tag_tv)
    TextView mJudgeTagTv;
    @BindView(R.id.judge_tag2_tv)
    TextView mJudgeTag2Tv;
    @BindView(R.id.judge_tag3_tv)
    TextView mJudgeTag3Tv;
    @BindView(R.id.judge_content_tv)
    TextView mJudgeContentTv;
    @BindView(R.id.company_dianzan)
    ImageView mCompanyDianzan;
    @BindView(R.id.company_detail_youyong)
    TextView mCompanyDetailYouyong;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.guide_teacher_judge_holder, null);
        return view;
    }

    @Override
    public void bindView(QueryInterviewTeacherDetailModel.EvallistBean appInfo) {

        // Glide loads the avatar asynchronously into the circular image view, using the
        // application context so the request is not tied to an activity's lifecycle.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getAppPic())
                .into(mUserPhotoImg);
        // Only an isView of exactly 1 shows the real user name; any other value falls back to the
        // fixed anonymous label.
        if(appInfo.getIsView()==1){
            mUserNameTv.setText(appInfo.getUserName());
        }else{
            mUserNameTv.setText("匿名用户");
        }

        mPublishTimeTv.setText(appInfo.getEvalTime());
        // The same zhScore drives both the rating bar, cast to float, and the score text; for
        // example, a value of 4 fills four stars.
        mRatingBar.setRating((float) appInfo.getZhScore());
        mScoreTv.setText(String.valueOf(appInfo.getZhScore()));
        String tag = appInfo.getTag();

        // A comma means at least two pieces, so the first two tag slots are always shown, and the
        // third is shown only if a third piece exists.
        if(tag.contains(",")){
            // The limit -1 keeps trailing empty pieces, so "a," yields ["a", ""] and split[1]
            // always exists. With "a,b,c,d" only the first three pieces are shown.
            String[] split = tag.split(",", -1);
            mLlTag.setVisibility(View.VISIBLE);
            mJudgeTagTv.setVisibility(View.VISIBLE);
            mJudgeTag2Tv.setVisibility(View.VISIBLE);
            mJudgeTag3Tv.setVisibility(View.VISIBLE);
            mJudgeTagTv.setText(split[0]);
            mJudgeTag2Tv.setText(split[1]);
            if(split.length>2){
                mJudgeTag3Tv.setText(split[2]);
            }else{
                // INVISIBLE rather than GONE keeps the third slot's space in the tag row.
                mJudgeTag3Tv.setVisibility(View.INVISIBLE);
            }
        }else{
            // An empty tag string hides the whole tag row, while a single tag shows only the first
            // slot and removes the other two with GONE.
            if("".equals(tag)){
                mLlTag.setVisibility(View.GONE);
            }else{
                mLlTag.setVisibility(View.VISIBLE);
                mJudgeTagTv.setVisibility(View.VISIBLE);
                mJudgeTagTv.setText(tag);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }

        String evalContent = appInfo.getEvalContent();

        // A null or empty review hides the content view with INVISIBLE, so its space in the layout
        // is kept.
        if(TextUtils.isEmpty(evalContent)||"".equals(evalContent)){
            mJudgeContentTv.setVisibility(View.INVISIBLE);
        }else{
            mJudgeContentTv.setVisibility(View.VISIBLE);
            mJudgeContentTv.setText(evalContent);
        }
    }
}
