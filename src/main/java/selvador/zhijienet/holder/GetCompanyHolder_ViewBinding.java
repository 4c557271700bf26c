/*
 * Assigns the eight views of a popular-company row to a GetCompanyHolder's fields by id and clears
 * them on unbind; the holder never looks up these views itself, so this binding must run before
 * its bindView.
 */
package selvador.zhijienet.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetCompanyHolder_ViewBinding<T extends GetCompanyHolder> implements Unbinder {
    protected T target;

    public GetCompanyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the field name in
        // the message.
        target.mLogoPhotoImg = Utils.findRequiredViewAsType(source, R.id.logo_photo_img, "field 'mLogoPhotoImg'", ImageView.class);
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
        target.mPositionNumberTv = Utils.findRequiredViewAsType(source, R.id.position_number_tv, "field 'mPositionNumberTv'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mDevelopTv = Utils.findRequiredViewAsType(source, R.id.develop_tv, "field 'mDevelopTv'", TextView.class);
        target.mCompanyPeopleTv = Utils.findRequiredViewAsType(source, R.id.company_people_tv, "field 'mCompanyPeopleTv'", TextView.class);
        target.mIndustryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLogoPhotoImg = null;
        target.mCompanyNameTv = null;
        target.mPositionNumberTv = null;
        target.mRatingBar = null;
        target.mScoreTv = null;
        target.mDevelopTv = null;
        target.mCompanyPeopleTv = null;
        target.mIndustryTv = null;

        // After this the binding holds no holder, and the holder holds no views.
        this.target = null;
    }
}
