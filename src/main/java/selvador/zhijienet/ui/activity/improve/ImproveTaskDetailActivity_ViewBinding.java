/*
 * Connects ImproveTaskDetailActivity's view fields to the views of its layout, and routes taps on
 * the back row and the ok text to the activity's onClick(View). The constructor looks up each view
 * once in the source hierarchy and writes it into the target. The two clickable views are also
 * kept in this object, so unbind() can remove their listeners after clearing the target's fields.
 * unbind() can run only once; a second call throws.
 */
package selvador.zhijienet.ui.activity.improve;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of ImproveTaskDetailActivity by id; unbind() clears them.
 */
public class ImproveTaskDetailActivity_ViewBinding<T extends ImproveTaskDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind(); that null is what makes a repeated unbind() fail.
     */
    protected T target;

    private View viewLayBack;
    private View viewOk;

    @UiThread
    public ImproveTaskDetailActivity_ViewBinding(T target) {
        // The activity's decor view is the search root, so setContentView must already have run;
        // binding before it fails on the first required view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveTaskDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted field and method, when
        // the id is absent; castView does the same when the view has another class.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'mLayBack' and method 'onClick'");
        target.mLayBack = Utils.castView(view, R.id.lay_back, "field 'mLayBack'", RelativeLayout.class);
        viewLayBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The arrow is stored as a field only; no click handler is attached to it here.
        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mTvQuetionTitle = Utils.findRequiredViewAsType(source, R.id.tv_quetionTitle, "field 'mTvQuetionTitle'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onClick'");
        target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", TextView.class);
        viewOk = view;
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

        target.mLayBack = null;
        target.mActionbarArrow = null;
        target.mImage = null;
        target.mTvQuetionTitle = null;
        target.mTvRemark = null;
        target.mRecyclerView = null;
        target.mOk = null;

        viewLayBack.setOnClickListener(null);
        viewLayBack = null;
        viewOk.setOnClickListener(null);
        viewOk = null;

        this.target = null;
    }
}
