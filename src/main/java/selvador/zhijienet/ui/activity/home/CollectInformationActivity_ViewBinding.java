/*
 * Binds the views of the information-collecting screen to the fields of a
 * CollectInformationActivity and routes their clicks to it, using ButterKnife's Unbinder contract.
 * The constructor looks up every view under the given root, casts each to its declared widget
 * type, and stores it in a target field. For the sixteen clickable views it also keeps a private
 * reference and attaches a debouncing listener that forwards to the activity's single onClick
 * method. unbind() reverses all of this exactly once: it nulls the target's fields, removes every
 * listener, and then drops the target itself, so construction must come before unbind and unbind
 * may run only once.
 */
package selvador.zhijienet.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.HorizontialListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, since every
 * assignment goes through a T that is guaranteed to have the bound fields and onClick.
 */
public class CollectInformationActivity_ViewBinding<T extends CollectInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as its marker that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a view that received a click listener, only so unbind can
   * detach that listener later; the sixteen fields match the sixteen setOnClickListener calls in
   * the constructor one for one.
   */
  private View nextStepView;

  private View firstNextStepView;

  private View secondReturnArrowView;

  private View secondNextStepView;

  private View thirdReturnArrowView;

  private View girlTvView;

  private View boyTvView;

  private View secondarySpecializedLlView;

  private View llHigherVocationalView;

  private View llJuniorCollegeView;

  private View collegeNameEtView;

  private View majorNameEtView;

  private View institudeNameEtView;

  private View llGraduateStudentView;

  private View llGraduateStudentAboveView;

  private View llUndergraduateView;

  /**
   * source is the root view to search; every lookup is required, so the first id missing from the
   * layout throws an IllegalStateException and leaves the target only partly filled, with earlier
   * fields and listeners already set.
   */
  public CollectInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found instance is cast into the target field,
    // saved for unbind, and given its listener without a second lookup.
    View view;
    // The description string only feeds the exception message that names the field and method when
    // the id cannot be found.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onClick'");
    // castView checks the found view against Button and throws with the field name if the layout
    // declares an incompatible widget.
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap on this button produces one onClick call instead of two; the anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same onClick with the clicked view, so the
        // activity must tell the sixteen sources apart itself, for example by the view's id.
        target.onClick(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does lookup and cast in one
    // step and keeps no private reference, because there is no listener to remove later.
    target.mActivitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'mActivitySplash'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.first_next_step, "field 'mFirstNextStep' and method 'onClick'");
    target.mFirstNextStep = Utils.castView(view, R.id.first_next_step, "field 'mFirstNextStep'", Button.class);
    firstNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_return_arrow, "field 'mSecondReturnArrow' and method 'onClick'");
    target.mSecondReturnArrow = Utils.castView(view, R.id.second_return_arrow, "field 'mSecondReturnArrow'", ImageView.class);
    secondReturnArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_next_step, "field 'mSecondNextStep' and method 'onClick'");
    target.mSecondNextStep = Utils.castView(view, R.id.second_next_step, "field 'mSecondNextStep'", Button.class);
    secondNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_return_arrow, "field 'mThirdReturnArrow' and method 'onClick'");
    target.mThirdReturnArrow = Utils.castView(view, R.id.third_return_arrow, "field 'mThirdReturnArrow'", ImageView.class);
    thirdReturnArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The first list is cast to HorizontialListView while the second and third are cast to
    // RecyclerView, so the widget types in the layout must match these classes or binding fails at
    // runtime.
    target.mIdFirstRecyclerview = Utils.findRequiredViewAsType(source, R.id.id_first_recyclerview, "field 'mIdFirstRecyclerview'", HorizontialListView.class);
    target.mFirstViewLl = Utils.findRequiredViewAsType(source, R.id.first_view_ll, "field 'mFirstViewLl'", LinearLayout.class);
    target.mIdSecondRecyclerview = Utils.findRequiredViewAsType(source, R.id.id_second_recyclerview, "field 'mIdSecondRecyclerview'", RecyclerView.class);
    target.mSecondViewLl = Utils.findRequiredViewAsType(source, R.id.second_view_ll, "field 'mSecondViewLl'", LinearLayout.class);
    target.mIdThirdRecyclerview = Utils.findRequiredViewAsType(source, R.id.id_third_recyclerview, "field 'mIdThirdRecyclerview'", RecyclerView.class);
    target.mThirdViewLl = Utils.findRequiredViewAsType(source, R.id.third_view_ll, "field 'mThirdViewLl'", LinearLayout.class);
    // The girl and boy choices are separate clickable views with separate listeners, so both end
    // up in onClick and the activity decides which one was picked from the clicked view.
    view = Utils.findRequiredView(source, R.id.girl_tv, "field 'mGirlTv' and method 'onClick'");
    target.mGirlTv = Utils.castView(view, R.id.girl_tv, "field 'mGirlTv'", TextView.class);
    girlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.boy_tv, "field 'mBoyTv' and method 'onClick'");
    target.mBoyTv = Utils.castView(view, R.id.boy_tv, "field 'mBoyTv'", TextView.class);
    boyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The education-level rows starting here are clickable LinearLayouts; their image and text
    // children are bound further down without listeners, so a tap anywhere in a row reaches
    // onClick through the row.
    view = Utils.findRequiredView(source, R.id.secondary_specialized_ll, "field 'mSecondarySpecializedLl' and method 'onClick'");
    target.mSecondarySpecializedLl = Utils.castView(view, R.id.secondary_specialized_ll, "field 'mSecondarySpecializedLl'", LinearLayout.class);
    secondarySpecializedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_higher_vocational, "field 'mLlHigherVocational' and method 'onClick'");
    target.mLlHigherVocational = Utils.castView(view, R.id.ll_higher_vocational, "field 'mLlHigherVocational'", LinearLayout.class);
    llHigherVocationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_junior_college, "field 'mLlJuniorCollege' and method 'onClick'");
    target.mLlJuniorCollege = Utils.castView(view, R.id.ll_junior_college, "field 'mLlJuniorCollege'", LinearLayout.class);
    llJuniorCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Although the field name ends in Et, the view is cast to TextView and given a click listener,
    // so a tap on it is handled in onClick rather than by typing into it; an EditText would still
    // pass this cast because it extends TextView.
    view = Utils.findRequiredView(source, R.id.college_name_et, "field 'mCollegeNameEt' and method 'onClick'");
    target.mCollegeNameEt = Utils.castView(view, R.id.college_name_et, "field 'mCollegeNameEt'", TextView.class);
    collegeNameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.major_name_et, "field 'mMajorNameEt' and method 'onClick'");
    target.mMajorNameEt = Utils.castView(view, R.id.major_name_et, "field 'mMajorNameEt'", TextView.class);
    majorNameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound without a listener, so taps on it never reach onClick.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.institude_name_et, "field 'mInstitudeNameEt' and method 'onClick'");
    target.mInstitudeNameEt = Utils.castView(view, R.id.institude_name_et, "field 'mInstitudeNameEt'", TextView.class);
    institudeNameEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These image and text views for each education level only display state and get no listeners;
    // the activity can change them after a row is tapped through the row's onClick.
    target.mSecondarySpecializedSchoolImg = Utils.findRequiredViewAsType(source, R.id.secondary_specialized_school_img, "field 'mSecondarySpecializedSchoolImg'", ImageView.class);
    target.mHigherVocationalSchoolImg = Utils.findRequiredViewAsType(source, R.id.higher_vocational_school_img, "field 'mHigherVocationalSchoolImg'", ImageView.class);
    target.mJuniorCollegeImg = Utils.findRequiredViewAsType(source, R.id.junior_college_img, "field 'mJuniorCollegeImg'", ImageView.class);
    target.mUndergraduateImg = Utils.findRequiredViewAsType(source, R.id.undergraduate_img, "field 'mUndergraduateImg'", ImageView.class);
    target.mGraduateStudentImg = Utils.findRequiredViewAsType(source, R.id.graduate_student_img, "field 'mGraduateStudentImg'", ImageView.class);
    target.mGraduateStudentAboveImg = Utils.findRequiredViewAsType(source, R.id.graduate_student_above_img, "field 'mGraduateStudentAboveImg'", ImageView.class);
    target.mSecondarySpecializedTv = Utils.findRequiredViewAsType(source, R.id.secondary_specialized_tv, "field 'mSecondarySpecializedTv'", TextView.class);
    target.mHigherVocationalSchoolTv = Utils.findRequiredViewAsType(source, R.id.higher_vocational_school_tv, "field 'mHigherVocationalSchoolTv'", TextView.class);
    target.mJuniorCollegeTv = Utils.findRequiredViewAsType(source, R.id.junior_college_tv, "field 'mJuniorCollegeTv'", TextView.class);
    target.mUndergraduateTv = Utils.findRequiredViewAsType(source, R.id.undergraduate_tv, "field 'mUndergraduateTv'", TextView.class);
    target.mGraduateStudentTv = Utils.findRequiredViewAsType(source, R.id.graduate_student_tv, "field 'mGraduateStudentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_graduate_student, "field 'mLlGraduateStudent' and method 'onClick'");
    target.mLlGraduateStudent = Utils.castView(view, R.id.ll_graduate_student, "field 'mLlGraduateStudent'", LinearLayout.class);
    llGraduateStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mGraduateStudentAboveTv = Utils.findRequiredViewAsType(source, R.id.graduate_student_above_tv, "field 'mGraduateStudentAboveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_graduate_student_above, "field 'mLlGraduateStudentAbove' and method 'onClick'");
    target.mLlGraduateStudentAbove = Utils.castView(view, R.id.ll_graduate_student_above, "field 'mLlGraduateStudentAbove'", LinearLayout.class);
    llGraduateStudentAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_undergraduate, "field 'mLlUndergraduate' and method 'onClick'");
    target.mLlUndergraduate = Utils.castView(view, R.id.ll_undergraduate, "field 'mLlUndergraduate'", LinearLayout.class);
    llUndergraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last lookup; once it succeeds, all thirty-seven target fields are set and all sixteen
    // listeners are attached.
    target.mMineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
  }

  /**
   * Must follow a successful constructor and may be called only once; a second call hits the null
   * check and throws.
   */
  @Override
  public void unbind() {
    // Copied into a local because this.target is cleared at the end while the field writes below
    // still need it.
    T target = this.target;
    // Gives repeated unbinding a clear error message instead of a NullPointerException on the
    // first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all thirty-seven fields releases the activity's references to the view tree, and any
    // later use of these fields by the activity fails at once with a NullPointerException instead
    // of touching stale views.
    target.mNextStep = null;
    target.mActivitySplash = null;
    target.mFirstNextStep = null;
    target.mSecondReturnArrow = null;
    target.mSecondNextStep = null;
    target.mThirdReturnArrow = null;
    target.mIdFirstRecyclerview = null;
    target.mFirstViewLl = null;
    target.mIdSecondRecyclerview = null;
    target.mSecondViewLl = null;
    target.mIdThirdRecyclerview = null;
    target.mThirdViewLl = null;
    target.mGirlTv = null;
    target.mBoyTv = null;
    target.mSecondarySpecializedLl = null;
    target.mLlHigherVocational = null;
    target.mLlJuniorCollege = null;
    target.mCollegeNameEt = null;
    target.mMajorNameEt = null;
    target.mNameTv = null;
    target.mInstitudeNameEt = null;
    target.mSecondarySpecializedSchoolImg = null;
    target.mHigherVocationalSchoolImg = null;
    target.mJuniorCollegeImg = null;
    target.mUndergraduateImg = null;
    target.mGraduateStudentImg = null;
    target.mGraduateStudentAboveImg = null;
    target.mSecondarySpecializedTv = null;
    target.mHigherVocationalSchoolTv = null;
    target.mJuniorCollegeTv = null;
    target.mUndergraduateTv = null;
    target.mGraduateStudentTv = null;
    target.mLlGraduateStudent = null;
    target.mGraduateStudentAboveTv = null;
    target.mLlGraduateStudentAbove = null;
    target.mLlUndergraduate = null;
    target.mMineHeadImg = null;

    // Removing each listener drops the anonymous class that captures target, so views that outlive
    // this binding no longer keep the activity reachable; each saved reference is then cleared as
    // well.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    firstNextStepView.setOnClickListener(null);
    firstNextStepView = null;
    secondReturnArrowView.setOnClickListener(null);
    secondReturnArrowView = null;
    secondNextStepView.setOnClickListener(null);
    secondNextStepView = null;
    thirdReturnArrowView.setOnClickListener(null);
    thirdReturnArrowView = null;
    girlTvView.setOnClickListener(null);
    girlTvView = null;
    boyTvView.setOnClickListener(null);
    boyTvView = null;
    secondarySpecializedLlView.setOnClickListener(null);
    secondarySpecializedLlView = null;
    llHigherVocationalView.setOnClickListener(null);
    llHigherVocationalView = null;
    llJuniorCollegeView.setOnClickListener(null);
    llJuniorCollegeView = null;
    collegeNameEtView.setOnClickListener(null);
    collegeNameEtView = null;
    majorNameEtView.setOnClickListener(null);
    majorNameEtView = null;
    institudeNameEtView.setOnClickListener(null);
    institudeNameEtView = null;
    llGraduateStudentView.setOnClickListener(null);
    llGraduateStudentView = null;
    llGraduateStudentAboveView.setOnClickListener(null);
    llGraduateStudentAboveView = null;
    llUndergraduateView.setOnClickListener(null);
    llUndergraduateView = null;

    // Cleared last so the null check at the top of unbind sees the bindings as gone on any later
    // call.
    this.target = null;
  }
}
