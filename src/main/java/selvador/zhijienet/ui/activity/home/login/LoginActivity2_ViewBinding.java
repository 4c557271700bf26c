/*
 * Binds LoginActivity2's background image, phone and password inputs, their containers and three
 * tappable controls into the activity's fields. Taps on the register row, the get-code text and
 * the login text go through debouncing listeners to the activity's onClick. The three views are
 * kept in private fields for unbind() to detach.
 */
package selvador.zhijienet.ui.activity.home.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of LoginActivity2 by id; unbind() clears them.
 */
public class LoginActivity2_ViewBinding<T extends LoginActivity2> implements Unbinder {
    protected T target;

    private View viewLayRegister;
    private View viewLoginTv;
    private View viewTvGetCode;

    @UiThread
    public LoginActivity2_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_register, "field 'mLayRegister' and method 'onClick'");
        target.mLayRegister = Utils.castView(view, R.id.lay_register, "field 'mLayRegister'", LinearLayout.class);
        viewLayRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two inputs and their containers are only bound; no listener is attached to them
        // here.
        target.mLoginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mLoginMobile'", EditText.class);
        target.mLoginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'mLoginPsw'", EditText.class);
        target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
        // The get-code view is bound before the login view, while the private fields are declared,
        // and cleared in unbind(), with login first; neither order changes the result.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewTvGetCode = view;
        // Because the listener debounces, a fast second tap on the get-code or login control is
        // dropped rather than sent to onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onClick'");
        target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
        viewLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails on a second call, since target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBg = null;
        target.mLayRegister = null;
        target.mLoginMobile = null;
        target.mLoginPsw = null;
        target.mLlMobile = null;
        target.mTvGetCode = null;
        target.mLoginTv = null;
        target.mLlPassword = null;

        // Uses the private view copies, because the activity's fields were already nulled just
        // above.
        viewLayRegister.setOnClickListener(null);
        viewLayRegister = null;
        viewLoginTv.setOnClickListener(null);
        viewLoginTv = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;

        this.target = null;
    }
}
