package selvador.zhijienet.util;

/** Lets the job tests see whether the app's shared HTTP client still has calls in flight. */
public final class HttpIdle {
    private HttpIdle() {
    }

    public static int running() {
        return RetrofitUtil.getOkHttpClient().dispatcher().runningCallsCount();
    }
}
