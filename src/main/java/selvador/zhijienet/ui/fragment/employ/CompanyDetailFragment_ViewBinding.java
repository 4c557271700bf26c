/*
 * Connects CompanyDetailFragment's view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the typed view to the matching
 * field of target. unbind nulls the same eight fields and then drops target itself.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.view.View;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.AutoForEmployListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyDetailFragment_ViewBinding<T extends CompanyDetailFragment> implements Unbinder {
  protected T target;

  /**
   * source must be the root of the layout inflated in onCreateView, since every id is looked up
   * under it.
   */
  public CompanyDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mPtLvJudge = Utils.findRequiredViewAsType(source, R.id.ptLv_judge, "field 'mPtLvJudge'", AutoForEmployListView.class);

    target.mCompanyDescribeTv = Utils.findRequiredViewAsType(source, R.id.company_describe_tv, "field 'mCompanyDescribeTv'", TextView.class);

    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);

    target.mCompanyLocationTv = Utils.findRequiredViewAsType(source, R.id.company_location_tv, "field 'mCompanyLocationTv'", TextView.class);

    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mCompanyAddressTv'", TextView.class);

    target.mJudgeNumberTv = Utils.findRequiredViewAsType(source, R.id.judge_number_tv, "field 'mJudgeNumberTv'", TextView.class);

    target.mCompanyAllDescribeTv = Utils.findRequiredViewAsType(source, R.id.company_all_describe_tv, "field 'mCompanyAllDescribeTv'", TextView.class);

    target.mTvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'mTvSpread'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind on the same binding throws here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPtLvJudge = null;
    target.mCompanyDescribeTv = null;
    target.mPositionLocation = null;
    target.mCompanyLocationTv = null;
    target.mCompanyAddressTv = null;
    target.mJudgeNumberTv = null;
    target.mCompanyAllDescribeTv = null;
    target.mTvSpread = null;

    this.target = null;
  }
}
