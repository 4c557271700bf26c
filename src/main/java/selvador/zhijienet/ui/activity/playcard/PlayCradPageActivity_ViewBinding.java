/*
 * Binds the views of PlayCradPageActivity and routes clicks on three of them (the back arrow, the
 * detail row and the share image) to the activity's onClick. Each of those three goes through a
 * DebouncingOnClickListener and is also kept in a field of this binder. unbind nulls every target
 * field, removes the three listeners through those kept references, and then drops the target, so
 * calling it twice throws.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayCradPageActivity_ViewBinding<T extends PlayCradPageActivity> implements Unbinder {
    protected T target;

    /**
     * Hold the three views that got click listeners, so unbind can detach them after the target's
     * fields are already null.
     */
    private View view2131296317;
    private View view2131297529;
    private View view2131297606;

    public PlayCradPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found as a plain View for the listener and then cast for the field; the message names
        // both the field and the method, for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite' and method 'onClick'");
        target.mActionbarArrowWhite = Utils.castView(view, R.id.actionbar_arrow_white, "field 'mActionbarArrowWhite'", ImageView.class);
        view2131296317 = view;
        // DebouncingOnClickListener filters out repeated clicks arriving in quick succession
        // before passing the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActionbarTitleWhite = Utils.findRequiredViewAsType(source, R.id.actionbar_title_white, "field 'mActionbarTitleWhite'", TextView.class);
        target.mPlayCardPicture = Utils.findRequiredViewAsType(source, R.id.play_card_picture, "field 'mPlayCardPicture'", ImageView.class);
        target.mPlayCardTv = Utils.findRequiredViewAsType(source, R.id.play_card_tv, "field 'mPlayCardTv'", TextView.class);
        target.mDakamingxi = Utils.findRequiredViewAsType(source, R.id.dakamingxi, "field 'mDakamingxi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_play_card_mingxi, "field 'mRlPlayCardMingxi' and method 'onClick'");
        target.mRlPlayCardMingxi = Utils.castView(view, R.id.rl_play_card_mingxi, "field 'mRlPlayCardMingxi'", RelativeLayout.class);
        view2131297529 = view;
        // Shares the same target.onClick, which must tell the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mJoinTimeTv = Utils.findRequiredViewAsType(source, R.id.join_time_tv, "field 'mJoinTimeTv'", TextView.class);
        target.mContinuityTv = Utils.findRequiredViewAsType(source, R.id.continuity_tv, "field 'mContinuityTv'", TextView.class);
        target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'mTotalNumber'", TextView.class);
        target.mPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.people_number_tv, "field 'mPeopleNumberTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'mShareImg' and method 'onClick'");
        target.mShareImg = Utils.castView(view, R.id.share_img, "field 'mShareImg'", ImageView.class);
        view2131297606 = view;
        // The share image uses the same onClick entry point as the other two clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyGridView.class);
        target.mPeopleTypeTv = Utils.findRequiredViewAsType(source, R.id.people_type_tv, "field 'mPeopleTypeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because `target` was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionbarArrowWhite = null;
        target.mActionbarTitleWhite = null;
        target.mPlayCardPicture = null;
        target.mPlayCardTv = null;
        target.mDakamingxi = null;
        target.mRlPlayCardMingxi = null;
        target.mJoinTimeTv = null;
        target.mContinuityTv = null;
        target.mTotalNumber = null;
        target.mPeopleNumberTv = null;
        target.mContentTv = null;
        target.mShareImg = null;
        target.mGridview = null;
        target.mPeopleTypeTv = null;

        // Listeners are removed through this binder's own references, since the target's view
        // fields were nulled above.
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
        view2131297606.setOnClickListener(null);
        view2131297606 = null;

        this.target = null;
    }
}
