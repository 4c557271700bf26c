/*
 * Binds the view fields of CourseDetailOnlineActivity to views found by resource ID in a source
 * hierarchy, and undoes those bindings in unbind. The constructor looks up every required view,
 * casts it to the field's type and stores it on the target. The back arrow, share icon and sign-up
 * text also get a debounced click listener that forwards to the activity's single onClick. Those
 * three views are kept in the view2131558672-style fields so that unbind can detach their
 * listeners. unbind first drops the target, then nulls each field, then clears and forgets the
 * three listeners.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.widget.playermedia.IjkVideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * CourseDetailOnlineActivity 在线课程详情页
 */
public class CourseDetailOnlineActivity_ViewBinding<T extends CourseDetailOnlineActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the back-arrow view so unbind can remove its click listener after the target's field is
   * already nulled.
   */
  private View view2131558672;

  private View view2131558673;

  private View view2131558690;

  /**
   * Requires every listed ID to exist in source with the expected view type; ButterKnife's Utils
   * throws if one is missing or of the wrong class, leaving the target partly bound.
   */
  public CourseDetailOnlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the plain view is needed
    // twice: cast into the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    view2131558672 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick once; the
    // clicked view is passed on so onClick can tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mTabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'mTabCourse'", TabLayout.class);
    target.mCourseVp = Utils.findRequiredViewAsType(source, R.id.course_vp, "field 'mCourseVp'", ViewPager.class);
    target.mActionbarCollectWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_collect_white, "field 'mActionbarCollectWhite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    view2131558673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mCourseFormTv = Utils.findRequiredViewAsType(source, R.id.course_form_tv, "field 'mCourseFormTv'", TextView.class);
    target.mJudgeScoreTv = Utils.findRequiredViewAsType(source, R.id.judge_score_tv, "field 'mJudgeScoreTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", DailScrollview.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_tv, "field 'mSignUpTv' and method 'onClick'");
    target.mSignUpTv = Utils.castView(view, R.id.sign_up_tv, "field 'mSignUpTv'", TextView.class);
    view2131558690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.mRlPlayerBg = Utils.findRequiredViewAsType(source, R.id.rl_player_bg, "field 'mRlPlayerBg'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, after the constructor; a second call throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Checking and clearing this.target first makes the exception fire before any field is touched
    // on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mTabCourse = null;
    target.mCourseVp = null;
    target.mActionbarCollectWhite = null;
    target.mActionbarShareWhite = null;
    target.mTvCourse = null;
    target.mCourseFormTv = null;
    target.mJudgeScoreTv = null;
    target.mNumberTv = null;
    target.mRatingBar = null;
    target.mScrollView = null;
    target.mPriceTv = null;
    target.mSignUpTv = null;
    target.mVideoView = null;
    target.mRlPlayerBg = null;

    // Listeners are cleared on the kept views rather than through the target, whose fields are
    // already null at this point.
    view2131558672.setOnClickListener(null);
    view2131558672 = null;
    view2131558673.setOnClickListener(null);
    view2131558673 = null;
    view2131558690.setOnClickListener(null);
    view2131558690 = null;
  }
}
