/*
 * Connects a RealEstateBuildingFragment to its inflated layout. The constructor looks up each
 * required view by id, checks its type and stores it in the fragment's package-private fields,
 * then wires the at_once_guide_tv view to the fragment's onClick. unbind reverses this by nulling
 * those fields and removing the click listener, and can succeed only once per binding.
 */
package selvador.zhijienet.ui.fragment.improve.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealEstateBuildingFragment_ViewBinding<T extends RealEstateBuildingFragment> implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Held separately so unbind can still remove the click listener after the fragment's own field
     * has been cleared.
     */
    private View atOnceGuideView;

    public RealEstateBuildingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.mGuideDialogName = Utils.findRequiredViewAsType(source, R.id.guide_dialog_name, "field 'mGuideDialogName'", TextView.class);
        target.mGuideDialogPost = Utils.findRequiredViewAsType(source, R.id.guide_dialog_post, "field 'mGuideDialogPost'", TextView.class);
        target.mBurningDegreeTv = Utils.findRequiredViewAsType(source, R.id.burning_degree_tv, "field 'mBurningDegreeTv'", TextView.class);
        target.mDescribleTv = Utils.findRequiredViewAsType(source, R.id.describle_tv, "field 'mDescribleTv'", TextView.class);
        // A single lookup serves both the field and the click binding; castView then checks it is
        // a TextView.
        View view = Utils.findRequiredView(source, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv' and method 'onClick'");
        target.mAtOnceGuideTv = Utils.castView(view, R.id.at_once_guide_tv, "field 'mAtOnceGuideTv'", TextView.class);
        atOnceGuideView = view;
        // DebouncingOnClickListener ignores further clicks until the previous one has been
        // handled, so a fast double tap opens AskQuestionActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", RelativeLayout.class);
        target.mResumeWushuju = Utils.findRequiredViewAsType(source, R.id.resume_wushuju, "field 'mResumeWushuju'", ImageView.class);
        target.mWushujuTv = Utils.findRequiredViewAsType(source, R.id.wushuju_tv, "field 'mWushujuTv'", TextView.class);
        target.mNoPositionTv = Utils.findRequiredViewAsType(source, R.id.no_position_tv, "field 'mNoPositionTv'", TextView.class);
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", LinearLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGuideDialogName = null;
        target.mGuideDialogPost = null;
        target.mBurningDegreeTv = null;
        target.mDescribleTv = null;
        target.mAtOnceGuideTv = null;
        target.mLlMain = null;
        target.mResumeWushuju = null;
        target.mWushujuTv = null;
        target.mNoPositionTv = null;
        target.mRlBg = null;
        target.mViewpager = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        atOnceGuideView.setOnClickListener(null);
        atOnceGuideView = null;

        this.target = null;
    }
}
