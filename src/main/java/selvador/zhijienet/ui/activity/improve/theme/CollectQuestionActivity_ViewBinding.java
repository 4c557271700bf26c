/*
 * ButterKnife view binding for CollectQuestionActivity. The constructor looks up each view by id
 * under the source view and assigns it to the matching field of the target, checking its type.
 * unbind sets each of those fields and the held target to null, so a second unbind call throws.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectQuestionActivity_ViewBinding<T extends CollectQuestionActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the bound fields; null once bindings are cleared.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is of the wrong type, naming
   * the field in the message.
   */
  public CollectQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActionbarArrowReturn = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_return, "field 'mActionbarArrowReturn'", ImageView.class);
    target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
    target.mActionbarCollectScreen = Utils.findRequiredViewAsType(source, R.id.actionbar_collect_screen, "field 'mActionbarCollectScreen'", TextView.class);
    target.mActionbarShareWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_share_white, "field 'mActionbarShareWhite'", ImageView.class);
    target.mQuestionnCollectLl = Utils.findRequiredViewAsType(source, R.id.questionn_collect_ll, "field 'mQuestionnCollectLl'", LinearLayout.class);
    target.mLlActionbarTitle = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title, "field 'mLlActionbarTitle'", LinearLayout.class);
    target.mActivityCollectQuestion = Utils.findRequiredViewAsType(source, R.id.activity_collect_question, "field 'mActivityCollectQuestion'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
    target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrowReturn = null;
    target.mActionbarTitleWhite = null;
    target.mActionbarCollectScreen = null;
    target.mActionbarShareWhite = null;
    target.mQuestionnCollectLl = null;
    target.mLlActionbarTitle = null;
    target.mActivityCollectQuestion = null;
    target.mDividerLine = null;
    target.mResumeWushuju = null;
    target.mWushujuTv = null;
    target.mNoPositionTv = null;
    target.mRlBg = null;
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;

    this.target = null;
  }
}
