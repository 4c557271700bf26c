/*
 * Binds the ranking screen's views to fields of a HumanKnowledgeRankingActivity and clears them
 * again later. The constructor looks up each view by id under the given root view, checks its
 * type, and stores it in the matching field of the target. It also attaches click handlers to the
 * two white action-bar icons. unbind() must follow the constructor exactly once: it nulls every
 * field it set, detaches the two click handlers and forgets the target.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HumanKnowledgeRankingActivity_ViewBinding<T extends HumanKnowledgeRankingActivity> implements Unbinder {
  /**
   * The activity whose fields this object fills; it stays set until unbind() runs, and null
   * afterwards means the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the back-arrow view separately from the target's field, because unbind() nulls that
   * field before it detaches the click listener.
   */
  private View actionbarArrowWhiteView;

  /**
   * Holds the share icon separately for the same reason: unbind() still needs it after
   * target.mActionbarShareWhite has been cleared.
   */
  private View actionbarShareWhiteView;

  public HumanKnowledgeRankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted description is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
    // castView checks that the found view really is an ImageView and fails with the same kind of
    // message if it is not.
    target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
    actionbarArrowWhiteView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on the arrow calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both action-bar icons forward to the same target.onClick, so the activity must tell them
        // apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; the remaining fields
    // are bound this way without click handlers.
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite' and method 'onClick'");
    target.mActionbarShareWhite = Utils.castView(view, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    actionbarShareWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopTrophy = Utils.findRequiredViewAsType(source, R.id.top_trophy, "field 'mTopTrophy'", ImageView.class);
    target.mSeconeHeadImg = Utils.findRequiredViewAsType(source, R.id.secone_head_img, "field 'mSeconeHeadImg'", CircleImageView.class);
    target.mSecondNameTv = Utils.findRequiredViewAsType(source, R.id.second_name_tv, "field 'mSecondNameTv'", TextView.class);
    target.mSecondScoreTv = Utils.findRequiredViewAsType(source, R.id.second_score_tv, "field 'mSecondScoreTv'", TextView.class);
    target.mLlSecondRanking = Utils.findRequiredViewAsType(source, R.id.ll_second_ranking, "field 'mLlSecondRanking'", LinearLayout.class);
    target.mFristHeadImg = Utils.findRequiredViewAsType(source, R.id.frist_head_img, "field 'mFristHeadImg'", CircleImageView.class);
    target.mFirstNameTv = Utils.findRequiredViewAsType(source, R.id.first_name_tv, "field 'mFirstNameTv'", TextView.class);
    target.mFirstScoreTv = Utils.findRequiredViewAsType(source, R.id.first_score_tv, "field 'mFirstScoreTv'", TextView.class);
    target.mThirdHeadImg = Utils.findRequiredViewAsType(source, R.id.third_head_img, "field 'mThirdHeadImg'", CircleImageView.class);
    target.mThirdNameTv = Utils.findRequiredViewAsType(source, R.id.third_name_tv, "field 'mThirdNameTv'", TextView.class);
    target.mThirdScoreTv = Utils.findRequiredViewAsType(source, R.id.third_score_tv, "field 'mThirdScoreTv'", TextView.class);
    target.mLlThirdRanking = Utils.findRequiredViewAsType(source, R.id.ll_third_ranking, "field 'mLlThirdRanking'", LinearLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListViewForScrollview.class);
    target.mMineRankingTv = Utils.findRequiredViewAsType(source, R.id.mine_ranking_tv, "field 'mMineRankingTv'", TextView.class);
    target.mMineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
    target.mMineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mMineNameTv'", TextView.class);
    target.mMineScoreTv = Utils.findRequiredViewAsType(source, R.id.mine_score_tv, "field 'mMineScoreTv'", TextView.class);
    target.mLlMineScore = Utils.findRequiredViewAsType(source, R.id.ll_mine_score, "field 'mLlMineScore'", LinearLayout.class);
    target.mLlTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_three, "field 'mLlTopThree'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", DailScrollview.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    // mRankingLine is bound as a plain View, so any view type with this id is accepted.
    target.mRankingLine = Utils.findRequiredView(source, R.id.ranking_line, "field 'mRankingLine'");
    target.mShow = Utils.findRequiredViewAsType(source, R.id.show, "field 'mShow'", RelativeLayout.class);
    target.mIvCenterNodata = Utils.findRequiredViewAsType(source, R.id.iv_center_nodata, "field 'mIvCenterNodata'", ImageView.class);
    target.mTvCenterNodataTip1 = Utils.findRequiredViewAsType(source, R.id.tv_center_nodata_tip1, "field 'mTvCenterNodataTip1'", TextView.class);
    target.mTvCenterNodataTip2 = Utils.findRequiredViewAsType(source, R.id.tv_center_nodata_tip2, "field 'mTvCenterNodataTip2'", TextView.class);
    target.mLayCenterNodata = Utils.findRequiredViewAsType(source, R.id.lay_center_nodata, "field 'mLayCenterNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call, or a call after the target is gone, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the activity drop its references to the views when its layout is
    // torn down, instead of keeping them alive.
    target.mActionbarArrowWhite = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarShareWhite = null;
    target.mTopTrophy = null;
    target.mSeconeHeadImg = null;
    target.mSecondNameTv = null;
    target.mSecondScoreTv = null;
    target.mLlSecondRanking = null;
    target.mFristHeadImg = null;
    target.mFirstNameTv = null;
    target.mFirstScoreTv = null;
    target.mThirdHeadImg = null;
    target.mThirdNameTv = null;
    target.mThirdScoreTv = null;
    target.mLlThirdRanking = null;
    target.mListview = null;
    target.mMineRankingTv = null;
    target.mMineHeadImg = null;
    target.mMineNameTv = null;
    target.mMineScoreTv = null;
    target.mLlMineScore = null;
    target.mLlTopThree = null;
    target.mScrollView = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mRankingLine = null;
    target.mShow = null;
    target.mIvCenterNodata = null;
    target.mTvCenterNodataTip1 = null;
    target.mTvCenterNodataTip2 = null;
    target.mLayCenterNodata = null;

    // Detaches the listener through the saved view, since target.mActionbarArrowWhite was nulled a
    // few lines above; the anonymous listener also holds the target.
    actionbarArrowWhiteView.setOnClickListener(null);
    actionbarArrowWhiteView = null;
    actionbarShareWhiteView.setOnClickListener(null);
    actionbarShareWhiteView = null;

    // Cleared last, so the null check at the top of unbind() now reports that the bindings are
    // already cleared.
    this.target = null;
  }
}
