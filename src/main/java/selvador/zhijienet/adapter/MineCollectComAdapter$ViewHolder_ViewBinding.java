/*
 * Wires the nine views of a company row into a MineCollectComAdapter.ViewHolder. The constructor
 * looks each view up by id in the given row view and stores it in the matching holder field, and
 * unbind clears those fields again. The class name is the holder's binary name followed by
 * _ViewBinding, which is how ButterKnife.bind locates it at run time.
 */
package selvador.zhijienet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCollectComAdapter$ViewHolder_ViewBinding<T extends MineCollectComAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineCollectComAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field text names the field in that error.
    target.mLogoPhotoImg = Utils.findRequiredViewAsType(source, R.id.logo_photo_img, "field 'mLogoPhotoImg'", ImageView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mPositionNumberTv = Utils.findRequiredViewAsType(source, R.id.position_number_tv, "field 'mPositionNumberTv'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
    target.mCompanyPeopleTv = Utils.findRequiredViewAsType(source, R.id.company_people_tv, "field 'mCompanyPeopleTv'", TextView.class);
    target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogoPhotoImg = null;
    target.mCompanyNameTv = null;
    target.mPositionNumberTv = null;
    target.mTextView = null;
    target.mRatingBar = null;
    target.mScoreTv = null;
    target.mDevelopTv = null;
    target.mCompanyPeopleTv = null;
    target.mIndustryTv = null;

    this.target = null;
  }
}
