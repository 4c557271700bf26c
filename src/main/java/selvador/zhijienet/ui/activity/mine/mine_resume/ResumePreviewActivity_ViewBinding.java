/*
 * Binds the resume preview activity's read-only views to its fields: header, contact details, four
 * experience lists with their containers, the desired-job block, self description and PDF section.
 * The constructor resolves every id from the source view and fails at once on a missing or
 * mistyped view. No listeners are attached, so unbind only nulls the same fields on the activity
 * and then drops the target. The owner calls unbind at most once, since a repeat call throws.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type bound lets this binding fill fields of ResumePreviewActivity or any subclass of it.
 */
public class ResumePreviewActivity_ViewBinding<T extends ResumePreviewActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every lookup below is required: Utils throws IllegalStateException, quoting the field named in
   * the description, when the id is missing from the layout or the view cannot be cast to the
   * given class.
   */
  public ResumePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    // Here the head image is bound only as ImageView, so the layout may use any ImageView subclass
    // at this id.
    target.mMineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'mSexImg'", ImageView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    // The university line uses the app's MarqueeTextView, and the layout must declare that class
    // at this id or the cast fails.
    target.mTvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'mTvUniversity'", MarqueeTextView.class);
    target.mCityLocationTv = Utils.findRequiredViewAsType(source, R.id.city_location_tv, "field 'mCityLocationTv'", TextView.class);
    target.mJobExperienceTv = Utils.findRequiredViewAsType(source, R.id.job_experience_tv, "field 'mJobExperienceTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    // Each experience section has a LinearLayout container and a ListViewForScrollview; the
    // containers are bound separately so the activity can hide a whole section while its list
    // stays bound.
    target.mLlEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    target.mLvForTrain = Utils.findRequiredViewAsType(source, R.id.Lv_for_train, "field 'mLvForTrain'", ListViewForScrollview.class);
    target.mLlTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'mLlTrain'", LinearLayout.class);
    target.mLvForEdu = Utils.findRequiredViewAsType(source, R.id.Lv_for_edu, "field 'mLvForEdu'", ListViewForScrollview.class);
    target.mLvForJob = Utils.findRequiredViewAsType(source, R.id.Lv_for_job, "field 'mLvForJob'", ListViewForScrollview.class);
    target.mLlJobExperience = Utils.findRequiredViewAsType(source, R.id.ll_job_experience, "field 'mLlJobExperience'", LinearLayout.class);
    target.mLvForProject = Utils.findRequiredViewAsType(source, R.id.Lv_for_project, "field 'mLvForProject'", ListViewForScrollview.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    // The desired-job block binds four TextViews and its container, which the activity can fill or
    // hide as one unit.
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
    target.mWorkAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'mWorkAddressTv'", TextView.class);
    target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
    target.mLlHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_hope_job, "field 'mLlHopeJob'", LinearLayout.class);
    target.mSelfExpressionTv = Utils.findRequiredViewAsType(source, R.id.self_expression_tv, "field 'mSelfExpressionTv'", TextView.class);
    target.mLlSelfDescrible = Utils.findRequiredViewAsType(source, R.id.ll_self_describle, "field 'mLlSelfDescrible'", LinearLayout.class);
    target.mEduExperienceTv = Utils.findRequiredViewAsType(source, R.id.edu_experience_tv, "field 'mEduExperienceTv'", TextView.class);
    target.mTrainExperienceTv = Utils.findRequiredViewAsType(source, R.id.train_experience_tv, "field 'mTrainExperienceTv'", TextView.class);
    target.mWorkExperienceTv = Utils.findRequiredViewAsType(source, R.id.work_experience_tv, "field 'mWorkExperienceTv'", TextView.class);
    target.mProjectExperienceTv = Utils.findRequiredViewAsType(source, R.id.project_experience_tv, "field 'mProjectExperienceTv'", TextView.class);
    target.mLlWillJob = Utils.findRequiredViewAsType(source, R.id.ll_will_job, "field 'mLlWillJob'", LinearLayout.class);
    target.mWillJobTv = Utils.findRequiredViewAsType(source, R.id.will_job_tv, "field 'mWillJobTv'", TextView.class);
    target.mSelfDescTv = Utils.findRequiredViewAsType(source, R.id.self_desc_tv, "field 'mSelfDescTv'", TextView.class);
    target.mTvXiexian = Utils.findRequiredViewAsType(source, R.id.tv_xiexian, "field 'mTvXiexian'", TextView.class);
    target.mIvEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'mIvEmail'", ImageView.class);
    // The option list is a RecycleViewForScrollView, unlike the ListViewForScrollview sections
    // above.
    target.mAutoLvOption = Utils.findRequiredViewAsType(source, R.id.auto_lv_option, "field 'mAutoLvOption'", RecycleViewForScrollView.class);
    // The PDF section container is the last bound view and is cleared last in unbind as well.
    target.mLlResumePdf = Utils.findRequiredViewAsType(source, R.id.ll_resume_pdf, "field 'mLlResumePdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is set back to null, so views are not held by the
    // activity after unbind and later use fails visibly.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mMineHeadImg = null;
    target.mName = null;
    target.mSexImg = null;
    target.mAgeTv = null;
    target.mTvUniversity = null;
    target.mCityLocationTv = null;
    target.mJobExperienceTv = null;
    target.mPhoneTv = null;
    target.mTvEmail = null;
    target.mLlEdu = null;
    target.mLvForTrain = null;
    target.mLlTrain = null;
    target.mLvForEdu = null;
    target.mLvForJob = null;
    target.mLlJobExperience = null;
    target.mLvForProject = null;
    target.mLlProject = null;
    target.mPositionNameTv = null;
    target.mPositionTypeTv = null;
    target.mWorkAddressTv = null;
    target.mSalaryTv = null;
    target.mLlHopeJob = null;
    target.mSelfExpressionTv = null;
    target.mLlSelfDescrible = null;
    target.mEduExperienceTv = null;
    target.mTrainExperienceTv = null;
    target.mWorkExperienceTv = null;
    target.mProjectExperienceTv = null;
    target.mLlWillJob = null;
    target.mWillJobTv = null;
    target.mSelfDescTv = null;
    target.mTvXiexian = null;
    target.mIvEmail = null;
    target.mAutoLvOption = null;
    target.mLlResumePdf = null;

    // Clearing target last marks this binding as spent for the check above.
    this.target = null;
  }
}
