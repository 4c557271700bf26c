/*
 * Binds TrainAgencyActivity's view fields to the views in a source layout and sends clicks on the
 * back arrow and the share icon to target.onClick. The constructor finds each id with
 * butterknife's Utils.findRequiredView or findRequiredViewAsType, which throw when a view is
 * missing or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every field on the target, clears both listeners and drops the target,
 * so a second call throws.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ui.view.GuanxingScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T lets a subclass of TrainAgencyActivity bind through this same code. target is the only link to
 * the activity and becomes null after unbind.
 */
public class TrainAgencyActivity_ViewBinding<T extends TrainAgencyActivity> implements Unbinder {
  protected T target;

  /**
   * The back-arrow view, kept so unbind can remove its click listener.
   */
  private View view2131296317;

  /**
   * The share-icon view, kept for the same reason.
   */
  private View view2131296326;

  /**
   * Must run on the main thread because it reads views and sets their listeners. Each clickable
   * view is found once and used for both its field and its listener.
   */
  @UiThread
  public TrainAgencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    view2131296317 = view;
    // DebouncingOnClickListener drops repeat clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same target.onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    // Finds and casts the view in one step; the description string names the field in the error
    // thrown on failure.
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mTabTrain = Utils.findRequiredViewAsType(source, R.id.tab_train, "field 'mTabTrain'", TabLayout.class);
    target.mTrainVP = Utils.findRequiredViewAsType(source, R.id.train_VP, "field 'mTrainVP'", ViewPager.class);
    target.mActionbarCollectWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_collect_white, "field 'mActionbarCollectWhite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCourseLogoImg = Utils.findRequiredViewAsType(source, R.id.course_logo_img, "field 'mCourseLogoImg'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'mDistrictTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCompanyBackground = Utils.findRequiredViewAsType(source, R.id.company_background, "field 'mCompanyBackground'", LinearLayout.class);
    target.mCourseNumber = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'mCourseNumber'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mLlHori = Utils.findRequiredViewAsType(source, R.id.ll_hori, "field 'mLlHori'", LinearLayout.class);
    target.mTrainHomeLl = Utils.findRequiredViewAsType(source, R.id.train_home_ll, "field 'mTrainHomeLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", GuanxingScrollView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  /**
   * Overrides must call this. Nulling the fields lets the activity's views be released; a second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mTabTrain = null;
    target.mTrainVP = null;
    target.mActionbarCollectWhite = null;
    target.mActionbarShareWhite = null;
    target.mCourseLogoImg = null;
    target.mCourseName = null;
    target.mCityTv = null;
    target.mDistrictTv = null;
    target.mPhoneTv = null;
    target.mCompanyBackground = null;
    target.mCourseNumber = null;
    target.mScoreTv = null;
    target.mLlHori = null;
    target.mTrainHomeLl = null;
    target.mScrollView = null;
    target.mPtrClassicFrameLayout = null;

    // Listeners are cleared through the kept views, because the target's own fields were nulled
    // above.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    this.target = null;
  }
}
