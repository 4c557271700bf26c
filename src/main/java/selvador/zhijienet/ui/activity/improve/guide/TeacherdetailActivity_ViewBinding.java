/*
 * Binds TeacherdetailActivity's view fields and click handling to a root view and undoes both. The
 * constructor looks up each view by id and throws an exception naming the field if it is missing
 * or of the wrong type. For the four clickable ids (both back arrows, the spread row and the guide
 * button), it also keeps the view and sets a debouncing listener that forwards to target.onClick.
 * unbind nulls every field, detaches those listeners and clears target, so calling it a second
 * time throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoForEmployListView;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.GradationScrollView;
import selvador.zhijienet.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherdetailActivity_ViewBinding<T extends TeacherdetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as cleared.
   */
  protected T target;

  /**
   * These four references exist only so unbind can remove the click listeners set on the same
   * views.
   */
  private View actionbarArrowWhiteView;
  private View llSpreadView;
  private View atOnceGuideView;
  private View arrowImgView;

  public TeacherdetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable id. findRequiredView followed by castView lets the error text name
    // both the field and the onClick method that need the view.
    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    actionbarArrowWhiteView = view;
    // The debouncing wrapper forwards the clicked view to target.onClick, which switches on its
    // id. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mTeacherLogoImg = Utils.findRequiredViewAsType(source, R.id.teacher_logo_img, "field 'mTeacherLogoImg'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mLlHori = Utils.findRequiredViewAsType(source, R.id.ll_hori, "field 'mLlHori'", LinearLayout.class);
    target.mTagGridview = Utils.findRequiredViewAsType(source, R.id.tag_gridview, "field 'mTagGridview'", MyGridView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'mTvSpread'", TextView.class);
    target.mSpreadImg = Utils.findRequiredViewAsType(source, R.id.spread_img, "field 'mSpreadImg'", ImageView.class);
    // The spread row follows the same pattern, so its clicks reach the expand/collapse branch of
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_spread, "field 'mLlSpread' and method 'onClick'");
    target.mLlSpread = Utils.castView(view, R.id.ll_spread, "field 'mLlSpread'", LinearLayout.class);
    llSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeatcherDescribeTv = Utils.findRequiredViewAsType(source, R.id.teatcher_describe_tv, "field 'mTeatcherDescribeTv'", TextView.class);
    target.mTeatcherAllDescribeTv = Utils.findRequiredViewAsType(source, R.id.teatcher_all_describe_tv, "field 'mTeatcherAllDescribeTv'", TextView.class);
    target.mUserJudgeLl = Utils.findRequiredViewAsType(source, R.id.user_judge_ll, "field 'mUserJudgeLl'", LinearLayout.class);
    // The guide button keeps this listener even while updateLector disables it; while disabled it
    // simply receives no clicks.
    view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
    target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
    atOnceGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyBackground = Utils.findRequiredViewAsType(source, R.id.company_background, "field 'mCompanyBackground'", LinearLayout.class);
    target.mGuideNumberTv = Utils.findRequiredViewAsType(source, R.id.guide_number_tv, "field 'mGuideNumberTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    // The activity uses this list in initAdapter and initUI right after bind, so it must exist in
    // every layout given to this binder.
    target.mAutoLvJudge = Utils.findRequiredViewAsType(source, R.id.auto_lv_judge, "field 'mAutoLvJudge'", AutoForEmployListView.class);
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", GradationScrollView.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.arrow_img, "field 'mArrowImg' and method 'onClick'");
    target.mArrowImg = Utils.castView(view, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    arrowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so any repeat call stops here before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; any activity code that
    // reads them after unbind gets null.
    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mTeacherLogoImg = null;
    target.mUserNameTv = null;
    target.mPositionNameTv = null;
    target.mLlHori = null;
    target.mTagGridview = null;
    target.mLlTag = null;
    target.mTvSpread = null;
    target.mSpreadImg = null;
    target.mLlSpread = null;
    target.mTeatcherDescribeTv = null;
    target.mTeatcherAllDescribeTv = null;
    target.mUserJudgeLl = null;
    target.mAtOnceGuideTv = null;
    target.mCompanyBackground = null;
    target.mGuideNumberTv = null;
    target.mScoreTv = null;
    target.mAutoLvJudge = null;
    target.mTvOnline = null;
    target.mScrollView = null;
    target.mRlBanner = null;
    target.mArrowImg = null;
    target.mTitleTv = null;
    target.mLlTitle = null;

    // Removing each listener releases the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    actionbarArrowWhiteView.setOnClickListener(null);
    actionbarArrowWhiteView = null;
    llSpreadView.setOnClickListener(null);
    llSpreadView = null;
    atOnceGuideView.setOnClickListener(null);
    atOnceGuideView = null;
    arrowImgView.setOnClickListener(null);
    arrowImgView = null;

    this.target = null;
  }
}
