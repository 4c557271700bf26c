/*
 * Connects the score screen's layout to its activity through ButterKnife. The constructor looks up
 * each view by id under the source view, casts it and stores it in the matching activity field. It
 * also routes clicks on the back arrow and ranking icon to the activity's onClick. unbind reverses
 * this by clearing every field and both listeners, so the activity stops holding views.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AnswerRoundProgressBar;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerQuestionScoreActivity_ViewBinding<T extends AnswerQuestionScoreActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View actionbarArrowView;

  private View topPeopleRankingView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public AnswerQuestionScoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    // Throws if the found view is not an ImageView, so a layout type change fails at bind time
    // instead of later.
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one call; like the two-step form it throws when the view is missing or
    // of the wrong type.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTrueRateTv = Utils.findRequiredViewAsType(source, R.id.true_rate_tv, "field 'mTrueRateTv'", TextView.class);
    target.mAccuracyNumber = Utils.findRequiredViewAsType(source, R.id.accuracy_number, "field 'mAccuracyNumber'", LinearLayout.class);
    target.mCorrectNumber = Utils.findRequiredViewAsType(source, R.id.correct_number, "field 'mCorrectNumber'", TextView.class);
    target.mTrueNumberTv = Utils.findRequiredViewAsType(source, R.id.true_number_tv, "field 'mTrueNumberTv'", TextView.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'mTotalNumber'", TextView.class);
    target.mTrueNumberProgressbar = Utils.findRequiredViewAsType(source, R.id.true_number_progressbar, "field 'mTrueNumberProgressbar'", ProgressBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressProgressbar = Utils.findRequiredViewAsType(source, R.id.progress_progressbar, "field 'mProgressProgressbar'", ProgressBar.class);
    target.mLlScoreTop = Utils.findRequiredViewAsType(source, R.id.ll_score_top, "field 'mLlScoreTop'", LinearLayout.class);
    // Same two-step pattern as the back arrow, because this view needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.top_people_ranking, "field 'mTopPeopleRanking' and method 'onClick'");
    target.mTopPeopleRanking = Utils.castView(view, R.id.top_people_ranking, "field 'mTopPeopleRanking'", ImageView.class);
    topPeopleRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListViewForScrollview.class);
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mRoundbar = Utils.findRequiredViewAsType(source, R.id.roundbar, "field 'mRoundbar'", AnswerRoundProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", DailScrollview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of failing later on the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTrueRateTv = null;
    target.mAccuracyNumber = null;
    target.mCorrectNumber = null;
    target.mTrueNumberTv = null;
    target.mTotalNumber = null;
    target.mTrueNumberProgressbar = null;
    target.mProgressTv = null;
    target.mProgressProgressbar = null;
    target.mLlScoreTop = null;
    target.mTopPeopleRanking = null;
    target.mListview = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mRoundbar = null;
    target.mScrollView = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer refer back to the activity.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    topPeopleRankingView.setOnClickListener(null);
    topPeopleRankingView = null;

    // Cleared last, so any failure earlier in unbind leaves the binding still marked as active.
    this.target = null;
  }
}
