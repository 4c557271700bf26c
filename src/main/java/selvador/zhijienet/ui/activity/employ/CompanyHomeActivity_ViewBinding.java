/*
 * Binds the views of a company home screen to fields on the target activity and clears them again.
 * The constructor looks up each view by resource id inside the source view and assigns it, already
 * cast, to the matching field of the target. unbind then sets every one of those fields to null
 * and drops the target reference. The binding is meant for the UI thread after the layout exists,
 * and unbind may run only once: a second call finds the target null and throws
 * IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.ui.view.NestedListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generic over CompanyHomeActivity and its subclasses. Every field assigned in the constructor has
 * a matching null in unbind, so adding or removing a view means editing both places.
 */
public class CompanyHomeActivity_ViewBinding<T extends CompanyHomeActivity> implements Unbinder {
  /**
   * Holds the activity while bound and is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of another class throws instead of leaving
   * the field null. Any lookups after the failing one are then never reached, and their fields
   * keep their old values.
   */
  @UiThread
  public CompanyHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when the id is missing or
    // the view has the wrong type; it plays no part in the lookup.
    target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mActionbarCollectWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_collect_white, "field 'mActionbarCollectWhite'", ImageView.class);
    target.mActionbarShareWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    target.mCompanyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'mCompanyTitle'", TextView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mCompanyLocation = Utils.findRequiredViewAsType(source, R.id.company_location, "field 'mCompanyLocation'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'mCompanyType'", TextView.class);
    target.mCompanyPeopleNumber = Utils.findRequiredViewAsType(source, R.id.company_people_number, "field 'mCompanyPeopleNumber'", TextView.class);
    target.mCompanyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'mCompanyIndustry'", TextView.class);
    // company_background is cast to LinearLayout, so in the layout that id must sit on a
    // LinearLayout or a subclass of it.
    target.mCompanyBackground = Utils.findRequiredViewAsType(source, R.id.company_background, "field 'mCompanyBackground'", LinearLayout.class);
    target.mCompanyPositionNumber = Utils.findRequiredViewAsType(source, R.id.company_position_number, "field 'mCompanyPositionNumber'", TextView.class);
    target.mCompanyShoucangNumber = Utils.findRequiredViewAsType(source, R.id.company_shoucang_number, "field 'mCompanyShoucangNumber'", TextView.class);
    target.mCompanyBaifenbi = Utils.findRequiredViewAsType(source, R.id.company_baifenbi, "field 'mCompanyBaifenbi'", TextView.class);
    target.mLlHori = Utils.findRequiredViewAsType(source, R.id.ll_hori, "field 'mLlHori'", LinearLayout.class);
    target.mPositionRb = Utils.findRequiredViewAsType(source, R.id.position_rb, "field 'mPositionRb'", RadioButton.class);
    target.mDetailRb = Utils.findRequiredViewAsType(source, R.id.detail_rb, "field 'mDetailRb'", RadioButton.class);
    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
    target.mNavigationBarLeftImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_left_img, "field 'mNavigationBarLeftImg'", ImageView.class);
    target.mNavigationBarRightImg = Utils.findRequiredViewAsType(source, R.id.navigation_bar_right_img, "field 'mNavigationBarRightImg'", ImageView.class);
    target.mLlSpread = Utils.findRequiredViewAsType(source, R.id.ll_spread, "field 'mLlSpread'", LinearLayout.class);
    target.mCompanyDescribeTv = Utils.findRequiredViewAsType(source, R.id.company_describe_tv, "field 'mCompanyDescribeTv'", TextView.class);
    target.mCompanyAllDescribeTv = Utils.findRequiredViewAsType(source, R.id.company_all_describe_tv, "field 'mCompanyAllDescribeTv'", TextView.class);
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);
    target.mCompanyLocationTv = Utils.findRequiredViewAsType(source, R.id.company_location_tv, "field 'mCompanyLocationTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
    target.mJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.judge_number_tv, "field 'mJudgeNumberTv'", TextView.class);
    // Custom list and grid classes are checked against exactly the class given here:
    // NestedListView, MyGridView and ListViewForScrollview. Swapping the widget in the layout
    // means changing this class argument as well.
    target.mPtLvJudge = Utils.findRequiredViewAsType(source, R.id.ptLv_judge, "field 'mPtLvJudge'", NestedListView.class);
    target.mLlCompanyDetail = Utils.findRequiredViewAsType(source, R.id.ll_company_detail, "field 'mLlCompanyDetail'", LinearLayout.class);
    target.mTagGridview = Utils.findRequiredViewAsType(source, R.id.tag_gridview, "field 'mTagGridview'", MyGridView.class);
    target.mLvPosition = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'mLvPosition'", ListViewForScrollview.class);
    target.mLlCompanyPosition = Utils.findRequiredViewAsType(source, R.id.ll_company_position, "field 'mLlCompanyPosition'", LinearLayout.class);
    target.mActivityCompanyHome = Utils.findRequiredViewAsType(source, R.id.activity_company_home, "field 'mActivityCompanyHome'", LinearLayout.class);
    target.mSpreadImg = Utils.findRequiredViewAsType(source, R.id.spread_img, "field 'mSpreadImg'", ImageView.class);
    target.mLlJudge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'mLlJudge'", LinearLayout.class);
    target.mTvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'mTvSpread'", TextView.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    // The scroll container must be a support-library NestedScrollView. The order of these lookups
    // only decides which missing id gets reported first.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and every write below work on the same
    // reference.
    T target = this.target;
    // target is cleared at the end of this method, so a repeated call fails here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarCollectWhite = null;
    target.mActionbarShareWhite = null;
    target.mCompanyTitle = null;
    target.mCompanyLogoImg = null;
    target.mCompanyLocation = null;
    target.mCompanyType = null;
    target.mCompanyPeopleNumber = null;
    target.mCompanyIndustry = null;
    target.mCompanyBackground = null;
    target.mCompanyPositionNumber = null;
    target.mCompanyShoucangNumber = null;
    target.mCompanyBaifenbi = null;
    target.mLlHori = null;
    target.mPositionRb = null;
    target.mDetailRb = null;
    target.mRgTabs = null;
    target.mNavigationBarLeftImg = null;
    target.mNavigationBarRightImg = null;
    target.mLlSpread = null;
    target.mCompanyDescribeTv = null;
    target.mCompanyAllDescribeTv = null;
    target.mPositionLocation = null;
    target.mCompanyLocationTv = null;
    target.mCompanyAddressTv = null;
    target.mJudgeNumberTv = null;
    target.mPtLvJudge = null;
    target.mLlCompanyDetail = null;
    target.mTagGridview = null;
    target.mLvPosition = null;
    target.mLlCompanyPosition = null;
    target.mActivityCompanyHome = null;
    target.mSpreadImg = null;
    target.mLlJudge = null;
    target.mTvSpread = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mScrollView = null;

    // Clearing the reference last marks the binding as spent and stops this object from keeping
    // the activity reachable.
    this.target = null;
  }
}
