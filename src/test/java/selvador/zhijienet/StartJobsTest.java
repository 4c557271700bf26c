/*
 * Drives the app's start in Robolectric: splash routing by stored preferences, the four-page
 * intro, the tab screen with its sign-in dialog and update offer, the update download, and push
 * broadcasts. Tests store preferences through SPUtil, start a screen with Jobs.start, advance app
 * time with Jobs.settle and check the screen the app opens next by the Intent that
 * Jobs.nextStarted returns. The LayoutTabActivity shadow makes getTabHost return the layout's
 * TabHost, which hasTab and every tab assertion rely on.
 */
package selvador.zhijienet;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import android.app.TabActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import selvador.zhijienet.host.LayoutTabActivity;
import selvador.zhijienet.service.DownLoadAppService;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.employ.MyScheduleActivity;
import selvador.zhijienet.ui.activity.employ.ResumeStatusActivity;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.util.SharedPreferencesUtil;
import selvador.zhijienet.widget.DengluDialog;
import selvador.zhijienet.widget.TrueDialog;
import selvador.zhijienet.ui.activity.home.CollectInformationActivity;
import selvador.zhijienet.ui.activity.home.appstart.GuidePageActivity;
import selvador.zhijienet.ui.activity.home.appstart.SplashActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.util.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Start jobs: the app's start (splash, first-run intro, automatic login). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutTabActivity.class)
public class StartJobsTest {

    /**
     * Reads the tab specs Robolectric recorded on the layout's TabHost; a tag counts as present
     * once its spec was added.
     */
    static boolean hasTab(TabActivity tabs, String tag) {
        return shadowOf(tabs.getTabHost()).getSpecByTag(tag) != null;
    }

    /**
     * Runs after every test, letting work still queued by that test run for 1500 ms of app time.
     */
    @After
    public void drain() {
        Jobs.settle(1500);
    }

