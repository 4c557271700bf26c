/*
 * Gives every subclass screen the shared setup. onCreate stores the activity as activity and
 * mContext, makes a ToastUtil and registers on the default EventBus. onDestroy closes the loading
 * dialog and unregisters before the system teardown. The loading dialog is created on first use
 * and reused afterwards.
 */
package selvador.zhijienet.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.util.ToastUtil;

/**
 * Base screen: registered on EventBus while it lives (onEvent hook), a loading dialog and a
 * ToastUtil.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context mContext;
    protected ToastUtil mToastUtil;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        mToastUtil = new ToastUtil();
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving its window when the screen is
        // destroyed.
        dismissLoadingdialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Receives every MessageEvent posted while this screen exists; subclasses override it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    public void showLoadingdialog() {
        // A finishing activity can no longer show a dialog, so the call is ignored.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The message reads "Loading...".
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setIndeterminate(true);
            // Taps outside the dialog do not close it.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is showing do nothing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingdialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
