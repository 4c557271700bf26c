/*
 * Connects an InterviewJudgeActivity to the views under a source view, then undoes that connection
 * in unbind. The constructor finds each view by id and stores it in a field of the target. For
 * thirteen of the views it also attaches a listener that passes every click to the target's single
 * onClick method. It keeps its own reference to each of those thirteen views so unbind can detach
 * the listeners later. unbind nulls all thirty target fields, removes the thirteen listeners and
 * drops the target. It may run only once after construction.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MyRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T accepts InterviewJudgeActivity or any subclass of it, so the same binding works for a subclass
 * instance.
 */
public class InterviewJudgeActivity_ViewBinding<T extends InterviewJudgeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind. unbind relies on a null here to
   * detect that it has already run.
   */
  protected T target;

  /**
   * Each of the thirteen view2131… fields holds one clickable view. unbind can then remove that
   * view's listener after the target's own fields have already been nulled. unbind uses these
   * fields without a null check, so all of them must be set, and the constructor either sets every
   * one or throws.
   */
  private View view2131296409;

  private View view2131296410;

  private View view2131296433;

  private View view2131296457;

  private View view2131296456;

  private View view2131296863;

  private View view2131296862;

  private View view2131296868;

  private View view2131296867;

  private View view2131296853;

  private View view2131297227;

  private View view2131296659;

  private View view2131296658;

  /**
   * Each lookup throws if its id is missing under source or if the view is not of the requested
   * class. The quoted description names the field, and the method where one applies, in that
   * error. A partly broken layout therefore fails here instead of leaving some fields null.
   */
  public InterviewJudgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", ImageView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mAllDate = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'mAllDate'", TextView.class);
    target.mAllCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'mAllCity'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mAllSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'mAllSalary'", TextView.class);
    target.mNotifyInterviewTv = Utils.findRequiredViewAsType(source, R.id.notify_interview_tv, "field 'mNotifyInterviewTv'", TextView.class);
    target.mSelfExpressionRb = Utils.findRequiredViewAsType(source, R.id.self_expression_rb, "field 'mSelfExpressionRb'", MyRatingBar.class);
    target.mDescribleRb = Utils.findRequiredViewAsType(source, R.id.describle_rb, "field 'mDescribleRb'", MyRatingBar.class);
    target.mPerformanceRb = Utils.findRequiredViewAsType(source, R.id.performance_rb, "field 'mPerformanceRb'", MyRatingBar.class);
    target.mEnvironmentRb = Utils.findRequiredViewAsType(source, R.id.environment_rb, "field 'mEnvironmentRb'", MyRatingBar.class);
    target.mInterviewJudgeEt = Utils.findRequiredViewAsType(source, R.id.interview_judge_et, "field 'mInterviewJudgeEt'", EditText.class);
    target.mInterviewJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.interview_judge_number_tv, "field 'mInterviewJudgeNumberTv'", TextView.class);
    // The lookup is split into findRequiredView and castView because the same untyped View is
    // needed three times: cast into the target field, kept in view2131296409 and given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.anonymous_img, "field 'mAnonymousImg' and method 'onClick'");
    target.mAnonymousImg = Utils.castView(view, R.id.anonymous_img, "field 'mAnonymousImg'", ImageView.class);
    view2131296409 = view;
    // A DebouncingOnClickListener ignores further clicks on debounced views until a reset posted
    // to the main thread has run. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same target.onClick. That method receives the tapped
        // view and has to tell the buttons apart from it, for example by its id.
        target.onClick(p0);
      }
    });
    // The local view is reassigned before each store, so every view2131… field keeps its own view
    // and not the last one found.
    view = Utils.findRequiredView(source, R.id.anonymous_judge, "field 'mAnonymousJudge' and method 'onClick'");
    target.mAnonymousJudge = Utils.castView(view, R.id.anonymous_judge, "field 'mAnonymousJudge'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_once_judge, "field 'mAtOnceJudge' and method 'onClick'");
    target.mAtOnceJudge = Utils.castView(view, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views come in good/bad pairs, plus one efficient/low pair. Each view in a
    // pair gets its own listener. Which choice counts as selected is decided only inside
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.benifits_good, "field 'mBenifitsGood' and method 'onClick'");
    target.mBenifitsGood = Utils.castView(view, R.id.benifits_good, "field 'mBenifitsGood'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.benifits_bad, "field 'mBenifitsBad' and method 'onClick'");
    target.mBenifitsBad = Utils.castView(view, R.id.benifits_bad, "field 'mBenifitsBad'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_technology_good, "field 'mInterviewTechnologyGood' and method 'onClick'");
    target.mInterviewTechnologyGood = Utils.castView(view, R.id.interview_technology_good, "field 'mInterviewTechnologyGood'", TextView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_technology_bad, "field 'mInterviewTechnologyBad' and method 'onClick'");
    target.mInterviewTechnologyBad = Utils.castView(view, R.id.interview_technology_bad, "field 'mInterviewTechnologyBad'", TextView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interviewer_good, "field 'mInterviewerGood' and method 'onClick'");
    target.mInterviewerGood = Utils.castView(view, R.id.interviewer_good, "field 'mInterviewerGood'", TextView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interviewer_bad, "field 'mInterviewerBad' and method 'onClick'");
    target.mInterviewerBad = Utils.castView(view, R.id.interviewer_bad, "field 'mInterviewerBad'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview_efficient, "field 'mInterviewEfficient' and method 'onClick'");
    target.mInterviewEfficient = Utils.castView(view, R.id.interview_efficient, "field 'mInterviewEfficient'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_efficiency, "field 'mLowEfficiency' and method 'onClick'");
    target.mLowEfficiency = Utils.castView(view, R.id.low_efficiency, "field 'mLowEfficiency'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.environment_good, "field 'mEnvironmentGood' and method 'onClick'");
    target.mEnvironmentGood = Utils.castView(view, R.id.environment_good, "field 'mEnvironmentGood'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.environment_bad, "field 'mEnvironmentBad' and method 'onClick'");
    target.mEnvironmentBad = Utils.castView(view, R.id.environment_bad, "field 'mEnvironmentBad'", TextView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are bound without listeners, so unbind only nulls their fields.
    target.mLlAtonceJudge = Utils.findRequiredViewAsType(source, R.id.ll_atonce_judge, "field 'mLlAtonceJudge'", LinearLayout.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  /**
   * The order is target fields first, then the stored listeners, then the target itself. The
   * listeners are reached through the view2131… fields, not the target's fields, so nulling the
   * target's fields first does not stop their removal.
   */
  @Override
  public void unbind() {
    // A local copy lets the null check and the thirty clears all work on one reference.
    T target = this.target;
    // A second unbind, or one after the target was already cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mActionbarTitle = null;
    target.mActionbarArrow = null;
    target.mCompanyLogoImg = null;
    target.mPositionNameTv = null;
    target.mAllDate = null;
    target.mAllCity = null;
    target.mCompanyNameTv = null;
    target.mAllSalary = null;
    target.mNotifyInterviewTv = null;
    target.mSelfExpressionRb = null;
    target.mDescribleRb = null;
    target.mPerformanceRb = null;
    target.mEnvironmentRb = null;
    target.mInterviewJudgeEt = null;
    target.mInterviewJudgeNumberTv = null;
    target.mAnonymousImg = null;
    target.mAnonymousJudge = null;
    target.mAtOnceJudge = null;
    target.mBenifitsGood = null;
    target.mBenifitsBad = null;
    target.mInterviewTechnologyGood = null;
    target.mInterviewTechnologyBad = null;
    target.mInterviewerGood = null;
    target.mInterviewerBad = null;
    target.mInterviewEfficient = null;
    target.mLowEfficiency = null;
    target.mEnvironmentGood = null;
    target.mEnvironmentBad = null;
    target.mLlAtonceJudge = null;
    target.mLlMain = null;

    // Setting the listener to null drops the anonymous listener that captured target. After that
    // the view no longer reaches the activity through it.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;

    // Clearing the target last marks the binding as used, which the check above depends on.
    this.target = null;
  }
}
