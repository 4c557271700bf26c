/*
 * Fills AgencyHomeFragment's eight view fields from the inflated layout by id and clears them in
 * unbind. It registers no click listener.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AgencyHomeFragment_ViewBinding<T extends AgencyHomeFragment> implements Unbinder {
  protected T target;

  public AgencyHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type, so the layout must provide all eight ids.
    target.mShortContentTv = Utils.findRequiredViewAsType(source, R.id.short_content_tv, "field 'mShortContentTv'", TextView.class);
    target.mLongContentTv = Utils.findRequiredViewAsType(source, R.id.long_content_tv, "field 'mLongContentTv'", TextView.class);
    target.mPositionLocation = Utils.findRequiredViewAsType(source, R.id.position_location, "field 'mPositionLocation'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
    target.mTvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'mTvSpread'", TextView.class);
    target.mSpreadImg = Utils.findRequiredViewAsType(source, R.id.spread_img, "field 'mSpreadImg'", ImageView.class);
    target.mLlSpread = Utils.findRequiredViewAsType(source, R.id.ll_spread, "field 'mLlSpread'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShortContentTv = null;
    target.mLongContentTv = null;
    target.mPositionLocation = null;
    target.mCompanyAddressTv = null;
    target.mTvSpread = null;
    target.mSpreadImg = null;
    target.mLlSpread = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
