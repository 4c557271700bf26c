/*
 * Binds StartAnswerActivity's six view fields by id from source, each one required and cast to its
 * widget type, and unbind nulls them again. No click listeners are set here; the activity attaches
 * its own in initUI and initView.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StartAnswerActivity_ViewBinding<T extends StartAnswerActivity> implements Unbinder {
  protected T target;

  public StartAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes construction throw, so the layout must contain
    // all six ids with matching widget types.
    target.mQuestuionClose = Utils.findRequiredViewAsType(source, R.id.questuion_close, "field 'mQuestuionClose'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mActivityStartAnswer = Utils.findRequiredViewAsType(source, R.id.activity_start_answer, "field 'mActivityStartAnswer'", RelativeLayout.class);
    target.mQuestionCollect = Utils.findRequiredViewAsType(source, R.id.question_collect, "field 'mQuestionCollect'", ImageView.class);
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    target.mLlJiaojuan = Utils.findRequiredViewAsType(source, R.id.ll_jiaojuan, "field 'mLlJiaojuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuestuionClose = null;
    target.mViewpager = null;
    target.mActivityStartAnswer = null;
    target.mQuestionCollect = null;
    target.mLlCollect = null;
    target.mLlJiaojuan = null;

    this.target = null;
  }
}
