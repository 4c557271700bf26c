/*
 * Fills the activity's annotated view fields. The constructor looks up each id in the source view
 * and casts it to the field's type, and unbind nulls the same fields again. unbind works once;
 * after that target is null and a second call throws IllegalStateException.
 */
package selvador.zhijienet.ui.activity.employ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchShowPageActivity_ViewBinding<T extends SearchShowPageActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run.
     */
    protected T target;

    public SearchShowPageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.mEmployEditText = Utils.findRequiredViewAsType(source, R.id.employ_editText, "field 'mEmployEditText'", EditText.class);
        target.mEmployLlEdit = Utils.findRequiredViewAsType(source, R.id.employ_ll_edit, "field 'mEmployLlEdit'", RelativeLayout.class);
        target.mPositionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'mPositionNameTv'", TextView.class);
        target.mLlSelectPost = Utils.findRequiredViewAsType(source, R.id.ll_select_post, "field 'mLlSelectPost'", LinearLayout.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mLlWorkAddress = Utils.findRequiredViewAsType(source, R.id.ll_work_address, "field 'mLlWorkAddress'", LinearLayout.class);
        target.mSalaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'mSalaryTv'", TextView.class);
        target.mLlWishSalary = Utils.findRequiredViewAsType(source, R.id.ll_wish_salary, "field 'mLlWishSalary'", LinearLayout.class);
        target.mLvForScroll = Utils.findRequiredViewAsType(source, R.id.Lv_for_scroll, "field 'mLvForScroll'", ListViewForScrollview.class);
        target.mActivitySearchShowPage = Utils.findRequiredViewAsType(source, R.id.activity_search_show_page, "field 'mActivitySearchShowPage'", LinearLayout.class);
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        target.mActionbarArrowReturn = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_return, "field 'mActionbarArrowReturn'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmployEditText = null;
        target.mEmployLlEdit = null;
        target.mPositionNameTv = null;
        target.mLlSelectPost = null;
        target.mAddressTv = null;
        target.mLlWorkAddress = null;
        target.mSalaryTv = null;
        target.mLlWishSalary = null;
        target.mLvForScroll = null;
        target.mActivitySearchShowPage = null;
        target.mSearchTv = null;
        target.mActionbarArrowReturn = null;

        // Dropping the reference marks this binding as cleared.
        this.target = null;
    }
}
