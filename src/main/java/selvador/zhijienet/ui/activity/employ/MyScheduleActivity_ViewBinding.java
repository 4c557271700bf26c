/*
 * Fills and clears the view fields of a MyScheduleActivity using ButterKnife binding. The
 * constructor looks up each of the twenty-one views by id under the given root view and assigns it
 * to the matching field of target. unbind sets those fields and the stored target back to null.
 * The fields are written directly, so in MyScheduleActivity they cannot be private. A binding
 * holds its target until unbind, which can succeed only once.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.ui.view.MonthDateView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyScheduleActivity_ViewBinding<T extends MyScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent from source or the view
   * has another class, so a layout mismatch fails here at bind time rather than as a later null.
   */
  public MyScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActivityMySchedule = Utils.findRequiredViewAsType(source, R.id.activity_my_schedule, "field 'mActivityMySchedule'", LinearLayout.class);
    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mDateTextMonth = Utils.findRequiredViewAsType(source, R.id.date_text_month, "field 'mDateTextMonth'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mDateOperatorLl = Utils.findRequiredViewAsType(source, R.id.date_operator_ll, "field 'mDateOperatorLl'", LinearLayout.class);
    target.mMonthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'mMonthDateView'", MonthDateView.class);
    target.mWeekText = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'mWeekText'", TextView.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    target.mLlInterviewSchedule = Utils.findRequiredViewAsType(source, R.id.ll_interview_schedule, "field 'mLlInterviewSchedule'", LinearLayout.class);
    target.mAutoLvOfflineCourse = Utils.findRequiredViewAsType(source, R.id.Auto_Lv_offline_course, "field 'mAutoLvOfflineCourse'", AutoForEmployListView.class);
    target.mLlOfflineCourse = Utils.findRequiredViewAsType(source, R.id.ll_offline_course, "field 'mLlOfflineCourse'", LinearLayout.class);
    target.mInterviewRb = Utils.findRequiredViewAsType(source, R.id.interview_rb, "field 'mInterviewRb'", RadioButton.class);
    target.mOfflineCourseRb = Utils.findRequiredViewAsType(source, R.id.offline_course_rb, "field 'mOfflineCourseRb'", RadioButton.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field removes the activity's references to its views once the binding is
    // released.
    target.mActivityMySchedule = null;
    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mDateTextMonth = null;
    target.mDateText = null;
    target.mDateOperatorLl = null;
    target.mMonthDateView = null;
    target.mWeekText = null;
    target.mRgTabs = null;
    target.mNavigationBarLeftImg = null;
    target.mNavigationBarRightImg = null;
    target.mLlInterviewSchedule = null;
    target.mAutoLvOfflineCourse = null;
    target.mLlOfflineCourse = null;
    target.mInterviewRb = null;
    target.mOfflineCourseRb = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mRecyclerView = null;

    // Nulling target marks the binding as used up, which is what the check at the top of unbind
    // tests.
    this.target = null;
  }
}
