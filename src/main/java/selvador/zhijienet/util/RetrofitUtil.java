/*
 * Lazily builds and shares the app's network stack. The first part is one OkHttpClient with
 * timeouts, an in-memory cookie jar and, when the application context exists, a 10 MiB disk cache.
 * On top of it sits one Retrofit that parses JSON with a lenient Gson and posts callbacks to the
 * main thread. createHttpApiInstance() yields HttpApi proxies on that Retrofit, and OKhttpManager
 * reuses the same client, so both share cookies such as the login session.
 */
package selvador.zhijienet.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.uimanager.HttpApi;

/**
 * The app's HTTP set-up: one OkHttpClient (session cookies kept in memory, response cache in the
 * app cache dir) behind one Retrofit for HttpApi, whose callbacks run on the main thread.
 */
public class RetrofitUtil {

    public static final String BASE_URL = "http://appclient.example/";

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;

    public static HttpApi createHttpApiInstance() {
        return getRetrofit().create(HttpApi.class);
    }

    /**
     * Both getters are static synchronized on the class, so concurrent first calls build a single
     * client and a single Retrofit. The nested getOkHttpClient() call re-enters the same lock.
     */
    static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .callbackExecutor(MainThreadExecutor.INSTANCE)
                    .build();
        }
        return sRetrofit;
    }

    /** The client shared by Retrofit and OKhttpManager. */
    static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(new MemoryCookieJar());
            Context context = ZhiJieNetApp.context;
            // Checked only on the first build. If the app context is not yet set then, the client
            // is built without a cache and stays that way.
            if (context != null) {
                builder.cache(new Cache(new File(context.getCacheDir(), "http_cache"), CACHE_SIZE));
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /** Posts callbacks to the main thread. */
    static final class MainThreadExecutor implements Executor {
        static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posts, even when called from the main thread, so the command runs on a later
            // turn of the main looper and never inline.
            handler.post(command);
        }
    }

    /** Keeps the cookies each host sets for as long as the process lives (the login session). */
    static final class MemoryCookieJar implements CookieJar {

        /**
         * Cookies keyed by request host; both methods are synchronized so calls from several
         * OkHttp threads do not interleave on this map.
         */
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> saved = store.get(url.host());
            if (saved == null) {
                saved = new ArrayList<>();
                store.put(url.host(), saved);
            }
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = saved.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    // A new cookie with the same name, domain and path replaces the stored one;
                    // e.g. a fresh session id overwrites the old one.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // A cookie already expired is the server deleting it.
                if (cookie.expiresAt() > now) {
                    saved.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> saved = store.get(url.host());
            if (saved == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = saved.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are pruned lazily, when the next request to that host loads
                // them. The others are returned only if Cookie.matches accepts the URL.
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
