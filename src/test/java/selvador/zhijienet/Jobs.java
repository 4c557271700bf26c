package selvador.zhijienet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.HttpIdle;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers the job tests share: start screens, let the main looper and the backend answer, read screens. */
public final class Jobs {
    private Jobs() {
    }

    /**
     * Runs the main looper for ms of app time; after each step it waits (real time, at most 5 s) while the app's
     * HTTP calls are in flight, so that their answers are handled within the step.
     */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            long deadline = System.currentTimeMillis() + 5000;
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            } while (HttpIdle.running() > 0 && System.currentTimeMillis() < deadline);
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Logs phone in the way LoginActivity2 does (SMS code, then loginInfo2) and stores the phone and code as it does.
     */
    public static LoginModel login(String phone) throws IOException {
        TestBackend.start();
        HttpApi api = RetrofitUtil.createHttpApiInstance();
        SendSMSCodeModel sms = api.sendSMSCode(phone, "4", "").execute().body();
        assertEquals(2, sms.getState());
        LoginModel login = api.loginInfo2(phone, sms.getValidCode()).execute().body();
        assertTrue(login.getMsg(), login.isState());
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.put(app, "phone", phone);
        SPUtil.put(app, "password", sms.getValidCode());
        return login;
    }

    /** The backend's JSON answer to a GET of path, made as the user last logged in (what the app's models leave out). */
    public static JsonObject backend(String path) throws IOException {
        try (Reader in = new InputStreamReader(new URL("http://appclient.example/" + path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        TestBackend.start();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle(1500);
        return controller.get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started; it must be of the given class. */
    public static Intent started(Class<?> cls) {
        Intent i = nextStarted();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the screen the app just asked for, with the app's own intent. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** Drops what earlier steps started. */
    public static void clearStarted() {
        while (nextStarted() != null) {
            // drop
        }
    }

    public static <T extends View> T find(Activity a, int id) {
        T v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Lays every list under view out tall enough to hold all its rows, as if scrolled through. */
    public static void unfoldLists(View view) {
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1080, view.getTop() + 8000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unfoldLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Every visible text of the activity's window, one per line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
