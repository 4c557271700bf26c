/*
 * Wires PlayCardActivity's header, list and pull-to-refresh views from the layout by id, and
 * routes taps on the white back arrow and white title through one listener to the activity's
 * onClick. unbind() removes those listeners before dropping the references, and refuses to run a
 * second time.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields of PlayCardActivity by id and sends clicks on the back arrow and the
 * edit/finish title to target.onClick; unbind() clears them.
 */
public class PlayCardActivity_ViewBinding<T extends PlayCardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PlayCardActivity_ViewBinding(T target) {
        // The decor view is the window's root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class. The quoted string names the field in that error.
        target.mActionbarArrowWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
        target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
        // One debouncing listener serves both views, so target.onClick must tell them apart by the
        // view it is passed. The debouncing also ignores rapid repeat taps.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        target.mActionbarArrowWhite.setOnClickListener(click);
        target.mActionbarTitleWhite.setOnClickListener(click);
        target.mLlActionbarTitle = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_title, "field 'mLlActionbarTitle'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mActivityPlayCard = Utils.findRequiredViewAsType(source, R.id.activity_play_card, "field 'mActivityPlayCard'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are cleared first, while the fields still point at the views, because each
        // listener holds the activity.
        target.mActionbarArrowWhite.setOnClickListener(null);
        target.mActionbarTitleWhite.setOnClickListener(null);
        target.mActionbarArrowWhite = null;
        target.mActionbarTitleWhite = null;
        target.mLlActionbarTitle = null;
        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
        target.mActivityPlayCard = null;

        this.target = null;
    }
}
