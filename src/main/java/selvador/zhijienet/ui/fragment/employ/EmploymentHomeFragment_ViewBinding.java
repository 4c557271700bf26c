/*
 * Looks up each required view of the employment home layout by id and writes it into the matching
 * EmploymentHomeFragment field, then clears all of those fields on unbind. findRequiredViewAsType
 * throws if an id is missing or the view has a different type, and the message names the field.
 * All seven fields are assigned in the constructor and nulled in unbind, so every field used by
 * the fragment comes from here.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class EmploymentHomeFragment_ViewBinding<T extends EmploymentHomeFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks that the bindings have already been cleared.
     */
    protected T target;

    public EmploymentHomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mConBanner = Utils.findRequiredViewAsType(source, R.id.conBanner, "field 'mConBanner'", ConvenientBanner.class);
        target.mEmployLlEdit = Utils.findRequiredViewAsType(source, R.id.employ_ll_edit, "field 'mEmployLlEdit'", RelativeLayout.class);
        target.mEmploy_News = Utils.findRequiredViewAsType(source, R.id.employ_news, "field 'mEmploy_News'", ImageView.class);
        target.mTabEmploy = Utils.findRequiredViewAsType(source, R.id.tab_employ, "field 'mTabEmploy'", TabLayout.class);
        target.mEmployVp = Utils.findRequiredViewAsType(source, R.id.employ_vp, "field 'mEmployVp'", ViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mConBanner = null;
        target.mEmployLlEdit = null;
        target.mEmploy_News = null;
        target.mTabEmploy = null;
        target.mEmployVp = null;
        target.mScrollView = null;
        target.mRlBanner = null;

        this.target = null;
    }
}
