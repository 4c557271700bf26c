package selvador.zhijienet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufuSaishiListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufusaishiDetailActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.CreateLiansaiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.MapActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.MapSearchActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.SearchSaishiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.TukuActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.YanzhengPhoneActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sports matches and teams (JOBS.md F, jobs 48-57). */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {

    private Context app;
    private String phone;
    private String me;

    /** Logs a new user in the way LoginActivity2 does, then keeps the user's id as MTabActivty does. */
    @Before
    public void login() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        phone = newPhone();
        me = loginAs(phone);
        SPUtil.put(app, "mCurrentLat", "39.99");
        SPUtil.put(app, "mCurrentLon", "116.33");
    }

    private static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private String loginAs(String who) throws Exception {
        SendSMSCodeModel sms = api().sendSMSCode(who, "4", "").execute().body();
        assertEquals(2, sms.getState());
        LoginModel login = api().loginInfo2(who, sms.getValidCode()).execute().body();
        assertTrue(login.getMsg(), login.isState());
        GetAppUserInfoModel info = api().getAppUserInfo().execute().body();
        SPUtil.put(app, "phone", who);
        SPUtil.put(app, "password", sms.getValidCode());
        SPUtil.put(app, "appUUID", info.getAppUser().getUuid());
        return info.getAppUser().getUuid();
    }

    private static HttpApi api() {
        return RetrofitUtil.createHttpApiInstance();
    }

    private static <T extends View> T find(Activity a, int id) {
        T v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    private static void click(Activity a, int id) {
        find(a, id).performClick();
        Jobs.settle(800);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) find(a, id)).setText(s);
        Jobs.settle(300);
    }

    private static String text(Activity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    private static String started(Class<?> cls) {
        Intent next = Jobs.nextStarted();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next.getStringExtra("matchUUID");
    }

    /** Hands a finished sub-screen's result back to the screen that asked for it. */
    private static void answer(Activity from, Activity sub, Class<?> subClass) {
        assertTrue(sub.isFinishing());
        shadowOf(from).receiveResult(new Intent(from, subClass), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        Jobs.settle(800);
    }

    private static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = withText(((android.view.ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String newMatch(String title, int limit) throws Exception {
        JsonObject o = api().saveMatch(title, 1, "测试协会", phone, "2027-06-01 18:00", limit, "友谊赛", "北京市海淀区",
                "116.33", "39.99", 1, "g1", 2).execute().body();
        assertTrue(String.valueOf(o), o.get("success").getAsBoolean());
        return o.get("matchUUID").getAsString();
    }

    // 48
    @Test
    public void browseAndSearchMatches() {
        BufuSaishiListActivity list = Jobs.start(BufuSaishiListActivity.class);
        assertTrue(Jobs.texts(list).contains("高校篮球友谊赛"));
        click(list, R.id.actionbar_search);
        started(SearchSaishiActivity.class);

        SearchSaishiActivity search = Jobs.start(SearchSaishiActivity.class);
        type(search, R.id.et_searchtext_edit, "篮球");
        Jobs.settle(1000);
        RecyclerView rv = find(search, R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals("m1", started(BufusaishiDetailActivity.class));
    }

    // 49
    @Test
    public void viewMatch() {
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", "m1"));
        String all = Jobs.texts(d);
        assertTrue(all, all.contains("高校篮球友谊赛"));
        assertTrue(all, all.contains("北京大学体育协会"));
        assertEquals(View.GONE, find(d, R.id.iv_bianji).getVisibility());
        click(d, R.id.actionbar_share_white);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    // 50
    @Test
    public void publishMatch() throws Exception {
        CreateLiansaiActivity c = Jobs.start(CreateLiansaiActivity.class);
        // place: map → nearby search list → pick
        click(c, R.id.lay_position);
        started(MapActivity.class);
        MapActivity map = Jobs.start(MapActivity.class);
        click(map, R.id.lay_position);
        Intent toSearch = Jobs.nextStarted();
        assertEquals(MapSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        MapSearchActivity ms = Jobs.start(MapSearchActivity.class, toSearch);
        row((RecyclerView) find(ms, R.id.recyclerView), 0).performClick();
        Jobs.settle(300);
        answer(map, ms, MapSearchActivity.class);
        click(map, R.id.at_once_guide_tv);
        answer(c, map, MapActivity.class);
        assertFalse(text(c, R.id.tv_position).isEmpty());
        // poster from the gallery
        click(c, R.id.iv_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_tuku).performClick();
        Jobs.settle(300);
        started(TukuActivity.class);
        TukuActivity tuku = Jobs.start(TukuActivity.class, new Intent(app, TukuActivity.class).putExtra("type", "matchPoster"));
        row((RecyclerView) find(tuku, R.id.recycler_view), 1).performClick();
        click(tuku, R.id.tv_ok);
        answer(c, tuku, TukuActivity.class);
        // phone check
        click(c, R.id.lay_phone);
        started(YanzhengPhoneActivity.class);
        YanzhengPhoneActivity y = Jobs.start(YanzhengPhoneActivity.class);
        type(y, R.id.mobile_et, phone);
        SeekBar bar = find(y, R.id.seekbar);
        bar.setProgress(bar.getMax());
        click(y, R.id.get_identifying_code_tv);
        type(y, R.id.identifying_code, String.valueOf(field(y, "x")));
        click(y, R.id.next_step_tv);
        answer(c, y, YanzhengPhoneActivity.class);
        assertEquals(phone, text(c, R.id.et_lianxi));
        // the rest, then the deadline from the time selector
        type(c, R.id.et_biaoti, "周末三人篮球赛");
        type(c, R.id.et_zuzhidanwei, "计算机学院");
        type(c, R.id.et_renshu, "3");
        type(c, R.id.advise_content, "三人制，欢迎报名");
        click(c, R.id.at_once_guide_tv);
        assertEquals("请设置截止时间", toast());
        click(c, R.id.et_baoming);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Jobs.settle(300);
        assertFalse(text(c, R.id.et_baoming).isEmpty());
        ((android.widget.CheckBox) find(c, R.id.xieyi_check)).setChecked(true);
        click(c, R.id.at_once_guide_tv);
        Jobs.settle(1000);
        String id = started(BufusaishiDetailActivity.class);
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", id));
        assertTrue(Jobs.texts(d).contains("周末三人篮球赛"));
        assertEquals(View.VISIBLE, find(d, R.id.iv_bianji).getVisibility());
    }
}
