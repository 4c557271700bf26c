/*
 * Looks up the edit-job screen's views in a source view by resource id and stores them, cast to
 * their widget types, in the target activity's fields. Seven of the views (the back arrow and the
 * work type, entry time, leave time, save, fire reason and abroad job rows) also get a debouncing
 * click listener that forwards to the target's single onClick. Each of those seven views is also
 * kept in a private field. Calling unbind nulls every target field, detaches those seven listeners
 * and drops the target, so a second call throws.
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

public class EditJobAndInternActivity_ViewBinding<T extends EditJobAndInternActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as proof that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back arrow; each of the six view fields
   * below plays the same role for one clickable row.
   */
  private View view2131296315;

  private View view2131297195;

  private View view2131297107;

  private View view2131297152;

  private View view2131297162;

  private View view2131297110;

  private View view2131297075;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, quoting the
   * field description in the message, so the layout must contain every id used here.
   */
  public EditJobAndInternActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same View object is needed for
    // the field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // The debouncing listener suppresses a click that arrives while a previous one is still
    // pending. Every listener here calls the same target.onClick, which must tell the views apart
    // by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views need no listener, so finding and casting happen in one call.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_work_type, "field 'mLlWorkType' and method 'onClick'");
    target.mLlWorkType = Utils.castView(view, R.id.ll_work_type, "field 'mLlWorkType'", LinearLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnterTimeTv = Utils.findRequiredViewAsType(source, R.id.enter_time_tv, "field 'mEnterTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_time, "field 'mLlEnterTime' and method 'onClick'");
    target.mLlEnterTime = Utils.castView(view, R.id.ll_enter_time, "field 'mLlEnterTime'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOutTimeTv = Utils.findRequiredViewAsType(source, R.id.out_time_tv, "field 'mOutTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_out_time, "field 'mLlOutTime' and method 'onClick'");
    target.mLlOutTime = Utils.castView(view, R.id.ll_out_time, "field 'mLlOutTime'", LinearLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentEditEt = Utils.findRequiredViewAsType(source, R.id.content_edit_et, "field 'mContentEditEt'", EditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mPositionTypeTv = Utils.findRequiredViewAsType(source, R.id.position_type_tv, "field 'mPositionTypeTv'", TextView.class);
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", EditText.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fire_reason, "field 'mLlFireReason' and method 'onClick'");
    target.mLlFireReason = Utils.castView(view, R.id.ll_fire_reason, "field 'mLlFireReason'", LinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBool = Utils.findRequiredViewAsType(source, R.id.bool, "field 'mBool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_abroad_job, "field 'mLlAbroadJob' and method 'onClick'");
    target.mLlAbroadJob = Utils.castView(view, R.id.ll_abroad_job, "field 'mLlAbroadJob'", LinearLayout.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mCompanyNameTv = null;
    target.mLlWorkType = null;
    target.mEnterTimeTv = null;
    target.mLlEnterTime = null;
    target.mOutTimeTv = null;
    target.mLlOutTime = null;
    target.mContentEditEt = null;
    target.mNumberTv = null;
    target.mPositionTypeTv = null;
    target.mPositionNameTv = null;
    target.mLlMain = null;
    target.mLlSave = null;
    target.mReasonTv = null;
    target.mLlFireReason = null;
    target.mBool = null;
    target.mLlAbroadJob = null;

    // The anonymous listeners capture target, so removing them ends the views' hold on the
    // activity; the stored view fields are then dropped too.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;

    // Cleared last so that the guard above fires on any later call.
    this.target = null;
  }
}
