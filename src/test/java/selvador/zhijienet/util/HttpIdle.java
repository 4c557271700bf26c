package selvador.zhijienet.util;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Lets the job tests see whether the app's shared HTTP client still has calls in flight, and slow some down. */
public final class HttpIdle {
    private static volatile long delayMs;
    private static volatile String[] delayed = {};

    private HttpIdle() {
    }

    public static int running() {
        return RetrofitUtil.getOkHttpClient().dispatcher().runningCallsCount();
    }

    /**
     * From now on the app's client gets the answer to a call whose path ends with one of paths ms late, as on a
     * slow network; delay(0) ends it.
     */
    public static synchronized void delay(long ms, String... paths) throws ReflectiveOperationException {
        delayMs = ms;
        delayed = paths;
        OkHttpClient client = RetrofitUtil.getOkHttpClient();
        if (ms > 0 && client.interceptors().isEmpty()) {
            set("sClient", client.newBuilder().addInterceptor(chain -> {
                String path = chain.request().url().encodedPath();
                for (String p : delayed) {
                    if (path.endsWith(p)) {
                        try {
                            Thread.sleep(delayMs);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return chain.proceed(chain.request());
            }).build());
            set("sRetrofit", null);
        }
    }

    private static void set(String name, Object value) throws ReflectiveOperationException {
        Field f = RetrofitUtil.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
