/*
 * Binds AddScoreListFragment's six view fields by id and routes clicks on two views to its
 * onClick(View). The views that get listeners are also kept in private fields, so unbind() can
 * detach those listeners as well as null the fields.
 */
package selvador.zhijienet.ui.fragment.mine.mine_resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of AddScoreListFragment by id; unbind() clears them.
 */
public class AddScoreListFragment_ViewBinding<T extends AddScoreListFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the ll_save view has no
     * field in the target.
     */
    private View viewImg;
    private View viewLlSave;

    @UiThread
    public AddScoreListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mAutoLvScore = Utils.findRequiredViewAsType(source, R.id.auto_lv_score, "field 'mAutoLvScore'", MyGridView.class);
        target.mClickAddTv = Utils.findRequiredViewAsType(source, R.id.click_add_tv, "field 'mClickAddTv'", TextView.class);
        // findRequiredView and castView are separate steps so the same view serves both the field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
        target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
        viewImg = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mAllRead = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'mAllRead'", TextView.class);
        // Only the listener is wanted here, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
        viewLlSave = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAutoLvScore = null;
        target.mClickAddTv = null;
        target.mImg = null;
        target.mActionbarArrow = null;
        target.mActionbarTitle = null;
        target.mAllRead = null;

        // Listeners are removed before the references are dropped, so a late click on a
        // still-visible view cannot reach the unbound fragment.
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewLlSave.setOnClickListener(null);
        viewLlSave = null;

        this.target = null;
    }
}
