/*
 * Wires a change-mobile screen's layout into its activity. The constructor looks up each required
 * view by id, casts it to the field's declared widget type and stores it on the target. For four
 * of those views it also installs a click listener that forwards to the target's single onClick.
 * Those four views are kept in private fields so that unbind can detach their listeners. The
 * constructor must run after the target's content view exists, and unbind may run only once; after
 * it, every injected field on the target is null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMobileActivity_ViewBinding<T extends ChangeMobileActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the listener installed on this view; the three fields below
     * do the same for their views.
     */
    private View closeIvView;
    private View getIdentifyingCodeTvView;
    private View activityChangeMobileView;
    private View completeTvView;

    public ChangeMobileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception raised when the id is absent from source,
        // so a missing view fails at bind time rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
        target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
        closeIvView = view;
        // Every wired click goes to the same target.onClick, which must tell the views apart by
        // id. The debouncing base class drops further clicks, across all such listeners, until a
        // re-enable it posts runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", EditText.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
        target.mSeekbarTv = Utils.findRequiredViewAsType(source, R.id.seekbar_tv, "field 'mSeekbarTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv' and method 'onClick'");
        target.mGetIdentifyingCodeTv = Utils.castView(view, R.id.get_identifying_code_tv, "field 'mGetIdentifyingCodeTv'", TextView.class);
        getIdentifyingCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout is wired too, so taps outside the inputs reach onClick with this
        // layout's id.
        view = Utils.findRequiredView(source, R.id.activity_change_mobile, "field 'mActivityChangeMobile' and method 'onClick'");
        target.mActivityChangeMobile = Utils.castView(view, R.id.activity_change_mobile, "field 'mActivityChangeMobile'", LinearLayout.class);
        activityChangeMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlGetIdentify = Utils.findRequiredViewAsType(source, R.id.ll_get_identify, "field 'mLlGetIdentify'", LinearLayout.class);
        target.mLoginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mLoginMobile'", EditText.class);
        target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
        target.mIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.identifying_code, "field 'mIdentifyingCode'", EditText.class);
        target.mAgainGetTv = Utils.findRequiredViewAsType(source, R.id.again_get_tv, "field 'mAgainGetTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'onClick'");
        target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
        completeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlInputIdentify = Utils.findRequiredViewAsType(source, R.id.ll_input_identify, "field 'mLlInputIdentify'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat call throws
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCloseIv = null;
        target.mMobileEt = null;
        target.mSeekbar = null;
        target.mSeekbarTv = null;
        target.mGetIdentifyingCodeTv = null;
        target.mActivityChangeMobile = null;
        target.mLlGetIdentify = null;
        target.mLoginMobile = null;
        target.mLlMobile = null;
        target.mIdentifyingCode = null;
        target.mAgainGetTv = null;
        target.mCompleteTv = null;
        target.mLlInputIdentify = null;

        // Listeners are removed before the view references are dropped. Each listener captures
        // target, so a listener left on a living view would keep the activity reachable.
        closeIvView.setOnClickListener(null);
        closeIvView = null;
        getIdentifyingCodeTvView.setOnClickListener(null);
        getIdentifyingCodeTvView = null;
        activityChangeMobileView.setOnClickListener(null);
        activityChangeMobileView = null;
        completeTvView.setOnClickListener(null);
        completeTvView = null;

        this.target = null;
    }
}
