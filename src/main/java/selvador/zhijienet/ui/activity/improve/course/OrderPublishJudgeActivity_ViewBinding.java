/*
 * Wires OrderPublishJudgeActivity to its layout. Three views (the publish text, the action-bar
 * arrow and the offline course row) get a field on the target and a click listener that forwards
 * to the activity's onClick(View); the action-bar title gets a field only. The listener-carrying
 * views are also held here, because unbind() first nulls the target's fields and then detaches
 * each listener through these copies. Binding needs all four ids to be present, and unbind() may
 * run only once.
 */
package selvador.zhijienet.ui.activity.improve.course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of OrderPublishJudgeActivity by id; unbind() clears them.
 */
public class OrderPublishJudgeActivity_ViewBinding<T extends OrderPublishJudgeActivity> implements Unbinder {
    /**
     * Cleared last in unbind(); a null here means the bindings are already gone.
     */
    protected T target;

    private View viewActionbarArrow;
    private View viewTvPublishJudge;
    private View viewOfflineDetailCourseLl;

    @UiThread
    public OrderPublishJudgeActivity_ViewBinding(T target) {
        // Searches the whole window, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPublishJudgeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If any id is missing, the constructor stops with an exception, and the fields bound
        // before it stay set on the target.
        view = Utils.findRequiredView(source, R.id.tv_publish_judge, "field 'mTvPublishJudge' and method 'onClick'");
        target.mTvPublishJudge = Utils.castView(view, R.id.tv_publish_judge, "field 'mTvPublishJudge'", TextView.class);
        viewTvPublishJudge = view;
        // DebouncingOnClickListener ignores a tap that arrives before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_arrow, "field 'mActionbarArrow' and method 'onClick'");
        target.mActionbarArrow = Utils.castView(view, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        viewActionbarArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.offline_detail_course_ll, "field 'mOfflineDetailCourseLl' and method 'onClick'");
        target.mOfflineDetailCourseLl = Utils.castView(view, R.id.offline_detail_course_ll, "field 'mOfflineDetailCourseLl'", LinearLayout.class);
        viewOfflineDetailCourseLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPublishJudge = null;
        target.mActionbarArrow = null;
        target.mOfflineDetailCourseLl = null;
        target.mActionbarTitle = null;

        // Listeners are removed in a different order than they were set; each view is handled on
        // its own, so the order has no effect.
        viewActionbarArrow.setOnClickListener(null);
        viewActionbarArrow = null;
        viewTvPublishJudge.setOnClickListener(null);
        viewTvPublishJudge = null;
        viewOfflineDetailCourseLl.setOnClickListener(null);
        viewOfflineDetailCourseLl = null;

        this.target = null;
    }
}
