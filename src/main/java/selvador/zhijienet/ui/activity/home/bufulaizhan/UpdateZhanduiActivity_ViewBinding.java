/*
 * Binds UpdateZhanduiActivity's form views, edit fields, avatar row, labels and action bar, into
 * the activity's fields, then attaches one shared debouncing listener to six views that forwards
 * taps to the activity's onClick. Unlike bindings that keep one field per tapped view, the tapped
 * views are kept in an array that unbind() walks to detach the listener. Field binding and click
 * wiring are separate steps, so a view such as R.id.actionbar_arrow is looked up twice.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of UpdateZhanduiActivity by id; unbind() clears them.
 */
public class UpdateZhanduiActivity_ViewBinding<T extends UpdateZhanduiActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the six tapped views in the order of the id array built in the constructor; it is null
     * after unbind().
     */
    private View[] clickViews;

    @UiThread
    public UpdateZhanduiActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateZhanduiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLayTouxiang = Utils.findRequiredViewAsType(source, R.id.lay_touxiang, "field 'mLayTouxiang'", RelativeLayout.class);
        target.mIvZhanqi = Utils.findRequiredViewAsType(source, R.id.iv_zhanqi, "field 'mIvZhanqi'", CircleImageView.class);
        target.mActionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mActionbarTitle'", TextView.class);
        target.mActionbarArrow = Utils.findRequiredViewAsType(source, R.id.actionbar_arrow, "field 'mActionbarArrow'", ImageView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.mIm1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'mIm1'", ImageView.class);
        target.mTouxiangTv = Utils.findRequiredViewAsType(source, R.id.touxiang_tv, "field 'mTouxiangTv'", TextView.class);
        target.mImm = Utils.findRequiredViewAsType(source, R.id.im, "field 'mImm'", ImageView.class);
        target.mBtOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'mBtOk'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtLianxi = Utils.findRequiredViewAsType(source, R.id.et_lianxi, "field 'mEtLianxi'", EditText.class);
        target.mLayCollege = Utils.findRequiredViewAsType(source, R.id.lay_college, "field 'mLayCollege'", LinearLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mLayJiesan = Utils.findRequiredViewAsType(source, R.id.lay_jiesan, "field 'mLayJiesan'", LinearLayout.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
        // One listener instance is shared by all six views; since it forwards the tapped view,
        // onClick must tell them apart by the view's id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Every id here is also bound as a field above; to make another view tappable, add its id
        // here, and the array's length then sets the size of clickViews.
        int[] ids = new int[]{R.id.actionbar_arrow, R.id.lay_touxiang, R.id.tv_save, R.id.iv_zhanqi, R.id.lay_jiesan, R.id.lay_college};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A missing id throws here, and views earlier in the array already carry the listener
            // at that point.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat call throws here instead of iterating a clickViews array that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayTouxiang = null;
        target.mIvZhanqi = null;
        target.mActionbarTitle = null;
        target.mActionbarArrow = null;
        target.mTvSave = null;
        target.mIm1 = null;
        target.mTouxiangTv = null;
        target.mImm = null;
        target.mBtOk = null;
        target.mEtTitle = null;
        target.mEtLianxi = null;
        target.mLayCollege = null;
        target.mTvSchool = null;
        target.mEtContent = null;
        target.mLayJiesan = null;
        target.mNumber = null;

        // Iterates the same array built in the constructor, so every view that received the shared
        // listener has it removed.
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews = null;

        this.target = null;
    }
}
