/*
 * Binds the ranking screen's views into fields of the activity it is given, finding each by
 * resource id in the supplied root view, and undoes that in unbind. The constructor fills every
 * field and attaches a debounced click listener to the back-arrow and share icons, both of which
 * forward to target.onClick. Those two views are also kept in private fields so unbind can detach
 * their listeners. unbind may run once after construction: it nulls the target's view fields,
 * removes both listeners and clears target, so a second call throws.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets a subclass of the activity be bound with this same class; target is the
 * object whose fields get written.
 */
public class TopPeopleRankingActivity_ViewBinding<T extends TopPeopleRankingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-arrow view only so unbind can remove its click listener after
   * target.mActionbarArrowWhite has been nulled.
   */
  private View view2131296317;

  /**
   * Holds the share view for the same reason, so its listener can still be cleared in unbind.
   */
  private View view2131296326;

  public TopPeopleRankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source; the description
    // string names both the field and the method, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored, failing with the
    // same kind of descriptive message otherwise.
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    view2131296317 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call the same target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; a missing id or wrong
    // view class fails here, during construction.
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopTrophy = Utils.findRequiredViewAsType(source, R.id.top_trophy, "field 'mTopTrophy'", ImageView.class);
    target.mSeconeHeadImg = Utils.findRequiredViewAsType(source, R.id.secone_head_img, "field 'mSeconeHeadImg'", ImageView.class);
    target.mSecondNameTv = Utils.findRequiredViewAsType(source, R.id.second_name_tv, "field 'mSecondNameTv'", TextView.class);
    target.mSecondScoreTv = Utils.findRequiredViewAsType(source, R.id.second_score_tv, "field 'mSecondScoreTv'", TextView.class);
    target.mFristHeadImg = Utils.findRequiredViewAsType(source, R.id.frist_head_img, "field 'mFristHeadImg'", ImageView.class);
    target.mFirstNameTv = Utils.findRequiredViewAsType(source, R.id.first_name_tv, "field 'mFirstNameTv'", TextView.class);
    target.mFirstScoreTv = Utils.findRequiredViewAsType(source, R.id.first_score_tv, "field 'mFirstScoreTv'", TextView.class);
    target.mThirdHeadImg = Utils.findRequiredViewAsType(source, R.id.third_head_img, "field 'mThirdHeadImg'", ImageView.class);
    target.mThirdNameTv = Utils.findRequiredViewAsType(source, R.id.third_name_tv, "field 'mThirdNameTv'", TextView.class);
    target.mThirdScoreTv = Utils.findRequiredViewAsType(source, R.id.third_score_tv, "field 'mThirdScoreTv'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListViewForScrollview.class);
    target.mMineRankingTv = Utils.findRequiredViewAsType(source, R.id.mine_ranking_tv, "field 'mMineRankingTv'", TextView.class);
    target.mMineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mMineNameTv'", TextView.class);
    target.mMineScoreTv = Utils.findRequiredViewAsType(source, R.id.mine_score_tv, "field 'mMineScoreTv'", TextView.class);
    target.mLlMineScore = Utils.findRequiredViewAsType(source, R.id.ll_mine_score, "field 'mLlMineScore'", LinearLayout.class);
    target.mActivityTopPeopleRanking = Utils.findRequiredViewAsType(source, R.id.activity_top_people_ranking, "field 'mActivityTopPeopleRanking'", RelativeLayout.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", DailScrollview.class);
    target.mLlSecondRanking = Utils.findRequiredViewAsType(source, R.id.ll_second_ranking, "field 'mLlSecondRanking'", LinearLayout.class);
    target.mLlThirdRanking = Utils.findRequiredViewAsType(source, R.id.ll_third_ranking, "field 'mLlThirdRanking'", LinearLayout.class);
    target.mLlFirstRanking = Utils.findRequiredViewAsType(source, R.id.ll_first_ranking, "field 'mLlFirstRanking'", LinearLayout.class);
    target.mLlTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_three, "field 'mLlTopThree'", LinearLayout.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    // Bound as a plain View without a cast, so the layout may use any view class for this id.
    target.mRankingLine = Utils.findRequiredView(source, R.id.ranking_line, "field 'mRankingLine'");
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarShareWhite = null;
    target.mTopTrophy = null;
    target.mSeconeHeadImg = null;
    target.mSecondNameTv = null;
    target.mSecondScoreTv = null;
    target.mFristHeadImg = null;
    target.mFirstNameTv = null;
    target.mFirstScoreTv = null;
    target.mThirdHeadImg = null;
    target.mThirdNameTv = null;
    target.mThirdScoreTv = null;
    target.mListview = null;
    target.mMineRankingTv = null;
    target.mMineHeadImg = null;
    target.mMineNameTv = null;
    target.mMineScoreTv = null;
    target.mLlMineScore = null;
    target.mActivityTopPeopleRanking = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mScrollView = null;
    target.mLlSecondRanking = null;
    target.mLlThirdRanking = null;
    target.mLlFirstRanking = null;
    target.mLlTopThree = null;
    target.mNoPositionTv = null;
    target.mRankingLine = null;
    target.mRlBg = null;

    // Listeners are removed through the private fields, since the target's copies of these views
    // were nulled above.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;

    // Clearing target releases the activity and makes any later unbind call hit the guard above.
    this.target = null;
  }
}
