/*
 * Injects six views of the forgot-password layout into the matching fields of
 * ForgetPasswordActivity. Each is looked up by id and cast to the field's widget type, and binding
 * fails at once if any id is missing. No listeners are installed here, so the activity sets its
 * own in initView after binding. unbind nulls those six fields and the target reference.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
    protected T target;


    public ForgetPasswordActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mMobileET = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileET'", EditText.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
        target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
        target.mSeekbarTv = Utils.findRequiredViewAsType(source, R.id.seekbar_tv, "field 'mSeekbarTv'", TextView.class);
        target.mGetIdentifyingCodeTv = Utils.findRequiredViewAsType(source, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv'", TextView.class);
        target.mActivityForgetPassword = Utils.findRequiredViewAsType(source, R.id.activity_forget_password, "field 'mActivityForgetPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMobileET = null;
        target.mSeekbar = null;
        target.mCloseIv = null;
        target.mSeekbarTv = null;
        target.mGetIdentifyingCodeTv = null;
        target.mActivityForgetPassword = null;

        this.target = null;
    }
}
