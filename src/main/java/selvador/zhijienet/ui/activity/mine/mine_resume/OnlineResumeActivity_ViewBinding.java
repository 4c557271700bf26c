/*
 * Binds the resume-editing activity's layout views to its fields and routes taps on ten add/edit
 * views to the activity's single onClick method. The constructor looks up each view by resource id
 * in the source view and stores it on the target. For every clickable view it also keeps its own
 * reference so its listener can be removed later. unbind reverses the work: it nulls every bound
 * field on the activity, detaches all ten listeners and drops the target. Calling unbind a second
 * time throws, so the owner must call it at most once per binding.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding fill the fields of OnlineResumeActivity or any
 * subclass, since it only touches fields and onClick declared on the activity type.
 */
public class OnlineResumeActivity_ViewBinding<T extends OnlineResumeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * This and the following View fields exist only so unbind can reach each clickable view again to
   * clear its listener after the activity's own fields are nulled.
   */
  private View replaceHeadRlView;

  private View llEditBasicInfoView;

  private View addEduExperienceLlView;

  private View llAddTrainView;

  private View llAddJobExperienceView;

  private View llAddProjectView;

  private View llAddHopeJobView;

  private View llSelfEditView;

  private View llAddSelfDescribleView;

  private View llAddResumePdfView;

  /**
   * Each lookup uses Butter Knife's Utils, which throws IllegalStateException naming the given
   * description when an id is absent or has the wrong type, so a layout missing any of these ids
   * fails here rather than later with a null field.
   */
  public OnlineResumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mMineHeadImg'", CircleImageView.class);
    target.mMineHeadEditImg = Utils.findRequiredViewAsType(source, R.id.mine_head_edit_img, "field 'mMineHeadEditImg'", ImageView.class);
    // The description names both the field and the method so that a missing replace_head_rl view
    // reports which binding needed it.
    View view = Utils.findRequiredView(source, R.id.replace_head_rl, "field 'mReplaceHeadRl' and method 'onClick'");
    // findRequiredView and castView are split, rather than using findRequiredViewAsType, because
    // the untyped View is still needed below to keep a reference and attach the listener.
    target.mReplaceHeadRl = Utils.castView(view, R.id.replace_head_rl, "field 'mReplaceHeadRl'", RelativeLayout.class);
    replaceHeadRlView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled, so a fast double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity must tell the sources
        // apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // Same pattern as the head view: look up, cast to LinearLayout, remember the view for unbind,
    // then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_edit_basic_info, "field 'mLlEditBasicInfo' and method 'onClick'");
    target.mLlEditBasicInfo = Utils.castView(view, R.id.ll_edit_basic_info, "field 'mLlEditBasicInfo'", LinearLayout.class);
    llEditBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are display-only from this binding's point of view; the
    // activity fills or shows and hides them itself.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
    target.mJobExperienceTv = Utils.findRequiredViewAsType(source, R.id.job_experience_tv, "field 'mJobExperienceTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mApplyJob = Utils.findRequiredViewAsType(source, R.id.apply_job, "field 'mApplyJob'", TextView.class);
    target.mLlApplyJob = Utils.findRequiredViewAsType(source, R.id.ll_apply_job, "field 'mLlApplyJob'", LinearLayout.class);
    target.mAbroadStduyTv = Utils.findRequiredViewAsType(source, R.id.abroad_stduy_tv, "field 'mAbroadStduyTv'", TextView.class);
    target.mLlAbroadStduy = Utils.findRequiredViewAsType(source, R.id.ll_abroad_stduy, "field 'mLlAbroadStduy'", LinearLayout.class);
    // The education list is bound before its add button so both fields exist on the target when
    // the button's listener is first attached.
    target.mAutoLvEdu = Utils.findRequiredViewAsType(source, R.id.auto_lv_edu, "field 'mAutoLvEdu'", ListViewForScrollview.class);
    // Each resume section pairs a list field with an add view; the same pattern repeats for
    // training, job experience and project below.
    view = Utils.findRequiredView(source, R.id.add_edu_experience_ll, "field 'mAddEduExperienceLl' and method 'onClick'");
    target.mAddEduExperienceLl = Utils.castView(view, R.id.add_edu_experience_ll, "field 'mAddEduExperienceLl'", LinearLayout.class);
    addEduExperienceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAutoLvTrain = Utils.findRequiredViewAsType(source, R.id.auto_lv_train, "field 'mAutoLvTrain'", ListViewForScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_add_train, "field 'mLlAddTrain' and method 'onClick'");
    target.mLlAddTrain = Utils.castView(view, R.id.ll_add_train, "field 'mLlAddTrain'", LinearLayout.class);
    llAddTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAutoLvJob = Utils.findRequiredViewAsType(source, R.id.auto_lv_job, "field 'mAutoLvJob'", ListViewForScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_add_job_experience, "field 'mLlAddJobExperience' and method 'onClick'");
    target.mLlAddJobExperience = Utils.castView(view, R.id.ll_add_job_experience, "field 'mLlAddJobExperience'", LinearLayout.class);
    llAddJobExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAutoLvProject = Utils.findRequiredViewAsType(source, R.id.auto_lv_project, "field 'mAutoLvProject'", ListViewForScrollview.class);
    view = Utils.findRequiredView(source, R.id.ll_add_project, "field 'mLlAddProject' and method 'onClick'");
    target.mLlAddProject = Utils.castView(view, R.id.ll_add_project, "field 'mLlAddProject'", LinearLayout.class);
    llAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'mJobNameTv'", TextView.class);
    target.mLlWillJobEdit = Utils.findRequiredViewAsType(source, R.id.ll_will_job_edit, "field 'mLlWillJobEdit'", LinearLayout.class);
    target.mJobTypeTv = Utils.findRequiredViewAsType(source, R.id.job_type_tv, "field 'mJobTypeTv'", TextView.class);
    target.mJobAddressTv = Utils.findRequiredViewAsType(source, R.id.job_address_tv, "field 'mJobAddressTv'", TextView.class);
    target.mJobSalaryTv = Utils.findRequiredViewAsType(source, R.id.job_salary_tv, "field 'mJobSalaryTv'", TextView.class);
    target.mLlHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_hope_job, "field 'mLlHopeJob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_hope_job, "field 'mLlAddHopeJob' and method 'onClick'");
    target.mLlAddHopeJob = Utils.castView(view, R.id.ll_add_hope_job, "field 'mLlAddHopeJob'", LinearLayout.class);
    llAddHopeJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_edit, "field 'mLlSelfEdit' and method 'onClick'");
    target.mLlSelfEdit = Utils.castView(view, R.id.ll_self_edit, "field 'mLlSelfEdit'", LinearLayout.class);
    llSelfEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelfDescribleTv = Utils.findRequiredViewAsType(source, R.id.self_describle_tv, "field 'mSelfDescribleTv'", TextView.class);
    target.mLlSelfDesc = Utils.findRequiredViewAsType(source, R.id.ll_self_desc, "field 'mLlSelfDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_self_describle, "field 'mLlAddSelfDescrible' and method 'onClick'");
    target.mLlAddSelfDescrible = Utils.castView(view, R.id.ll_add_self_describle, "field 'mLlAddSelfDescrible'", LinearLayout.class);
    llAddSelfDescribleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    // The scroll container is typed as the app's DailScrollview, so the layout must declare that
    // class at this id or castView throws.
    target.mDscrollNoContent = Utils.findRequiredViewAsType(source, R.id.Dscroll_no_content, "field 'mDscrollNoContent'", DailScrollview.class);
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'mVideoImg'", ImageView.class);
    target.mAddVideoImg = Utils.findRequiredViewAsType(source, R.id.add_video_img, "field 'mAddVideoImg'", ImageView.class);
    target.mLlVideoResume = Utils.findRequiredViewAsType(source, R.id.ll_video_resume, "field 'mLlVideoResume'", LinearLayout.class);
    target.mTvXiexian = Utils.findRequiredViewAsType(source, R.id.tv_xiexian, "field 'mTvXiexian'", TextView.class);
    // The last clickable view; its field and listener reference are cleared at the end of unbind
    // like the other nine.
    view = Utils.findRequiredView(source, R.id.ll_add_resume_pdf, "field 'mLlAddResumePdf' and method 'onClick'");
    target.mLlAddResumePdf = Utils.castView(view, R.id.ll_add_resume_pdf, "field 'mLlAddResumePdf'", LinearLayout.class);
    llAddResumePdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    // The option list is a RecycleViewForScrollView rather than a ListViewForScrollview, so its
    // adapter type differs from the four section lists above.
    target.mAutoLvOption = Utils.findRequiredViewAsType(source, R.id.auto_lv_option, "field 'mAutoLvOption'", RecycleViewForScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be reclaimed with the activity and makes any later use of
    // them fail with a NullPointerException instead of touching a stale layout.
    target.mMineHeadImg = null;
    target.mMineHeadEditImg = null;
    target.mReplaceHeadRl = null;
    target.mLlEditBasicInfo = null;
    target.mTvName = null;
    target.mSexTv = null;
    target.mEduTv = null;
    target.mJobExperienceTv = null;
    target.mBirthdayTv = null;
    target.mCityTv = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mApplyJob = null;
    target.mLlApplyJob = null;
    target.mAbroadStduyTv = null;
    target.mLlAbroadStduy = null;
    target.mAutoLvEdu = null;
    target.mAddEduExperienceLl = null;
    target.mAutoLvTrain = null;
    target.mLlAddTrain = null;
    target.mAutoLvJob = null;
    target.mLlAddJobExperience = null;
    target.mAutoLvProject = null;
    target.mLlAddProject = null;
    target.mJobNameTv = null;
    target.mLlWillJobEdit = null;
    target.mJobTypeTv = null;
    target.mJobAddressTv = null;
    target.mJobSalaryTv = null;
    target.mLlHopeJob = null;
    target.mLlAddHopeJob = null;
    target.mLlSelfEdit = null;
    target.mSelfDescribleTv = null;
    target.mLlSelfDesc = null;
    target.mLlAddSelfDescrible = null;
    target.mLlMain = null;
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mDscrollNoContent = null;
    target.mVideoImg = null;
    target.mAddVideoImg = null;
    target.mLlVideoResume = null;
    target.mTvXiexian = null;
    target.mLlAddResumePdf = null;
    target.mEmail = null;
    target.mAutoLvOption = null;

    // Clearing each listener breaks the link from the view back to the target through the
    // anonymous listener, so a view that outlives this call can no longer invoke onClick.
    replaceHeadRlView.setOnClickListener(null);
    replaceHeadRlView = null;
    llEditBasicInfoView.setOnClickListener(null);
    llEditBasicInfoView = null;
    addEduExperienceLlView.setOnClickListener(null);
    addEduExperienceLlView = null;
    llAddTrainView.setOnClickListener(null);
    llAddTrainView = null;
    llAddJobExperienceView.setOnClickListener(null);
    llAddJobExperienceView = null;
    llAddProjectView.setOnClickListener(null);
    llAddProjectView = null;
    llAddHopeJobView.setOnClickListener(null);
    llAddHopeJobView = null;
    llSelfEditView.setOnClickListener(null);
    llSelfEditView = null;
    llAddSelfDescribleView.setOnClickListener(null);
    llAddSelfDescribleView = null;
    llAddResumePdfView.setOnClickListener(null);
    llAddResumePdfView = null;

    // Setting target to null last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
