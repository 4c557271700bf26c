package selvador.zhijienet;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.home.CollectInformationActivity;
import selvador.zhijienet.ui.activity.home.appstart.GuidePageActivity;
import selvador.zhijienet.ui.activity.home.appstart.SplashActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.util.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Jobs 1-2: the app's start (splash, first-run intro, automatic login). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static void sp(String key, String value) {
        SPUtil.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static String sp(String key) {
        return SPUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void job1_storedPhoneAndCodeLogInAndOpenTheTabs() {
        sp("first_install", "second");
        sp("phone", "13800000001");
        sp("password", "123456");
        Jobs.start(SplashActivity.class);
        Jobs.settle(3500);
        Intent next = Jobs.nextStarted();
        assertEquals(MTabActivty.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertNotNull(sp("signNum"));
    }

    @Test
    public void job1_wrongStoredCodeGoesToLogin() {
        sp("first_install", "second");
        sp("phone", "13800000001");
        sp("password", "999999");
        Jobs.start(SplashActivity.class);
        Jobs.settle(3500);
        assertEquals(LoginActivity2.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void job2_freshInstallShowsIntroThenLogin() {
        Jobs.start(SplashActivity.class);
        Jobs.settle(3500);
        assertEquals(GuidePageActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals("second", sp("first_install"));

        GuidePageActivity guide = Jobs.start(GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.container);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        Jobs.settle(200);
        guide.findViewById(R.id.at_once_join).performClick();
        assertEquals(LoginActivity2.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void job2_swipePastLastIntroPageOpensBasicInfo() {
        GuidePageActivity guide = Jobs.start(GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.container);
        pager.setCurrentItem(3, false);
        Jobs.settle(200);
        View last = guide.findViewById(R.id.at_once_join).getRootView();
        View page = (View) guide.findViewById(R.id.find_img).getParent();
        while (page.getParent() != pager) {
            page = (View) page.getParent();
        }
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 300, 0));
        assertEquals(CollectInformationActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }
}
