/*
 * Binds views from an inflated layout into the fields of an AddResumeTrainActivity and sends
 * clicks on five of them to the activity's onClick. The constructor looks up each required view by
 * id and casts it to its field's widget type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind later reverses all of this, so it must
 * run at most once and only after the constructor has finished.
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

public class AddResumeTrainActivity_ViewBinding<T extends AddResumeTrainActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a second unbind call
   * detects that null.
   */
  protected T target;

  /**
   * Each private view field holds one clickable view so that unbind can still remove its listener
   * after the activity's own field has been cleared.
   */
  private View view2131296315;

  private View view2131296400;

  private View view2131297174;

  private View view2131297106;

  private View view2131297162;

  public AddResumeTrainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // id looked up here. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131296315 = view;
    // Every listener only forwards to target.onClick, so the activity must tell the views apart by
    // id. The debouncing base class ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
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
    target.mContentEditEt = Utils.findRequiredViewAsType(source, R.id.content_edit_et, "field 'mContentEditEt'", EditText.class);
    target.mEditNumberTv = Utils.findRequiredViewAsType(source, R.id.edit_number_tv, "field 'mEditNumberTv'", TextView.class);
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
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mEtCompanyName = null;
    target.mStartTimeTv = null;
    target.mLlStartTime = null;
    target.mEndTimeTv = null;
    target.mLlEndTime = null;
    target.mContentEditEt = null;
    target.mEditNumberTv = null;
    target.mLlSave = null;
    target.mLlMain = null;
    target.mEtCompanyAddress = null;

    // Removing the listeners drops the references to the target that the anonymous listener
    // classes captured during construction.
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

    this.target = null;
  }
}
