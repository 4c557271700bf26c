/*
 * Binds the basic-information edit layout into an EditBasicInfoActivity. The constructor looks up
 * each required view by id and casts it to its field's type. Nine clickable rows and buttons also
 * keep a reference in a private field and get a debouncing listener that passes the view to the
 * activity's onClick, which must tell them apart by id. unbind clears all twenty-two target
 * fields, detaches the nine listeners and nulls the target, so it can run only once.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditBasicInfoActivity_ViewBinding<T extends EditBasicInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * There is one private field per clickable view, nine in all. They are kept only so unbind can
   * detach each listener after the target's field is gone.
   */
  private View view2131296315;

  private View view2131297172;

  private View view2131297102;

  private View view2131297129;

  private View view2131297090;

  private View view2131297135;

  private View view2131297162;

  private View view2131297087;

  private View view2131297076;

  public EditBasicInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. Binding then stops at the first
    // missing view, and the fields after it stay unset.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // The listener captures target directly, so clicks reach the activity without going through
    // this binding's target field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    // all_read is bound without a listener here, unlike in the training binding, so clicks on it
    // are not forwarded.
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    // Each row and its value text are bound separately. The row gets the click handler, while the
    // TextView beside it, sex_tv here, is only looked up.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onClick'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_edu is clickable, but its text edu_tv is bound only at the end of the constructor. The
    // order makes no difference because the activity receives the binding only after construction
    // finishes.
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'mLlEdu' and method 'onClick'");
    target.mLlEdu = Utils.castView(view, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJobExperienceTv = Utils.findRequiredViewAsType(source, R.id.job_experience_tv, "field 'mJobExperienceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_experience, "field 'mLlJobExperience' and method 'onClick'");
    target.mLlJobExperience = Utils.castView(view, R.id.ll_job_experience, "field 'mLlJobExperience'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location_city, "field 'mLlLocationCity' and method 'onClick'");
    target.mLlLocationCity = Utils.castView(view, R.id.ll_location_city, "field 'mLlLocationCity'", LinearLayout.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    // Save uses the same onClick as the rows, so the activity must branch on R.id.ll_save.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyJobTv = Utils.findRequiredViewAsType(source, R.id.apply_job_tv, "field 'mApplyJobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_job, "field 'mLlApplyJob' and method 'onClick'");
    target.mLlApplyJob = Utils.castView(view, R.id.ll_apply_job, "field 'mLlApplyJob'", LinearLayout.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAbroadStduyTv = Utils.findRequiredViewAsType(source, R.id.abroad_stduy_tv, "field 'mAbroadStduyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_abroad_stduy, "field 'mLlAbroadStduy' and method 'onClick'");
    target.mLlAbroadStduy = Utils.castView(view, R.id.ll_abroad_stduy, "field 'mLlAbroadStduy'", LinearLayout.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If it throws, every earlier field is already set but the binding
    // object is never returned.
    target.mEduTv = Utils.findRequiredViewAsType(source, R.id.edu_tv, "field 'mEduTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local lets the null check and the clearing use one value. A second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, then the listeners. All nine view fields must still be set,
    // which holds only after a complete constructor run.
    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mEtName = null;
    target.mSexTv = null;
    target.mLlSex = null;
    target.mLlEdu = null;
    target.mJobExperienceTv = null;
    target.mLlJobExperience = null;
    target.mBirthdayTv = null;
    target.mLlBirthday = null;
    target.mCityTv = null;
    target.mLlLocationCity = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mLlInfo = null;
    target.mLlSave = null;
    target.mApplyJobTv = null;
    target.mLlApplyJob = null;
    target.mAbroadStduyTv = null;
    target.mLlAbroadStduy = null;
    target.mEduTv = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;

    // Nulling the target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
