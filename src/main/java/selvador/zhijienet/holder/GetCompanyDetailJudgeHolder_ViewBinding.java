/*
 * Connects a GetCompanyDetailJudgeHolder to the views of an inflated review row. The constructor
 * looks up fourteen views by id and assigns each to the matching holder field, which the holder's
 * bindView then uses. unbind sets every one of those fields and the stored target back to null.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetCompanyDetailJudgeHolder_ViewBinding<T extends GetCompanyDetailJudgeHolder> implements Unbinder {
    protected T target;

    /**
     * Must run on a view inflated from the review row layout before the holder binds data, since
     * the holder itself never assigns these fields.
     */
    public GetCompanyDetailJudgeHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or names a view of another type,
        // naming the field in the message, so a layout missing any of these ids fails here rather
        // than later in bindView.
        target.mUserPhotoImg = Utils.findRequiredViewAsType(source, R.id.user_photo_img, "field 'mUserPhotoImg'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mPublishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'mPublishTimeTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mJudgeTagTv = Utils.findRequiredViewAsType(source, R.id.judge_tag_tv, "field 'mJudgeTagTv'", TextView.class);
        target.mJudgeContentTv = Utils.findRequiredViewAsType(source, R.id.judge_content_tv, "field 'mJudgeContentTv'", TextView.class);
        target.mCompanyDianzan = Utils.findRequiredViewAsType(source, R.id.company_dianzan, "field 'mCompanyDianzan'", ImageView.class);
        target.mJudgeTag3Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag3_tv, "field 'mJudgeTag3Tv'", TextView.class);
        target.mDescribleFitTv = Utils.findRequiredViewAsType(source, R.id.describle_fit_tv, "field 'mDescribleFitTv'", TextView.class);
        target.mSelfExpressionTv = Utils.findRequiredViewAsType(source, R.id.self_expression_tv, "field 'mSelfExpressionTv'", TextView.class);
        target.mLayDianzan = Utils.findRequiredViewAsType(source, R.id.lay_dianzan, "field 'mLayDianzan'", LinearLayout.class);
        target.mGiveThumbsUpTv = Utils.findRequiredViewAsType(source, R.id.give_thumbs_up_tv, "field 'mGiveThumbsUpTv'", TextView.class);
        target.mJudgeTag2Tv = Utils.findRequiredViewAsType(source, R.id.judge_tag2_tv, "field 'mJudgeTag2Tv'", TextView.class);
        target.mCompanyDetailYouyong = Utils.findRequiredViewAsType(source, R.id.company_detail_youyong, "field 'mCompanyDetailYouyong'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the holder outlive the views without keeping references to
        // them.
        target.mUserPhotoImg = null;
        target.mUserNameTv = null;
        target.mPublishTimeTv = null;
        target.mScoreTv = null;
        target.mJudgeTagTv = null;
        target.mJudgeContentTv = null;
        target.mCompanyDianzan = null;
        target.mJudgeTag3Tv = null;
        target.mDescribleFitTv = null;
        target.mSelfExpressionTv = null;
        target.mLayDianzan = null;
        target.mGiveThumbsUpTv = null;
        target.mJudgeTag2Tv = null;
        target.mCompanyDetailYouyong = null;
        this.target = null;
    }
}
