/*
 * Issues a GET on the client built by RetrofitUtil and hands the outcome to a DataCallBack on the
 * main thread, through RetrofitUtil's main-thread executor. Network errors, non-2xx replies, a
 * missing body and errors while reading the body all end in requestFailure. Only a fully read body
 * reaches requestSuccess. The callback may be null, in which case results are dropped.
 */
package selvador.zhijienet.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET of an absolute URL on the app's shared OkHttpClient; the body text or the failure is
 * delivered on the main thread.
 */
public class OKhttpManager {

    public interface DataCallBack {
        void requestFailure(Call call, IOException e);

        void requestSuccess(String result);
    }

    public static void getAsync(String url, final DataCallBack callBack) {
        Request request = new Request.Builder().url(url).get().build();
        RetrofitUtil.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(call, e, callBack);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // A 404, for example, becomes an IOException carrying the code and URL, so
                        // it takes the same failure path as a dropped connection.
                        throw new IOException("Unexpected response " + response.code() + " for " + call.request().url());
                    }
                    final String result = body.string();
                    RetrofitUtil.MainThreadExecutor.INSTANCE.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.requestSuccess(result);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(call, e, callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final Call call, final IOException e, final DataCallBack callBack) {
        RetrofitUtil.MainThreadExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.requestFailure(call, e);
                }
            }
        });
    }
}
