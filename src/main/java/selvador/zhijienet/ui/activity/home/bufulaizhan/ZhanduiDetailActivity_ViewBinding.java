/*
 * Binds ZhanduiDetailActivity's header controls, team detail views, member list and bottom button
 * into the activity's fields by resource id. Five views, back, exit, settings, share and the
 * bottom button, each get their own debouncing listener that forwards the tapped view to the
 * activity's single onClick, and each is also kept in a private field. unbind() nulls the
 * activity's fields, then uses those private copies to remove the five listeners, then drops the
 * target.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of ZhanduiDetailActivity by id; unbind() clears them.
 */
public class ZhanduiDetailActivity_ViewBinding<T extends ZhanduiDetailActivity> implements Unbinder {
    protected T target;

    private View viewBack;
    private View viewIvExit;
    private View viewIvSet;
    private View viewIvShare;
    private View viewButton;

    @UiThread
    public ZhanduiDetailActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanduiDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each tappable view is found once, cast to its declared type and then reused for the
        // listener, so the field and the listener always sit on the same instance.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // R.id.iv_exit, R.id.iv_set and R.id.iv_share follow the same find, cast, store and listen
        // steps; all three land in the same onClick, which must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onClick'");
        target.mIvExit = Utils.castView(view, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
        viewIvExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'mIvSet' and method 'onClick'");
        target.mIvSet = Utils.castView(view, R.id.iv_set, "field 'mIvSet'", ImageView.class);
        viewIvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mCompanyBackground = Utils.findRequiredViewAsType(source, R.id.company_background, "field 'mCompanyBackground'", LinearLayout.class);
        // mRecyclerView reads R.id.rv here, not R.id.recyclerView as in other screens, so the
        // layout must use this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        // MarqueeTextView and CircleImageView are app widgets; the view at each of these ids must
        // be one of these classes or a subclass, or the constructor throws.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MarqueeTextView.class);
        target.mCompanyLogoImg = Utils.findRequiredViewAsType(source, R.id.company_logo_img, "field 'mCompanyLogoImg'", CircleImageView.class);
        target.mTvXueyuan = Utils.findRequiredViewAsType(source, R.id.tv_xueyuan, "field 'mTvXueyuan'", MarqueeTextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mCompanyIndustry = Utils.findRequiredViewAsType(source, R.id.company_industry, "field 'mCompanyIndustry'", MarqueeTextView.class);
        target.mLayJiaru = Utils.findRequiredViewAsType(source, R.id.lay_jiaru, "field 'mLayJiaru'", LinearLayout.class);
        // The bottom button is bound last, so if any id above is missing, the constructor throws
        // before this listener is attached.
        view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
        viewButton = view;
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
        // Guards against a repeated unbind(); without it, the listener removal below would hit the
        // nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mIvExit = null;
        target.mIvSet = null;
        target.mIvShare = null;
        target.mRl = null;
        target.mCompanyBackground = null;
        target.mRecyclerView = null;
        target.mTvTitle = null;
        target.mCompanyLogoImg = null;
        target.mTvXueyuan = null;
        target.mTvNumber = null;
        target.mCompanyIndustry = null;
        target.mLayJiaru = null;
        target.mButton = null;

        // The five removals do not depend on each other; each call only detaches the listener from
        // its own view.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewIvExit.setOnClickListener(null);
        viewIvExit = null;
        viewIvSet.setOnClickListener(null);
        viewIvSet = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewButton.setOnClickListener(null);
        viewButton = null;

        this.target = null;
    }
}
