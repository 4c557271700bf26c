/*
 * A process-wide singleton that sends collect and uncollect requests for an object UUID. On a
 * successful server reply it posts UPDATE_COLLECT_REFRESH_PAGE on the default EventBus so that
 * subscribed pages can reload. Its readResolve method keeps deserialization from producing a
 * second instance.
 */
package selvador.zhijienet.util;

import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.ModifyMobileModel;
import selvador.zhijienet.uimanager.HttpApi;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectBeanUtils implements Serializable {
    /**
     * Shared by every caller; it is created once in the static initializer when the class first
     * loads.
     */
    private static final HttpApi mHttpApi;

    static {
        mHttpApi = RetrofitUtil.createHttpApiInstance();
    }

    private static boolean isCollectBool = false;

    private CollectBeanUtils() {
    }

    public static CollectBeanUtils getInstance() {
        return singletonHolder.INSTANCE;
    }

    /**
     * Java serialization calls this hook, which swaps any deserialized copy for the singleton.
     */
    private Object readResolve() {
        return getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that thread-safe.
     */
    private static class singletonHolder {
        static final CollectBeanUtils INSTANCE = new CollectBeanUtils();
    }

    /**
     * Arguments are passed to the API unchanged; the refresh event fires only when the HTTP call
     * succeeds and the body's success flag is true.
     */
    public void collected(int collectType, String objectUUID, int collectState) {
        mHttpApi.appUserCollect(collectType, objectUUID, collectState).enqueue(new Callback<ModifyMobileModel>() {
            @Override
            public void onResponse(Call<ModifyMobileModel> call, Response<ModifyMobileModel> response) {
                if (response.isSuccessful()) {
                    ModifyMobileModel model = response.body();
                    if (model.isSuccess()) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_COLLECT_REFRESH_PAGE, ""));
                    }
                }
            }

            // Failures are ignored, so no event is posted and callers get no signal.
            @Override
            public void onFailure(Call<ModifyMobileModel> call, Throwable t) {
            }
        });
    }
}
