/*
 * Connects a GuideTeacherActivity to the views of its layout. The constructor looks up each view
 * by resource id inside source, casts it to the widget type the target field expects and stores it
 * in that field. Thirteen of the views also get a click listener that forwards accepted clicks to
 * target.onClick, and those views are remembered in private fields. unbind reverses this by
 * nulling the target's view fields and detaching the listeners. It must follow the constructor and
 * may run only once, because the cleared target makes a second call throw.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MyRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding serve GuideTeacherActivity or a subclass, while every
 * field it writes is declared on GuideTeacherActivity.
 */
public class GuideTeacherActivity_ViewBinding<T extends GuideTeacherActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  protected T target;

  /**
   * This and the following View fields keep each clickable view so that unbind can remove its
   * listener after the target's own field has been set to null; nothing else reads them.
   */
  private View actionbarArrowView;

  private View experiencedTvView;

  private View guideCharacterTvView;

  private View knowledgeComprehensiveTvView;

  private View goodInteractiveTvView;

  private View highAffinityTvView;

  private View highCommunicationTvView;

  private View personalityMengmengTvView;

  private View loveTeacherTvView;

  private View teaExperABitWorseTvView;

  private View aLittleSlowTvView;

  private View anonymousJudgeView;

  private View atOnceJudgeView;

  /**
   * source must contain every id looked up below. The lookups run in order, and the first missing
   * id or mismatched type stops binding with an exception that quotes the description string,
   * while the fields bound before it stay set on target.
   */
  public GuideTeacherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup is split from the cast because the raw View is needed both
    // for the field assignment and for the listener. The description names both the field and the
    // onClick method, so an error points to both uses.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    actionbarArrowView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches target.onClick once. All thirteen clickable views share
    // that single handler, which must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in one call, and nothing is kept for unbind
    // beyond the target field.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mTeacherLogoImg = Utils.findRequiredViewAsType(source, R.id.teacher_logo_img, "field 'mTeacherLogoImg'", CircleImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'mTeacherNameTv'", TextView.class);
    target.mTeacherTypeTv = Utils.findRequiredViewAsType(source, R.id.teacher_type_tv, "field 'mTeacherTypeTv'", TextView.class);
    // The four rating bars use the project's MyRatingBar type, so the layout must declare that
    // class at these ids or the cast fails.
    target.mLanguageClearRb = Utils.findRequiredViewAsType(source, R.id.language_clear_rb, "field 'mLanguageClearRb'", MyRatingBar.class);
    target.mTeacheringQualityRb = Utils.findRequiredViewAsType(source, R.id.teachering_quality_rb, "field 'mTeacheringQualityRb'", MyRatingBar.class);
    target.mTeacherAttitudeRb = Utils.findRequiredViewAsType(source, R.id.teacher_attitude_rb, "field 'mTeacherAttitudeRb'", MyRatingBar.class);
    target.mGuideContentRb = Utils.findRequiredViewAsType(source, R.id.guide_content_rb, "field 'mGuideContentRb'", MyRatingBar.class);
    // From here through the a_little_slow_tv view, ten TextViews follow the same find, cast,
    // remember and listen steps as the back arrow.
    view = Utils.findRequiredView(source, R.id.experienced_tv, "field 'mExperiencedTv' and method 'onClick'");
    target.mExperiencedTv = Utils.castView(view, R.id.experienced_tv, "field 'mExperiencedTv'", TextView.class);
    experiencedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_character_tv, "field 'mGuideCharacterTv' and method 'onClick'");
    target.mGuideCharacterTv = Utils.castView(view, R.id.guide_character_tv, "field 'mGuideCharacterTv'", TextView.class);
    guideCharacterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_comprehensive_tv, "field 'mKnowledgeComprehensiveTv' and method 'onClick'");
    target.mKnowledgeComprehensiveTv = Utils.castView(view, R.id.knowledge_comprehensive_tv, "field 'mKnowledgeComprehensiveTv'", TextView.class);
    knowledgeComprehensiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_interactive_tv, "field 'mGoodInteractiveTv' and method 'onClick'");
    target.mGoodInteractiveTv = Utils.castView(view, R.id.good_interactive_tv, "field 'mGoodInteractiveTv'", TextView.class);
    goodInteractiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_affinity_tv, "field 'mHighAffinityTv' and method 'onClick'");
    target.mHighAffinityTv = Utils.castView(view, R.id.high_affinity_tv, "field 'mHighAffinityTv'", TextView.class);
    highAffinityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_communication_tv, "field 'mHighCommunicationTv' and method 'onClick'");
    target.mHighCommunicationTv = Utils.castView(view, R.id.high_communication_tv, "field 'mHighCommunicationTv'", TextView.class);
    highCommunicationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personality_mengmeng_tv, "field 'mPersonalityMengmengTv' and method 'onClick'");
    target.mPersonalityMengmengTv = Utils.castView(view, R.id.personality_mengmeng_tv, "field 'mPersonalityMengmengTv'", TextView.class);
    personalityMengmengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_teacher_tv, "field 'mLoveTeacherTv' and method 'onClick'");
    target.mLoveTeacherTv = Utils.castView(view, R.id.love_teacher_tv, "field 'mLoveTeacherTv'", TextView.class);
    loveTeacherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tea_exper_a_bit_worse_tv, "field 'mTeaExperABitWorseTv' and method 'onClick'");
    target.mTeaExperABitWorseTv = Utils.castView(view, R.id.tea_exper_a_bit_worse_tv, "field 'mTeaExperABitWorseTv'", TextView.class);
    teaExperABitWorseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_little_slow_tv, "field 'mALittleSlowTv' and method 'onClick'");
    target.mALittleSlowTv = Utils.castView(view, R.id.a_little_slow_tv, "field 'mALittleSlowTv'", TextView.class);
    aLittleSlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text, the number text and the anonymous icon are bound without listeners; only the
    // two views after them receive clicks.
    target.mGuideJudgeEt = Utils.findRequiredViewAsType(source, R.id.guide_judge_et, "field 'mGuideJudgeEt'", EditText.class);
    target.mInterviewJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.interview_judge_number_tv, "field 'mInterviewJudgeNumberTv'", TextView.class);
    target.mAnonymousImg = Utils.findRequiredViewAsType(source, R.id.anonymous_img, "field 'mAnonymousImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anonymous_judge, "field 'mAnonymousJudge' and method 'onClick'");
    target.mAnonymousJudge = Utils.castView(view, R.id.anonymous_judge, "field 'mAnonymousJudge'", TextView.class);
    anonymousJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_once_judge, "field 'mAtOnceJudge' and method 'onClick'");
    target.mAtOnceJudge = Utils.castView(view, R.id.at_once_judge, "field 'mAtOnceJudge'", TextView.class);
    atOnceJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three LinearLayouts are bound last, and none of them receives a listener.
    target.mLlAtonceJudge = Utils.findRequiredViewAsType(source, R.id.ll_atonce_judge, "field 'mLlAtonceJudge'", LinearLayout.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mActivityGuideTeacher = Utils.findRequiredViewAsType(source, R.id.activity_guide_teacher, "field 'mActivityGuideTeacher'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in two passes. First every view field on target is set to null, then
   * each remembered clickable view loses its listener and its reference here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, instead of failing on the already-null
    // view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block every view field of the activity reads null, so activity code must not
    // touch its views once unbinding has run.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mTeacherLogoImg = null;
    target.mTeacherNameTv = null;
    target.mTeacherTypeTv = null;
    target.mLanguageClearRb = null;
    target.mTeacheringQualityRb = null;
    target.mTeacherAttitudeRb = null;
    target.mGuideContentRb = null;
    target.mExperiencedTv = null;
    target.mGuideCharacterTv = null;
    target.mKnowledgeComprehensiveTv = null;
    target.mGoodInteractiveTv = null;
    target.mHighAffinityTv = null;
    target.mHighCommunicationTv = null;
    target.mPersonalityMengmengTv = null;
    target.mLoveTeacherTv = null;
    target.mTeaExperABitWorseTv = null;
    target.mALittleSlowTv = null;
    target.mGuideJudgeEt = null;
    target.mInterviewJudgeNumberTv = null;
    target.mAnonymousImg = null;
    target.mAnonymousJudge = null;
    target.mAtOnceJudge = null;
    target.mLlAtonceJudge = null;
    target.mLlMain = null;
    target.mActivityGuideTeacher = null;

    // Removing each listener drops the link from the view back to target, which the anonymous
    // listener captured in the constructor.
    actionbarArrowView.setOnClickListener(null);
    actionbarArrowView = null;
    experiencedTvView.setOnClickListener(null);
    experiencedTvView = null;
    guideCharacterTvView.setOnClickListener(null);
    guideCharacterTvView = null;
    knowledgeComprehensiveTvView.setOnClickListener(null);
    knowledgeComprehensiveTvView = null;
    goodInteractiveTvView.setOnClickListener(null);
    goodInteractiveTvView = null;
    highAffinityTvView.setOnClickListener(null);
    highAffinityTvView = null;
    highCommunicationTvView.setOnClickListener(null);
    highCommunicationTvView = null;
    personalityMengmengTvView.setOnClickListener(null);
    personalityMengmengTvView = null;
    loveTeacherTvView.setOnClickListener(null);
    loveTeacherTvView = null;
    teaExperABitWorseTvView.setOnClickListener(null);
    teaExperABitWorseTvView = null;
    aLittleSlowTvView.setOnClickListener(null);
    aLittleSlowTvView = null;
    anonymousJudgeView.setOnClickListener(null);
    anonymousJudgeView = null;
    atOnceJudgeView.setOnClickListener(null);
    atOnceJudgeView = null;

    // Clearing target last marks the binding as finished, which is the state the check at the top
    // relies on.
    this.target = null;
  }
}
