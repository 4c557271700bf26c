/*
 * Fills one evaluation row from a QueryPositionDetailModel.EvallistBean. createHolderView inflates
 * the row layout, and bindView writes the name, time, content, three scores, helpful count, up to
 * three tags and a photo through the @BindView fields. Those fields must already be bound to the
 * inflated view before bindView runs, or every set call hits a null field. Each bind first makes
 * all tag views visible and then hides what the bean lacks, so a reused row never keeps the hidden
 * state left by an earlier bean.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.model.QueryPositionDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class GetPositionDetailFullTimeHolder extends BasicHolder<QueryPositionDetailModel.EvallistBean> {
    @BindView(R.id.photo_img)
    CircleImageView mPhotoImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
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
        // A null root means the layout's root attributes are not resolved against a parent at
        // inflate time.
        return View.inflate(ZhiJieNetApp.context, R.layout.position_detail_post_holder, null);
    }

    @Override
    public void bindView(QueryPositionDetailModel.EvallistBean bean) {
        // Only an isView of exactly 1 shows the real user name; any other value, such as 0, shows
        // the fixed anonymous label instead.
        if (bean.getIsView()==1){
            mNameTv.setText(bean.getUserName());
        }else {
            mNameTv.setText("匿名用户");
        }
        mTimeTv.setText(bean.getEvalTime());
        mJudgeContentTv.setText(bean.getEvalContent());
        // Appending "" makes the value a String, so setText gets text rather than, for an int, a
        // string resource id.
        mScoreTv.setText(bean.getScore1()+"");
        mDescribleFitTv.setText(bean.getScore2()+"");
        mSelfExpressionTv.setText(bean.getScore4()+"");
        String tag = bean.getTag();
        // This reset is needed because the branches below only ever hide views; without it, a row
        // reused after an empty-tag bean would stay hidden.
        mLlTag.setVisibility(View.VISIBLE);
        mJudgeTagTv.setVisibility(View.VISIBLE);
        mJudgeTag2Tv.setVisibility(View.VISIBLE);
        mJudgeTag3Tv.setVisibility(View.VISIBLE);
        // Tags are comma-separated and at most three are shown: "a,b,c,d" fills three slots and
        // drops d, "a,b" hides the third, and "a," splits to ["a"] because split drops trailing
        // empty parts, so only the first shows.
        if (tag.contains(",")){
            String[] split1 = tag.split(",");
            // With ",b" the first part is empty, so all three tag views hide while the container
            // stays visible.
            if (!"".equals(split1[0])){
                mJudgeTagTv.setText(split1[0]);
                if (split1.length>1){
                    mJudgeTag2Tv.setText(split1[1]);
                    if (split1.length>2){
                        mJudgeTag3Tv.setText(split1[2]);
                    }else {
                        mJudgeTag3Tv.setVisibility(View.GONE);
                    }
                }else {
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }
            }else {
                mJudgeTagTv.setVisibility(View.GONE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }else {
            // A null tag would already have thrown at contains above; an empty string hides the
            // container as well.
            if ("".equals(tag)){
                mLlTag.setVisibility(View.GONE);
                mJudgeTagTv.setVisibility(View.GONE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }else {
                mJudgeTagTv.setText(tag);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }
        mGiveThumbsUpTv.setText(bean.getHelpful()+"");
        // The load goes through the application context, and the error drawable appears when the
        // picture cannot be loaded.
        Glide.with(ZhiJieNetApp.context).load(bean.getAppPic()).error(R.drawable.morentu).into(mPhotoImg);
    }
}
