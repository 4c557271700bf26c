/*
 * Binds a QueryPositionDetailModel2.EvallistBean into the same evaluation row layout.
 * createHolderView inflates the row, and bindView fills the name, time, content, three scores,
 * helpful count, up to three comma-separated tags and the photo through the @BindView fields,
 * which must already be bound to the inflated view. Only the tag container is reset to visible up
 * front. Every tag branch then sets the visibility of all three tag views itself, so each path
 * leaves every tag view in a defined state for a reused row.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryPositionDetailModel2;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class GetPositionDetailHolder extends BasicHolder<QueryPositionDetailModel2.EvallistBean> {
    @BindView(R.id.photo_img)
    CircleImageView mPhotoImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.judge_tag_tv)
    TextView mJudgeTagTv;
    @BindView(R.id.judge_content_tv)
    TextView mJudgeContentTv;
    @BindView(R.id.company_dianzan)
    ImageView mCompanyDianzan;
    @BindView(R.id.company_detail_youyong)
    TextView mCompanyDetailYouyong;
    @BindView(R.id.give_thumbs_up_tv)
    TextView mGiveThumbsUpTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.describle_fit_tv)
    TextView mDescribleFitTv;
    @BindView(R.id.self_expression_tv)
    TextView mSelfExpressionTv;
    @BindView(R.id.judge_tag2_tv)
    TextView mJudgeTag2Tv;
    @BindView(R.id.judge_tag3_tv)
    TextView mJudgeTag3Tv;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;

    @Override
    protected View createHolderView() {
        return View.inflate(ZhiJieNetApp.context, R.layout.position_detail_post_holder, null);
    }

    @Override
    public void bindView(QueryPositionDetailModel2.EvallistBean bean) {
        // The real name is written first; a non-1 isView then overwrites it with the anonymous
        // label, while an isView of 1 forces the name view visible.
        mNameTv.setText(bean.getUserName());
        if (bean.getIsView()==1){
            mNameTv.setVisibility(View.VISIBLE);
        }else {
            mNameTv.setText("匿名用户");
        }
        mTimeTv.setText(bean.getEvalTime());
        mJudgeContentTv.setText(bean.getEvalContent());
        // Scores 1, 2 and 4 are shown, each turned into text with "" so setText does not take an
        // int as a resource id.
        mScoreTv.setText(bean.getScore1()+"");
        mDescribleFitTv.setText(bean.getScore2()+"");
        mSelfExpressionTv.setText(bean.getScore4()+"");
        mGiveThumbsUpTv.setText(bean.getHelpful()+"");
        String tag = bean.getTag();
        mLlTag.setVisibility(View.VISIBLE);
        // Worked cases: "a,b,c" shows three tags and any fourth part is dropped; "a,b" hides the
        // third slot; "a," splits to ["a"] because split discards trailing empty parts, so it
        // lands in the single-tag branch below.
        if (tag.contains(",")){
            String[] split1 = tag.split(",");
            // An empty first part, as in ",b", hides all three tag views, while the container set
            // visible above stays shown.
            if (!"".equals(split1[0])){
                mJudgeTagTv.setText(split1[0]);
                mJudgeTagTv.setVisibility(View.VISIBLE);
                if (split1.length>1){
                    mJudgeTag2Tv.setText(split1[1]);
                    mJudgeTag2Tv.setVisibility(View.VISIBLE);
                    if (split1.length>2){
                        mJudgeTag3Tv.setText(split1[2]);
                        mJudgeTag3Tv.setVisibility(View.VISIBLE);
                    }else {
                        mJudgeTag3Tv.setVisibility(View.GONE);
                    }
                }else {
                    // This single-tag branch shows only the first slot.
                    mJudgeTagTv.setVisibility(View.VISIBLE);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }
            }else {
                mJudgeTagTv.setVisibility(View.GONE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }else {
            // A null tag would already have thrown at contains; an empty tag hides the container
            // and every slot.
            if ("".equals(tag)){
                mLlTag.setVisibility(View.GONE);
                mJudgeTagTv.setVisibility(View.GONE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }else {
                mJudgeTagTv.setText(tag);
                mJudgeTagTv.setVisibility(View.VISIBLE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }
        // Uses the application context, and falls back to the error drawable when the photo fails
        // to load.
        Glide.with(ZhiJieNetApp.context).load(bean.getAppPic()).error(R.drawable.morentu).into(mPhotoImg);
    }
}
