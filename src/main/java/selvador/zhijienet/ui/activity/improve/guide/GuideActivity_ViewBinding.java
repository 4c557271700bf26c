/*
 * Binds GuideActivity's three radio buttons, radio group, edit row, three images, content frame
 * and the two tiwen views to its fields by id. Six of these views also get a click listener that
 * calls the activity's single onClick(View), so the activity tells them apart by view id. The six
 * clickable views are copied into this object when they are bound. unbind() clears the target's
 * fields first and then detaches each listener through those copies. A second unbind() throws.
 */
package selvador.zhijienet.ui.activity.improve.guide;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of GuideActivity by id; unbind() clears them.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these keeps the exact view that received a listener, so unbind() can detach it after
     * the target's field has been nulled.
     */
    private View viewRb1;
    private View viewRb2;
    private View viewRb3;
    private View viewLayTiwen;
    private View viewTvTiwen;
    private View viewEmployLlEdit;

    @UiThread
    public GuideActivity_ViewBinding(T target) {
        // Uses the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // All six listeners call the same onClick(View); the activity separates them only by the
        // id of the tapped view.
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'mRb1' and method 'onClick'");
        target.mRb1 = Utils.castView(view, R.id.rb_1, "field 'mRb1'", RadioButton.class);
        viewRb1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'mRb2' and method 'onClick'");
        target.mRb2 = Utils.castView(view, R.id.rb_2, "field 'mRb2'", RadioButton.class);
        viewRb2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_3, "field 'mRb3' and method 'onClick'");
        target.mRb3 = Utils.castView(view, R.id.rb_3, "field 'mRb3'", RadioButton.class);
        viewRb3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group is stored as a field only; no tap on it is forwarded from here.
        target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'mRgTabs'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.employ_ll_edit, "field 'mEmployLlEdit' and method 'onClick'");
        target.mEmployLlEdit = Utils.castView(view, R.id.employ_ll_edit, "field 'mEmployLlEdit'", RelativeLayout.class);
        viewEmployLlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three images and the content frame need no handler and are only stored.
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
        // The text and the layout that share the tiwen prefix both take taps; they reach
        // onClick(View) as two separate ids.
        view = Utils.findRequiredView(source, R.id.tv_tiwen, "field 'mTvTiwen' and method 'onClick'");
        target.mTvTiwen = Utils.castView(view, R.id.tv_tiwen, "field 'mTvTiwen'", TextView.class);
        viewTvTiwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_tiwen, "field 'mLayTiwen' and method 'onClick'");
        target.mLayTiwen = Utils.castView(view, R.id.lay_tiwen, "field 'mLayTiwen'", LinearLayout.class);
        viewLayTiwen = view;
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
        // Throws on a second call, because target was nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRb1 = null;
        target.mRb2 = null;
        target.mRb3 = null;
        target.mRgTabs = null;
        target.mEmployLlEdit = null;
        target.mIv1 = null;
        target.mIv2 = null;
        target.mIv3 = null;
        target.mContent = null;
        target.mTvTiwen = null;
        target.mLayTiwen = null;

        // Once the activity's fields are null, these copies are the only references left to the
        // views whose listeners are released here.
        viewRb1.setOnClickListener(null);
        viewRb1 = null;
        viewRb2.setOnClickListener(null);
        viewRb2 = null;
        viewRb3.setOnClickListener(null);
        viewRb3 = null;
        viewLayTiwen.setOnClickListener(null);
        viewLayTiwen = null;
        viewTvTiwen.setOnClickListener(null);
        viewTvTiwen = null;
        viewEmployLlEdit.setOnClickListener(null);
        viewEmployLlEdit = null;

        this.target = null;
    }
}
