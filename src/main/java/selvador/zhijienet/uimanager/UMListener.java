/*
 * Receives share results from the Umeng social SDK and turns a successful share into a score
 * request. On success it calls the HTTP API's saveScore with the name and code given at
 * construction. If the server reports success, it posts SHARE_REFRESH_DATA on the default EventBus
 * and shows a ShareDialog with the returned score. A cancelled or failed share only shows a toast
 * naming the platform.
 */
package selvador.zhijienet.uimanager;

import android.content.Context;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.widget.ShareDialog;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：友盟分享接口
 */
public class UMListener implements UMShareListener {
    private Context mContext;
    private ToastUtil mToastUtil = new ToastUtil();
    private String code;
    private String name;
    /**
     * Built once per listener in the constructor and reused for the score request.
     */
    private HttpApi mHttpApi;

    public UMListener(Context mContext, String code, String name) {
        this.mHttpApi = RetrofitUtil.createHttpApiInstance();
        this.mContext = mContext;
        this.code = code;
        this.name = name;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The request runs asynchronously, so the dialog can appear after the share screen has
        // closed.
        mHttpApi.saveScore(name, code).enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                // A non-2xx response or a body whose success flag is false is dropped silently,
                // with no event and no dialog.
                if (response.isSuccessful()) {
                    AgreeOrRefuseModel body = response.body();
                    if (body.isSuccess()) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.SHARE_REFRESH_DATA, ""));
                        ShareDialog dialog = new ShareDialog(mContext);
                        dialog.setEndValue(body.getScoreNum());
                        dialog.show(R.style.myDialogAnim);
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                // A network failure is only logged; the user sees nothing.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The platform enum is concatenated into the toast text, and the error message also goes
        // to standard output.
        mToastUtil.ToastFalse(mContext, platform + "分享失败啦");
        System.out.println("分享失败啦--------->" + t.getMessage());
    }


    @Override
    public void onCancel(SHARE_MEDIA platform) {
        mToastUtil.ToastFalse(mContext, platform + "分享取消");
    }

}
