package selvador.zhijienet.host;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import selvador.zhijienet.Jobs;
import selvador.zhijienet.TestBackend;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host for the README's start command (not a test: surefire runs it only when asked by name).
 * Starts the launcher activity the manifest declares, or the activity named by -Dhost.activity with
 * string extras from -Dhost.extras=key=value,key=value, runs the main looper through the delays, follows
 * each activity the app starts, prints each screen and saves the last one as target/screens/last.png.
 * A TabActivity reached last also gets its current tab started as its child, shown in its tab area.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LayoutTabActivity.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("host.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        String extras = System.getProperty("host.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        int steps = Integer.getInteger("host.steps", 6);
        long waitMs = Long.getLong("host.wait", 6000);
        Activity current = launch(intent);
        for (int i = 0; i < steps; i++) {
            Intent next = awaitNext(app, waitMs);
            printScreen(current);
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = launch(next);
        }
        View root = current.getWindow().getDecorView();
        if (current instanceof TabActivity && ((TabActivity) current).getTabHost().getCurrentTabTag() != null) {
            Activity child = startCurrentTab((TabActivity) current);
            awaitNext(app, waitMs);
            printScreen(child);
        }
        File out = new File("target/screens/last.png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Runs the main looper for up to waitMs, until the app starts an activity; answers that one, or null. */
    private static Intent awaitNext(Application app, long waitMs) throws InterruptedException {
        Intent next = null;
        for (long t = 0; t < waitMs && next == null; t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Does what a device's tab host does with the current tab's content Intent: starts that activity as the
     * tab activity's child and puts the child's window into the tab area.
     */
    private static Activity startCurrentTab(TabActivity tabs) throws ClassNotFoundException {
        Intent content = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(content), content);
        shadowOf(controller.get()).setParent(tabs);
        controller.create().start().postCreate(null).resume();
        FrameLayout area = (FrameLayout) tabs.findViewById(android.R.id.tabcontent);
        area.addView(controller.get().getWindow().getDecorView(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return controller.get();
    }

    /** Prints the screen's texts, its lists' rows below the fold included (as if scrolled), then lays it out again. */
    private static void printScreen(Activity activity) {
        Set<String> texts = new LinkedHashSet<>();
        View decor = activity.getWindow().getDecorView();
        Jobs.unfoldLists(decor);
        collect(decor, texts);
        decor.requestLayout();
        shadowOf(getMainLooper()).idle();
        System.out.println("SCREEN " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) {
            System.out.println("  | " + text);
        }
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
