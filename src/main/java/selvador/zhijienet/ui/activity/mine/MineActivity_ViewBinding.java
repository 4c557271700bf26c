/*
 * Binds the main profile screen's views: it finds twenty-four views by id in the inflated source,
 * writes them, cast, into the activity's fields, and wires one of them, the wodeliansai row, to
 * the activity's onClick. The clickable view is also kept in a private field, because unbind needs
 * it to detach the listener after the activity's own reference has been cleared. unbind clears the
 * fields, then the listener, then the target, and a second call throws.
 */
package selvador.zhijienet.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view of the wodeliansai row, held only so unbind can remove its click listener; it is null
   * after unbind.
   */
  private View wodeliansaiView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMineHomeIv = Utils.findRequiredViewAsType(source, R.id.mine_home_iv, "field 'mMineHomeIv'", CircleImageView.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", MarqueeTextView.class);
    target.mMineSchool = Utils.findRequiredViewAsType(source, R.id.mine_school, "field 'mMineSchool'", TextView.class);
    target.mCollectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'mCollectLl'", LinearLayout.class);
    target.mScoreLl = Utils.findRequiredViewAsType(source, R.id.score_ll, "field 'mScoreLl'", LinearLayout.class);
    target.mActionbarNews = Utils.findRequiredViewAsType(source, R.id.actionbar_news, "field 'mActionbarNews'", RelativeLayout.class);
    target.mMineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mMineSetting'", ImageView.class);
    target.mLlMineOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'mLlMineOrder'", LinearLayout.class);
    target.mLlMineResume = Utils.findRequiredViewAsType(source, R.id.ll_mine_resume, "field 'mLlMineResume'", LinearLayout.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mOne'", TextView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mThree'", TextView.class);
    target.mFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mFive'", TextView.class);
    target.mSeven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'mSeven'", TextView.class);
    target.mSix = Utils.findRequiredViewAsType(source, R.id.six, "field 'mSix'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mTwo'", TextView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mFour'", TextView.class);
    target.mEight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'mEight'", TextView.class);
    target.mLlMineSchedule = Utils.findRequiredViewAsType(source, R.id.ll_mine_schedule, "field 'mLlMineSchedule'", LinearLayout.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'mCollectTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mLvScore = Utils.findRequiredViewAsType(source, R.id.Lv_score, "field 'mLvScore'", ListViewForScrollview.class);
    // Fetched untyped first because the same view serves both as the field value and as the click
    // source; the message names both uses for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.wodeliansai, "field 'mWodeliansai' and method 'onClick'");
    // castView checks the type separately, so a wrong widget class in the layout fails here rather
    // than later in the activity.
    target.mWodeliansai = Utils.castView(view, R.id.wodeliansai, "field 'mWodeliansai'", LinearLayout.class);
    wodeliansaiView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // step it posts after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    target.mWodetisheng = Utils.findRequiredViewAsType(source, R.id.wodetisheng, "field 'mWodetisheng'", LinearLayout.class);
    target.mWodeguji = Utils.findRequiredViewAsType(source, R.id.wodeguji, "field 'mWodeguji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMineHomeIv = null;
    target.mMineName = null;
    target.mMineSchool = null;
    target.mCollectLl = null;
    target.mScoreLl = null;
    target.mActionbarNews = null;
    target.mMineSetting = null;
    target.mLlMineOrder = null;
    target.mLlMineResume = null;
    target.mOne = null;
    target.mThree = null;
    target.mFive = null;
    target.mSeven = null;
    target.mSix = null;
    target.mTwo = null;
    target.mFour = null;
    target.mEight = null;
    target.mLlMineSchedule = null;
    target.mCollectTv = null;
    target.mScoreTv = null;
    target.mLvScore = null;
    target.mWodeliansai = null;
    target.mWodetisheng = null;
    target.mWodeguji = null;

    // Removing the listener cuts the link from the view back to the activity through the captured
    // target.
    wodeliansaiView.setOnClickListener(null);
    wodeliansaiView = null;

    this.target = null;
  }
}