    /** Runs the app until it starts its next screen (up to 20 s of app time). */
    static Intent awaitStarted() {
        // 200 rounds of 100 ms give the 20 s limit; the first non-null Intent ends the wait early.
        for (int i = 0; i < 200; i++) {
            Jobs.settle(100);
            Intent next = Jobs.nextStarted();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    static <T extends Dialog> T shown(Class<T> cls) {
        // Takes the first dialog of the given type that is still showing, so a dismissed instance
        // of the same type is passed over; null when none shows.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        return null;
    }

    private static MTabActivty openTabs(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the start, so the value is already in place when MTabActivty is created.
        SharedPreferencesUtil.saveBoolean(app, "isFirstShowXieyi", "isFirstShowXieyi", false);
        Intent intent = new Intent(app, MTabActivty.class).putExtra("phone", phone).putExtra("password", "123456");
        MTabActivty tabs = Jobs.start(MTabActivty.class, intent);
        // Tab "4" is the last tab the tests check for; this waits up to 100 rounds of 100 ms (10
        // s) for it, then gives 500 ms more for work started with the tabs, such as the dialogs.
        for (int i = 0; i < 100 && !hasTab(tabs, "4"); i++) {
            Jobs.settle(100);
        }
        Jobs.settle(500);
        return tabs;
    }

    private static void sp(String key, String value) {
        SPUtil.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static String sp(String key) {
        return SPUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * A stored phone with code 123456 goes straight from the splash to the tabs, carrying the
     * phone in the Intent and leaving a signNum preference behind.
     */
    @Test
    public void storedPhoneAndCodeLogInAndOpenTheTabs() {
        // "second" is the value the splash itself stores after a first run (see
        // freshInstallShowsIntroThenLogin), so presetting it skips the intro.
        sp("first_install", "second");
        sp("phone", "13800000001");
        sp("password", "123456");
        Jobs.start(SplashActivity.class);
        Intent next = awaitStarted();
        assertEquals(MTabActivty.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertNotNull(sp("signNum"));
    }

    @Test
    public void wrongStoredCodeGoesToLogin() {
        sp("first_install", "second");
        sp("phone", "13800000001");
        // Same phone as the passing login, but code 999999, so only the code decides the route.
        sp("password", "999999");
        Jobs.start(SplashActivity.class);
        assertEquals(LoginActivity2.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void freshInstallShowsIntroThenLogin() {
        // No first_install value is stored, so the splash takes the first-run route and marks the
        // install as seen.
        Jobs.start(SplashActivity.class);
        assertEquals(GuidePageActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("second", sp("first_install"));

        // Started directly rather than from the splash's Intent, which the test only inspects.
        GuidePageActivity guide = Jobs.start(GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.container);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the 4 pages; false skips the smooth scroll so the page is current
        // at once.
        pager.setCurrentItem(3, false);
        Jobs.settle(200);
        guide.findViewById(R.id.at_once_join).performClick();
        assertEquals(LoginActivity2.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void swipePastLastIntroPageOpensBasicInfo() {
        GuidePageActivity guide = Jobs.start(GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.container);
        pager.setCurrentItem(3, false);
        Jobs.settle(200);
        // Walks up from a view on the last page to the pager's direct child, which is the page
        // itself that receives the touches.
        View page = (View) guide.findViewById(R.id.find_img).getParent();
        while (page.getParent() != pager) {
            page = (View) page.getParent();
        }
        long t = SystemClock.uptimeMillis();
        // A drag from x=600 to x=200 is 400 px to the left, past the last page; the move to 180
        // follows as a second move in the same gesture.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 180, 300, 0));
        assertEquals(CollectInformationActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertNull(Jobs.nextStarted()); // the second move starts no second copy
    }

    @Test
    public void fourTabsAndDailySignInReward() {
        // Phone 13800000002 gets a first-day sign-in: 1 day in a row and 1 point.
        MTabActivty tabs = openTabs("13800000002");
        assertTrue(hasTab(tabs, "1") && hasTab(tabs, "4"));
        DengluDialog sign = shown(DengluDialog.class);
        assertNotNull(sign);
        assertEquals("已连续签到1天", ((TextView) sign.findViewById(R.id.tv_days)).getText().toString());
        assertEquals("+1积分", ((TextView) sign.findViewById(R.id.tv_jifen)).getText().toString());
        assertNull("the backend offers the running version: no update", shown(TrueDialog.class));
        // appUUID and userName come from the login answer, stored during openTabs.
        assertEquals("seed_u2", sp("appUUID"));
        assertEquals("李同学", sp("userName"));
        // The r3 and r1 buttons switch the TabHost to tags "3" and "1".
        tabs.findViewById(R.id.r3).performClick();
        assertEquals("3", tabs.getTabHost().getCurrentTabTag());
        tabs.findViewById(R.id.r1).performClick();
        assertEquals("1", tabs.getTabHost().getCurrentTabTag());
    }

    @Test
    public void updateDownloadsTheOfferedFileAndOpensTheInstaller() throws Exception {
        System.setProperty("zjn.server.version", "V2.0.1");
        // Cleared in finally so the property cannot reach later tests, which expect no update
        // offer.
        try {
            offerAndDownload("V2.0.1");
        } finally {
            System.clearProperty("zjn.server.version");
        }
    }

    private static void offerAndDownload(String version) throws Exception {
        MTabActivty tabs = openTabs("13800000003");
        TrueDialog update = shown(TrueDialog.class);
        assertNotNull(update);
        assertTrue(((TextView) update.findViewById(R.id.message)).getText().toString().contains("修复已知问题"));
        // The confirm button starts DownLoadAppService; the test then builds that IntentService
        // from the same Intent and runs handleIntent on this thread, so the file exists when the
        // next lines read it.
        update.findViewById(R.id.positiveButton).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadAppService.class.getName(), service.getComponent().getClassName());
        DownLoadAppService downloader = Robolectric.buildIntentService(DownLoadAppService.class, service).create().handleIntent().get();
        // The file name comes from the apkName extra and is looked up in the service's external
        // files directory.
        File apk = new File(downloader.getExternalFilesDir(null), service.getStringExtra("apkName"));
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(apk)) {
            // The first token of VERSION.txt inside the downloaded archive must match the version
            // offered, V2.0.1 here.
            assertEquals(version, new java.util.Scanner(zip.getInputStream(zip.getEntry("VERSION.txt")), "UTF-8").next());
        }
        // After the download the app opens the installer: a view Intent for an APK whose content
        // URI uses the app's file provider authority.
        Intent install = Jobs.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("selvador.zhijienet.fileprovider", install.getData().getAuthority());
    }

    private static void push(String action, String extras) {
        // Category and package both name the app, so only its own receivers get the broadcast; the
        // JSON extras travel as one string.
        Intent intent = new Intent(action).addCategory("selvador.zhijienet").setPackage("selvador.zhijienet");
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", "reg-123");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Jobs.settle(100);
    }

    @Test
    public void pushNotificationsOpenTheirScreens() {
        MTabActivty tabs = openTabs("13800000004");
        // Takes away the start made while the tabs opened, so each later nextStarted returns the
        // start a push caused.
        Jobs.nextStarted();
        String opened = "cn.jpush.android.intent.NOTIFICATION_OPENED";
        // extrasKey "10" selects the tab at index 2 in place and starts no screen.
        push(opened, "{\"extrasKey\":\"10\"}");
        assertEquals(2, tabs.getTabHost().getCurrentTab());
        push(opened, "{\"extrasKey\":\"0\"}");
        assertEquals(ResumeStatusActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        push(opened, "{\"extrasKey\":\"1\"}");
        assertEquals(MyScheduleActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // "q-uuid-9_3" opens the question whose id is the part before the underscore, "q-uuid-9".
        push(opened, "{\"extrasKey\":\"q-uuid-9_3\"}");
        Intent question = Jobs.nextStarted();
        assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("q-uuid-9", question.getStringExtra("quesUUID"));
        // A registration broadcast with no extras stores the id reg-123 under REGISTRATION_ID.
        push("cn.jpush.android.intent.REGISTRATION", null);
        assertEquals("reg-123", sp("REGISTRATION_ID"));
        // Boot completed makes the app start the push service.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage("selvador.zhijienet"));
        Jobs.settle(100);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("cn.jpush.android.service.PushService", service.getComponent().getClassName());
    }
}
