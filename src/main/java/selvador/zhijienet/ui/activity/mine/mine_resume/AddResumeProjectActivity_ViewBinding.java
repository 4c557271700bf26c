/*
 * Binds the views of an AddResumeProjectActivity (or subclass) to its fields by resource id and
 * routes taps on five of them to the target's single onClick method. The constructor does all
 * lookups at once, so each listed id must exist in the source view tree. unbind reverses the work:
 * it nulls every bound field, detaches the five click listeners and drops the target. unbind may
 * be called only once; a second call throws because target is already null.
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

/**
 * Generic over the activity type so a subclass of AddResumeProjectActivity can be bound with the
 * same field assignments.
 */
public class AddResumeProjectActivity_ViewBinding<T extends AddResumeProjectActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null here to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * This and the next four fields keep the views that got click listeners, so unbind can still
   * detach those listeners after the target's own fields are nulled.
   */
  private View view2131296315;

  private View view2131296400;

  private View view2131297174;

  private View view2131297106;

  private View view2131297162;

  public AddResumeProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_read, "field 'mAllRead' and method 'onClick'");
    target.mAllRead = Utils.castView(view, R.id.all_read, "field 'mAllRead'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onClick'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onClick'");
    target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCongtentEditEt = Utils.findRequiredViewAsType(source, R.id.congtent_edit_et, "field 'mCongtentEditEt'", EditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mDutyEt = Utils.findRequiredViewAsType(source, R.id.duty_et, "field 'mDutyEt'", EditText.class);
    target.mDutyNumberTv = Utils.findRequiredViewAsType(source, R.id.duty_number_tv, "field 'mDutyNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mEtCompanyName = null;
    target.mStartTimeTv = null;
    target.mLlStartTime = null;
    target.mEndTimeTv = null;
    target.mLlEndTime = null;
    target.mCongtentEditEt = null;
    target.mNumberTv = null;
    target.mLlSave = null;
    target.mLlMain = null;
    target.mDutyEt = null;
    target.mDutyNumberTv = null;

    // Clearing each listener removes the anonymous callback's reference to the activity before the
    // view reference itself is dropped.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
