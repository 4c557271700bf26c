/*
 * Connects StartAnalysisActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the declared widget type and stores it in the target's field. For the
 * close button, option A, collect and hand-in views it also installs a listener that forwards
 * clicks to target.onClick. Those four clickable views are kept in the view fields so that unbind
 * can detach their listeners after it nulls every bound field on the target.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartAnalysisActivity_ViewBinding<T extends StartAnalysisActivity> implements Unbinder {
  protected T target;

  private View view2131297472;

  private View view2131297463;

  private View view2131296406;

  private View view2131296407;

  public StartAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string is what
    // appears in that error, naming both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.questuion_close, "field 'mQuestuionClose' and method 'onClick'");
    target.mQuestuionClose = Utils.castView(view, R.id.questuion_close, "field 'mQuestuionClose'", ImageView.class);
    view2131297472 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // released, so taps in quick succession reach target.onClick only once until the next
    // main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFirstQuestionTv = Utils.findRequiredViewAsType(source, R.id.first_question_tv, "field 'mFirstQuestionTv'", TextView.class);
    target.mQuestionNumber = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'mQuestionNumber'", TextView.class);
    target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'mQuestionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_a, "field 'mQuestionA' and method 'onClick'");
    target.mQuestionA = Utils.castView(view, R.id.question_a, "field 'mQuestionA'", LinearLayout.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_question_collect, "field 'mAnalysisQuestionCollect' and method 'onClick'");
    target.mAnalysisQuestionCollect = Utils.castView(view, R.id.analysis_question_collect, "field 'mAnalysisQuestionCollect'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_question_jiaojuan, "field 'mAnalysisQuestionJiaojuan' and method 'onClick'");
    target.mAnalysisQuestionJiaojuan = Utils.castView(view, R.id.analysis_question_jiaojuan, "field 'mAnalysisQuestionJiaojuan'", TextView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityStartAnalysis = Utils.findRequiredViewAsType(source, R.id.activity_start_analysis, "field 'mActivityStartAnalysis'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes this a one-shot call: a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuestuionClose = null;
    target.mFirstQuestionTv = null;
    target.mQuestionNumber = null;
    target.mQuestionTitle = null;
    target.mQuestionA = null;
    target.mAnalysisQuestionCollect = null;
    target.mAnalysisQuestionJiaojuan = null;
    target.mActivityStartAnalysis = null;

    // Each listener closes over target, so it is removed before the view reference is dropped; the
    // activity is then no longer reachable through these click handlers.
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;

    this.target = null;
  }
}
