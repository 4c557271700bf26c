/*
 * Connects a ResumeWillJobActivity to the views of its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target, then attaches a
 * debounced click listener to seven of those views that forwards to target.onClick. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners, clear
 * every bound field on the target and mark this binding as spent.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResumeWillJobActivity_ViewBinding<T extends ResumeWillJobActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * References to the seven clickable views, one per field. They are kept only so unbind can
   * remove the click listeners set in the constructor.
   */
  private View view2131624424;

  private View view2131624613;

  private View view2131624425;

  private View view2131625046;

  private View view2131624623;

  private View view2131624428;

  private View view2131625047;

  /**
   * Each lookup through findRequiredView or findRequiredViewAsType throws if the id is absent from
   * source or the view has the wrong type. The description string passed with it names the field
   * in that error, so a layout missing any of these ids fails here rather than later with a null
   * field.
   */
  public ResumeWillJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed twice: once cast into the field and once to hold the listener.
    view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
    target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
    view2131624424 = view;
    // Every clickable view forwards the clicked view itself to the same target.onClick, so one
    // handler serves all seven. The debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only show text get no listener and no field here, so unbind only has to null them
    // on the target.
    target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_name, "field 'mLlJobName' and method 'onClick'");
    target.mLlJobName = Utils.castView(view, R.id.ll_job_name, "field 'mLlJobName'", LinearLayout.class);
    view2131624613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorkTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'mWorkTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_type, "field 'mLlWorkType' and method 'onClick'");
    target.mLlWorkType = Utils.castView(view, R.id.ll_work_type, "field 'mLlWorkType'", LinearLayout.class);
    view2131624425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_city, "field 'mLlWorkCity' and method 'onClick'");
    target.mLlWorkCity = Utils.castView(view, R.id.ll_work_city, "field 'mLlWorkCity'", LinearLayout.class);
    view2131625046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHopeSalaryTv = Utils.findRequiredViewAsType(source, R.id.hope_salary_tv, "field 'mHopeSalaryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hope_salary, "field 'mLlHopeSalary' and method 'onClick'");
    target.mLlHopeSalary = Utils.castView(view, R.id.ll_hope_salary, "field 'mLlHopeSalary'", LinearLayout.class);
    view2131624623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131624428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
    target.mArriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'mArriveTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "field 'mLlArriveTime' and method 'onClick'");
    target.mLlArriveTime = Utils.castView(view, R.id.ll_arrive_time, "field 'mLlArriveTime'", LinearLayout.class);
    view2131625047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: target fields first, then listeners, then the target reference. A
   * second call finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarArrow = null;
    target.mActionbarTitle = null;
    target.mAllRead = null;
    target.mLlJobName = null;
    target.mWorkTypeTv = null;
    target.mLlWorkType = null;
    target.mCityTv = null;
    target.mLlWorkCity = null;
    target.mHopeSalaryTv = null;
    target.mLlHopeSalary = null;
    target.mLlMain = null;
    target.mLlSave = null;
    target.mPositionNameTv = null;
    target.mArriveTimeTv = null;
    target.mLlArriveTime = null;

    // Removing the listener matters beyond nulling the field, because each anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    view2131624424.setOnClickListener(null);
    view2131624424 = null;
    view2131624613.setOnClickListener(null);
    view2131624613 = null;
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131625046.setOnClickListener(null);
    view2131625046 = null;
    view2131624623.setOnClickListener(null);
    view2131624623 = null;
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131625047.setOnClickListener(null);
    view2131625047 = null;

    // Cleared last, because the steps above still read target.
    this.target = null;
  }
}
