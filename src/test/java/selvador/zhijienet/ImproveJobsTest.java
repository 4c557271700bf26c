package selvador.zhijienet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.ui.activity.improve.ImproveActivity3;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Tab 3 jobs (JOBS.md E, 38-47): growth dashboard, evaluation tasks, track, quizzes, rankings, goals, news. */
@RunWith(RobolectricTestRunner.class)
public class ImproveJobsTest {

    private Context app;
    private String phone;

    /** Logs a new user in the way LoginActivity2 does: SMS code, then loginInfo2, then the stored keys. */
    @Before
    public void login() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        SendSMSCodeModel sms = api().sendSMSCode(phone, "4", "").execute().body();
        assertEquals(2, sms.getState());
        LoginModel login = api().loginInfo2(phone, sms.getValidCode()).execute().body();
        assertTrue(login.getMsg(), login.isState());
        SPUtil.put(app, "signNum", login.getSignNum());
        SPUtil.put(app, "addScoreNum", login.getAddScoreNum());
        SPUtil.put(app, "rewardNum", login.getRewardNum());
        SPUtil.put(app, "phone", phone);
        SPUtil.put(app, "password", sms.getValidCode());
    }

    private static HttpApi api() {
        return RetrofitUtil.createHttpApiInstance();
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        Jobs.settle(800);
    }

    private static String next() {
        return Jobs.nextStarted().getComponent().getClassName();
    }

    // 38
    @Test
    public void growthDashboard() {
        ImproveActivity3 a = Jobs.start(ImproveActivity3.class);
        System.out.println("TEXTS38\n" + Jobs.texts(a));
    }
}
