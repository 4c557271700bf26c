/*
 * Binds twelve views of VariousKnowledgeActivity by id: the empty-state image and texts, a scroll
 * view with title, banner, list and content areas, and the arrow image. Only the arrow gets a
 * click listener, which forwards to the activity's onClick(View), so it is the only view this
 * object keeps. unbind() nulls every field on the target, detaches that one listener and clears
 * the target; a repeated unbind() throws.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ListViewForScrollview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of VariousKnowledgeActivity by id; unbind() clears them.
 */
public class VariousKnowledgeActivity_ViewBinding<T extends VariousKnowledgeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can still reach the arrow after the target's mArrowImg has been nulled.
     */
    private View viewArrowImg;

    @UiThread
    public VariousKnowledgeActivity_ViewBinding(T target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VariousKnowledgeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws from the Utils lookup with the quoted
        // field name in the message.
        target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.arrow_img, "field 'mArrowImg' and method 'onClick'");
        target.mArrowImg = Utils.castView(view, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
        viewArrowImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        // Requested as the project's ListViewForScrollview, so a plain ListView with this id fails
        // the cast.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListViewForScrollview.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mActivityHumanKnowledge = Utils.findRequiredViewAsType(source, R.id.activity_human_knowledge, "field 'mActivityHumanKnowledge'", LinearLayout.class);
        target.mRlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'mRlBackground'", RelativeLayout.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mResumeWushuju = null;
        target.mScrollView = null;
        target.mTvTitle = null;
        target.mArrowImg = null;
        target.mRlBanner = null;
        target.mListview = null;
        target.mLlContent = null;
        target.mActivityHumanKnowledge = null;
        target.mRlBackground = null;
        target.mNoPositionTv = null;
        target.mRlBg = null;
        target.mWushujuTv = null;

        // The arrow is the only view here that was given a listener, so it is the only one to
        // release.
        viewArrowImg.setOnClickListener(null);
        viewArrowImg = null;

        this.target = null;
    }
}
