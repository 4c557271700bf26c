/*
 * Runs the match and team screens end to end under Robolectric, with TestBackend started. Each
 * test opens activities through Jobs, taps and types into their views, and follows the intents
 * they start. It then checks toasts, view visibility and what the HttpApi reports afterwards. A
 * new random phone is logged in before every test, and its uuid is kept in me and stored in SPUtil
 * under appUUID. Tests that need several users switch between them with loginAs and must switch
 * back to phone before acting as the test's own user again.
 */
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
import selvador.zhijienet.model.MatchInfo;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BifenTianbaoActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BisaiJieguoShezhiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufuSaishiListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.CreateZhanduiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.SaichenghezhiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.SearchZhanduiListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.UpdateSaishiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.UpdateZhanduiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.WodeliansaiActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.ZhanduiCardListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.ZhanduiDetailActivity;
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

import static selvador.zhijienet.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sports matches and teams. */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {

    /**
     * Application context from Robolectric, used for SPUtil, intents and DBService.
     */
    private Context app;
    /**
     * Phone number of this test's user, new for every test so matches and teams created earlier
     * never collide.
     */
    private String phone;
    /**
     * Uuid of the phone user; loginAs with another number changes SPUtil's appUUID but leaves this
     * field as it was.
     */
    private String me;

    /** Logs a new user in the way LoginActivity2 does, then keeps the user's id as MTabActivty does. */
    @Before
    public void login() throws Exception {
        // Started first, since loginAs below already calls the api.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The random number makes every test begin with a user that owns no matches or teams yet.
        phone = newPhone();
        me = loginAs(phone);
        // The same coordinates the tests pass to getMatchs and getMyMatchs and that newMatch saves
        // with each match.
        SPUtil.put(app, "mCurrentLat", "39.99");
        SPUtil.put(app, "mCurrentLon", "116.33");
    }

    private static String newPhone() {
        // nextInt stays below 100000000 and %08d pads with zeros, so 4521 gives "13900004521" and
        // the result always has 11 digits.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private String loginAs(String who) throws Exception {
        // Logs in, then asks the backend who is logged in; the returned uuid is stored under
        // appUUID, replacing whatever user was there.
        Jobs.login(who);
        GetAppUserInfoModel info = api().getAppUserInfo().execute().body();
        SPUtil.put(app, "appUUID", info.getAppUser().getUuid());
        return info.getAppUser().getUuid();
    }

    private static HttpApi api() {
        // Builds a fresh HttpApi on every call, so each request goes out as whichever user is
        // logged in at that moment.
        return RetrofitUtil.createHttpApiInstance();
    }

    private static void click(Activity a, int id) {
        // Fails inside find if the id is not on the activity's screen.
        find(a, id).performClick();
        // The pause after the click lets the work it set off run before the next assert.
        Jobs.settle(800);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) find(a, id)).setText(s);
        // Shorter pause than a click, since typing only sets text.
        Jobs.settle(300);
    }

    private static String text(Activity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        // Measured at 1080 wide and up to 8000 tall so the RecyclerView binds many rows; without a
        // layout pass findViewHolderForAdapterPosition returns null even for existing items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // Layout must follow measure so view holders get attached at their positions.
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // A missing row fails with its index, e.g. "row 5" when a search returned fewer results.
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    private static String started(Class<?> cls) {
        // Takes the next intent Jobs recorded as started; a null here means the click started
        // nothing.
        Intent next = Jobs.nextStarted();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Returns the matchUUID extra, or null if the intent has none, so callers can check which
        // match the screen was opened for.
        return next.getStringExtra("matchUUID");
    }

    /** Hands a finished sub-screen's result back to the screen that asked for it. */
    private static void answer(Activity from, Activity sub, Class<?> subClass) {
        // The sub-screen must already be finishing, which means its result code and data are set.
        assertTrue(sub.isFinishing());
        // Robolectric matches this intent against the ones the caller started for a result to find
        // the request code, so subClass must be the class the caller actually started.
        shadowOf(from).receiveResult(new Intent(from, subClass), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        Jobs.settle(800);
    }

    private static View withText(View v, String s) {
        // Only an exact match of the whole text counts; "确定" would not match "确定 " with a trailing
        // space.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            // Depth-first in child order, so the first matching view in drawing order wins.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = withText(((android.view.ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        // Null when no view matches; callers click the result directly and would then throw a
        // NullPointerException.
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String toast() {
        // Null if no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    private String newMatch(String title, int limit) throws Exception {
        // Creates the match through the api as the logged-in user, skipping the create screen,
        // with limit passed through as given.
        JsonObject o = api().saveMatch(title, 1, "测试协会", phone, "2027-06-01 18:00", limit, "友谊赛", "北京市海淀区",
                "116.33", "39.99", 1, "g1", 2).execute().body();
        // On failure the message shows the whole response body.
        assertTrue(String.valueOf(o), o.get("success").getAsBoolean());
        return o.get("matchUUID").getAsString();
    }

    @Test
    public void browseAndSearchMatches() throws Exception {
        BufuSaishiListActivity list = Jobs.start(BufuSaishiListActivity.class);
        // First match of page 1 (page size 5) near the fixed location; the list screen must show
        // its title.
        String nearest = api().getMatchs("116.33", "39.99", 1, 5, "").execute().body().getMatchs().get(0).getMatchTitle();
        assertTrue(Jobs.texts(list).contains(nearest));
        click(list, R.id.actionbar_search);
        // Only the intent is checked here; the search screen is then started directly.
        started(SearchSaishiActivity.class);

        SearchSaishiActivity search = Jobs.start(SearchSaishiActivity.class);
        type(search, R.id.et_searchtext_edit, "友谊");
        Jobs.settle(1000);
        RecyclerView rv = find(search, R.id.recyclerView);
        // The backend holds exactly one match for this keyword, and clicking it opens the detail
        // screen for m1.
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals("m1", started(BufusaishiDetailActivity.class));

        // a new search after loading more asks again from the first page
        for (int i = 0; i < 6; i++) {
            newMatch("搜索赛" + phone + "-" + i, 1);
        }
        type(search, R.id.et_searchtext_edit, phone);
        Jobs.settle(1000);
        ((android.view.ViewGroup) row(rv, 5)).getChildAt(0).performClick();
        Jobs.settle(1500);
        Jobs.unfoldLists(rv);
        assertTrue(Jobs.texts(search).contains("搜索赛" + phone + "-5"));
        // The narrower search must show a single row; results appended after the earlier page
        // would make the count larger.
        type(search, R.id.et_searchtext_edit, phone + "-3");
        Jobs.settle(1000);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void viewMatch() {
        // m1 belongs to another user, so the creator-only edit icon and second button stay hidden.
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", "m1"));
        String all = Jobs.texts(d);
        assertTrue(all, all.contains("高校篮球友谊赛"));
        assertTrue(all, all.contains("北京大学体育协会"));
        assertEquals(View.GONE, find(d, R.id.iv_bianji).getVisibility());
        assertEquals(View.GONE, find(d, R.id.lay_button2).getVisibility());
        click(d, R.id.lay_button1);
        assertEquals("m1", started(ZhanduiCardListActivity.class));
        click(d, R.id.actionbar_share_white);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void matchThatDoesNotLoadOffersNoShareAndKeepsItsTabs() {
        // No match with uuid "gone" exists, so the detail screen has nothing to load.
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", "gone"));
        click(d, R.id.rb_3);
        Jobs.settle(1500);
        // rl_bg stays visible after switching to the third tab, even though no data came back.
        assertEquals(View.VISIBLE, find(d, R.id.rl_bg).getVisibility());
        click(d, R.id.actionbar_share_white);
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        // Either no dialog opened, or the latest one has no ll_wechat row.
        assertTrue(last == null || last.findViewById(R.id.ll_wechat) == null);
    }

    @Test
    public void publishMatch() throws Exception {
        CreateLiansaiActivity c = Jobs.start(CreateLiansaiActivity.class);
        // place: map → nearby search list → pick
        click(c, R.id.lay_position);
        started(MapActivity.class);
        MapActivity map = Jobs.start(MapActivity.class);
        click(map, R.id.lay_position);
        // The map screen started the search screen; its intent is reused so the search screen gets
        // the same extras.
        Intent toSearch = Jobs.nextStarted();
        assertEquals(MapSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        MapSearchActivity ms = Jobs.start(MapSearchActivity.class, toSearch);
        row((RecyclerView) find(ms, R.id.recyclerView), 0).performClick();
        Jobs.settle(300);
        // The picked place goes back to the map screen first, and confirming there passes it on to
        // the create screen.
        answer(map, ms, MapSearchActivity.class);
        click(map, R.id.at_once_guide_tv);
        answer(c, map, MapActivity.class);
        assertFalse(text(c, R.id.tv_position).isEmpty());
        // poster from the gallery
        shadowOf(c.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(c, R.id.iv_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_tuku).performClick();
        Jobs.settle(300);
        Intent pick = Jobs.nextStarted();
        // The gallery is told which image kind is being picked.
        assertEquals("matchPoster", pick.getStringExtra("type"));
        TukuActivity tuku = Jobs.start(TukuActivity.class, pick);
        // Index 1 is the second image; the final assert expects the saved poster to end with
        // poster2.png.
        row((RecyclerView) find(tuku, R.id.recycler_view), 1).performClick();
        click(tuku, R.id.tv_ok);
        answer(c, tuku, TukuActivity.class);
        // phone check
        click(c, R.id.lay_phone);
        started(YanzhengPhoneActivity.class);
        YanzhengPhoneActivity y = Jobs.start(YanzhengPhoneActivity.class);
        type(y, R.id.mobile_et, phone);
        SeekBar bar = find(y, R.id.seekbar);
        // The slider is moved to its maximum before the code is requested.
        bar.setProgress(bar.getMax());
        click(y, R.id.get_identifying_code_tv);
        // The verification code is read from the activity's private field x and typed back in.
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
        // Submitting without a deadline is refused with this toast, even though every other field
        // is filled.
        assertEquals("请设置截止时间", toast());
        click(c, R.id.et_baoming);
        // The date dialog is confirmed through its button, found by its text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Jobs.settle(300);
        assertFalse(text(c, R.id.et_baoming).isEmpty());
        ((android.widget.CheckBox) find(c, R.id.xieyi_check)).setChecked(true);
        click(c, R.id.at_once_guide_tv);
        Jobs.settle(1000);
        // A successful publish opens the detail screen of the new match, whose uuid comes from the
        // intent.
        String id = started(BufusaishiDetailActivity.class);
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", id));
        assertTrue(Jobs.texts(d).contains("周末三人篮球赛"));
        // Unlike viewMatch, the creator sees the edit icon.
        assertEquals(View.VISIBLE, find(d, R.id.iv_bianji).getVisibility());
        assertTrue(api().getMatchInfo(id).execute().body().getMatchInfo().getMatchPoster().endsWith("poster2.png"));
    }

    private String newCorps(String match, String name) throws Exception {
        // The contact phone is read from SPUtil under phone, and the team is created by whoever is
        // logged in.
        JsonObject o = api().saveCorps(match, name, "f1", SPUtil.getString(app, "phone"), "u_pku", "必胜", 2, 1, "北京大学")
                .execute().body();
        assertTrue(String.valueOf(o), o.get("success").getAsBoolean());
        return o.get("corpsUUID").getAsString();
    }

    private static ZhanduiCardBean.CorpsBean corps(String match, String id) throws Exception {
        // Searches all teams of the match for the uuid; returns null when none has it, which is
        // how a disbanded team is detected.
        for (ZhanduiCardBean.CorpsBean c : api().getCorpsAll(match, "").execute().body().getCorps()) {
            if (c.getUuid().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static boolean ok(JsonObject o) {
        // Throws a NullPointerException if the response has no success member.
        return o.get("success").getAsBoolean();
    }

    private static void yes() {
        // Confirms the latest dialog; throws if no dialog has been shown or it lacks a yes view.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Jobs.settle(1000);
    }

    private static Intent teams(Context c, String match, String creator) {
        // A recruiting match (matchStatus 1) with limitPersonNum 1; creator decides whether the
        // screen treats the user as the match creator.
        return new Intent(c, ZhanduiCardListActivity.class).putExtra("matchUUID", match).putExtra("creator", creator)
                .putExtra("matchStatus", 1).putExtra("limitPersonNum", 1);
    }

    @Test
    public void editCancelDeleteMyMatch() throws Exception {
        // The logged-in user creates this match, so the detail screen offers the edit icon.
        String m = newMatch("我的联赛" + phone, 1);
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", m));
        click(d, R.id.iv_bianji);
        Intent edit = Jobs.nextStarted();
        assertEquals(UpdateSaishiActivity.class.getName(), edit.getComponent().getClassName());
        UpdateSaishiActivity u = Jobs.start(UpdateSaishiActivity.class, edit);
        assertEquals("我的联赛" + phone, text(u, R.id.et_biaoti));
        type(u, R.id.et_biaoti, "改名联赛" + phone);
        ((android.widget.CheckBox) find(u, R.id.xieyi_check)).setChecked(true);
        click(u, R.id.at_once_guide_tv);
        Jobs.settle(800);
        MatchInfo.MatchInfoBean edited = api().getMatchInfo(m).execute().body().getMatchInfo();
        assertEquals("改名联赛" + phone, edited.getMatchTitle());
        // Only the title was changed, so the address saved by newMatch must survive the update.
        assertEquals("the place not picked again stays", "北京市海淀区", edited.getMatchAddress());

        click(Jobs.start(selvador.zhijienet.ui.activity.mine.MineActivity.class), R.id.wodeliansai);
        started(WodeliansaiActivity.class);
        WodeliansaiActivity mine = Jobs.start(WodeliansaiActivity.class);
        RecyclerView rv = find(mine, R.id.recyclerView);
        assertTrue(Jobs.texts(mine).contains("改名联赛" + phone));
        row(rv, 0).findViewById(R.id.lay_quxiao).performClick();
        yes();
        assertEquals("取消该联赛成功", toast());
        // Cancelling sets the match status to 0 without deleting it.
        assertEquals(0, api().getMatchInfo(m).execute().body().getMatchInfo().getMatchStatus());
        // Lets the list rebind after the cancel before the same row is deleted.
        Jobs.settle(1500);
        row(rv, 0).findViewById(R.id.lay_del).performClick();
        yes();
        assertEquals("删除该联赛成功", toast());
        // After deletion the user's own match list at the fixed location is empty.
        assertEquals(0, api().getMyMatchs("116.33", "39.99", 1, 10, 1, "").execute().body().getMyMatchs().size());
    }

    @Test
    public void createTeam() throws Exception {
        String m = newMatch("建队赛" + phone, 1);
        // The creator "someone" is not this user, so the screen shows the ordinary team list.
        ZhanduiCardListActivity list = Jobs.start(ZhanduiCardListActivity.class, teams(app, m, "someone"));
        click(list, R.id.iv_add);
        Intent create = Jobs.nextStarted();
        assertEquals(CreateZhanduiActivity.class.getName(), create.getComponent().getClassName());
        CreateZhanduiActivity c = Jobs.start(CreateZhanduiActivity.class, create);
        // no name: refused on the screen, nothing stored
        click(c, R.id.ok);
        assertEquals("请填写战队名称", toast());
        // The refusal happens on the screen, so no team reaches the backend.
        assertEquals(0, api().getCorpsAll(m, "").execute().body().getCorps().size());
        type(c, R.id.et_title, "飞虎队");
        click(c, R.id.lay_college);
        // The college picker is not opened; its result is handed straight back with a university
        // name and uuid.
        shadowOf(c).receiveResult(Jobs.nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("university_name", "北京大学").putExtra("university_uuid", "u_pku"));
        type(c, R.id.et_lianxi, phone);
        shadowOf(c.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(c, R.id.iv_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_tuku).performClick();
        Jobs.settle(300);
        Intent pick = Jobs.nextStarted();
        assertEquals(TukuActivity.class.getName(), pick.getComponent().getClassName());
        TukuActivity tuku = Jobs.start(TukuActivity.class, pick);
        row((RecyclerView) find(tuku, R.id.recycler_view), 0).performClick();
        click(tuku, R.id.tv_ok);
        answer(c, tuku, TukuActivity.class);
        click(c, R.id.ok);
        Jobs.settle(1000);
        assertEquals("创建战队成功", toast());
        assertTrue(c.isFinishing());
        // The new team is the only one in the match, so it is at index 0.
        assertEquals("飞虎队", api().getCorpsAll(m, "").execute().body().getCorps().get(0).getCorpsName());
        // a second team by the same user in the same match is refused
        click(list, R.id.iv_add);
        // The user now leads a team in this match, so adding another is refused before any screen
        // starts.
        assertEquals("您已报名加入其他战队,不可创建战队", toast());
    }

    @Test
    public void browseJoinQuitTeams() throws Exception {
        ZhanduiCardListActivity list = Jobs.start(ZhanduiCardListActivity.class, teams(app, "m1", "seed_u1"));
        assertEquals(api().getCorpsAll("m1", "").execute().body().getCorps().size(),
                ((RecyclerView) field(list, "mRecyclerView")).getAdapter().getItemCount());
        click(list, R.id.actionbar_share_white);
        Intent search = Jobs.nextStarted();
        assertEquals(SearchZhanduiListActivity.class.getName(), search.getComponent().getClassName());
        // Started only to show the search screen opens; the flow continues on the list screen.
        Jobs.start(SearchZhanduiListActivity.class, search);
        click(list, R.id.lay_button);
        Dialog join = ShadowDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) join.findViewById(R.id.et_content)).setText("我是控球后卫");
        // Joining from the list sends phone and the message to a team, and the backend then
        // reports exists with that team's corpsUUID.
        join.findViewById(R.id.yes).performClick();
        Jobs.settle(1000);
        assertEquals("您已报名加入战队,成为已报名状态", toast());
        JsonObject exists = api().existsMemberJoinCorps("m1").execute().body();
        assertTrue(exists.get("exists").getAsBoolean());
        // already applied to one team: another team of the match refuses the join
        ZhanduiCardBean.CorpsBean other = null;
        // Keeps the last team that is not the joined one; at least one other must exist in m1.
        for (ZhanduiCardBean.CorpsBean c : api().getCorpsAll("m1", "").execute().body().getCorps()) {
            if (!c.getUuid().equals(exists.get("corpsUUID").getAsString())) {
                other = c;
            }
        }
        assertNotNull(other);
        ZhanduiDetailActivity od = Jobs.start(ZhanduiDetailActivity.class, new Intent(app, ZhanduiDetailActivity.class)
                .putExtra("item", other).putExtra("matchStatus", 1).putExtra("creator", "seed_u1").putExtra("buttonStatus", 4));
        click(od, R.id.button);
        assertEquals("您已报名加入其他战队", toast());
        assertFalse(api().joinCorps(other.getUuid(), phone, "再报一个").execute().body().get("success").getAsBoolean());
        // the captain lets the member in; the member quits
        String corpsId = exists.get("corpsUUID").getAsString();
        // Switches to the fixed account 13800000001 to admit this user (status 2), then switches
        // back.
        loginAs("13800000001");
        assertTrue(ok(api().updCorpsMemberStatus(me, 2, corpsId, "m1", "").execute().body()));
        loginAs(phone);
        ZhanduiDetailActivity d = Jobs.start(ZhanduiDetailActivity.class, new Intent(app, ZhanduiDetailActivity.class)
                .putExtra("item", corps("m1", corpsId)).putExtra("matchStatus", 1).putExtra("creator", "seed_u1"));
        // The exit icon shows only now that the user is an admitted member.
        assertEquals(View.VISIBLE, find(d, R.id.iv_exit).getVisibility());
        click(d, R.id.iv_exit);
        yes();
        assertEquals("退出战队成功", toast());
        // After quitting, the backend no longer reports a team for this user in m1.
        assertFalse(api().existsMemberJoinCorps("m1").execute().body().get("exists").getAsBoolean());
    }

    @Test
    public void approveTeamsAndMembers() throws Exception {
        String m = newMatch("审核赛" + phone, 1);
        // Three users are involved: phone creates the match, captain creates the team and player
        // asks to join.
        String captain = newPhone();
        loginAs(captain);
        String t = newCorps(m, "审核队" + phone);
        String player = newPhone();
        String playerId = loginAs(player);
        assertTrue(ok(api().joinCorps(t, player, "我来了").execute().body()));
        // only the match creator approves teams
        assertFalse(ok(api().updCorpsStatus(t, 2).execute().body()));
        loginAs(phone);
        // Passing me as creator shows the approval button of the match creator.
        ZhanduiCardListActivity list = Jobs.start(ZhanduiCardListActivity.class, teams(app, m, me));
        click(list, R.id.lay_button);
        yes();
        assertEquals("加入赛事成功", toast());
        // Approval moves the team to status 2.
        assertEquals(2, corps(m, t).getCorpsStatus());
        // the team creator lets the player in and edits his line
        loginAs(captain);
        ZhanduiDetailActivity d = Jobs.start(ZhanduiDetailActivity.class, new Intent(app, ZhanduiDetailActivity.class)
                .putExtra("item", corps(m, t)).putExtra("matchStatus", 1).putExtra("creator", me).putExtra("corpsStatus", 1));
        RecyclerView members = find(d, R.id.recyclerView);
        // Two rows: the captain first, then the player waiting to be admitted.
        assertEquals(2, members.getAdapter().getItemCount());
        // the captain's own row offers neither removal nor admission
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.lay_del).getVisibility());
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.lay_yunxujiaru).getVisibility());
        // Row 1 is the player's row; admitting it goes through the yes dialog.
        row(members, 1).findViewById(R.id.lay_yunxujiaru).performClick();
        yes();
        assertEquals("允许该成员加入成功", toast());
        Jobs.settle(1000);
        // After the admission the captain edits his own line and contact phone through a dialog.
        row(members, 0).findViewById(R.id.iv_bianji).performClick();
        Jobs.settle(300);
        Dialog xuanyan = ShadowDialog.getLatestDialog();
        ((EditText) xuanyan.findViewById(R.id.et_content)).setText("队长宣言");
        ((EditText) xuanyan.findViewById(R.id.et_phone)).setText(captain);
        xuanyan.findViewById(R.id.yes).performClick();
        Jobs.settle(1000);
        assertEquals("修改成功", toast());
        java.util.List<selvador.zhijienet.model.ZhanduiMemberItem.CorpsMembersBean> ms = api().getCorpsInfo(t, 2).execute().body().getCorpsMembers();
        assertEquals(2, ms.size());
        assertEquals("队长宣言", ms.get(0).getMemDesc());
        // Members come back captain first, then the admitted player.
        assertEquals(playerId, ms.get(1).getMemUUID());
    }

    @Test
    public void editAndDisbandMyTeam() throws Exception {
        String m = newMatch("改队赛" + phone, 1);
        String t = newCorps(m, "旧名" + phone);
        // The logged-in user created both the match and the team, so the settings icon is offered.
        ZhanduiDetailActivity d = Jobs.start(ZhanduiDetailActivity.class, new Intent(app, ZhanduiDetailActivity.class)
                .putExtra("item", corps(m, t)).putExtra("matchStatus", 1).putExtra("creator", me));
        click(d, R.id.iv_set);
        Intent edit = Jobs.nextStarted();
        assertEquals(UpdateZhanduiActivity.class.getName(), edit.getComponent().getClassName());
        UpdateZhanduiActivity u = Jobs.start(UpdateZhanduiActivity.class, edit);
        type(u, R.id.et_title, "新名" + phone);
        click(u, R.id.tv_save);
        Jobs.settle(800);
        assertEquals("更新战队成功", toast());
        assertEquals("新名" + phone, corps(m, t).getCorpsName());
        // The same edit intent opens a second screen, which now shows the new name, for
        // disbanding.
        UpdateZhanduiActivity u2 = Jobs.start(UpdateZhanduiActivity.class, edit);
        click(u2, R.id.lay_jiesan);
        yes();
        assertEquals("解散战队成功", toast());
        // corps returns null once the team is gone.
        assertEquals(null, corps(m, t));
    }

    /** Long-presses a carousel card and drops it at (x, y) of the screen, the way a finger drags it. */
    private static void drag(Activity a, int card, float x, float y) {
        // Cards are addressed by child index in the carousel.
        selvador.zhijienet.loopview.view.LoopRotarySwitchView carousel = find(a, R.id.mLoopRotarySwitchView);
        // The long click starts the drag; only MOVE and UP events follow, both at the drop point.
        carousel.getChildAt(card).performLongClick();
        Jobs.settle(200);
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        // UP comes 50 ms after MOVE, with no meta state, so the card is dropped at (x, y).
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Jobs.settle(500);
    }

    /** A match of mine with two admitted teams: my own and one made by another user. */
    private String[] matchWithTwoTeams(String title) throws Exception {
        // Ends logged in as phone again, after a second random user has created the other team.
        String m = newMatch(title, 1);
        String mine = newCorps(m, "主队" + phone);
        loginAs(newPhone());
        String other = newCorps(m, "客队" + phone);
        loginAs(phone);
        // The match creator approves the other team; the user's own team is left as newCorps made
        // it.
        assertTrue(ok(api().updCorpsStatus(other, 2).execute().body()));
        // Returns match, own team and other team, in that order.
        return new String[]{m, mine, other};
    }

    @Test
    public void arrangeSchedule() throws Exception {
        String[] g = matchWithTwoTeams("赛程赛" + phone);
        // Resets the guide flag to 0 so the schedule screen shows its guide when it opens.
        selvador.zhijienet.util.SharedPreferencesUtil.saveInteger(app, "showGuideView", "showGuideView", 0);
        // the creator of a match with no schedule yet reaches the schedule screen from the match detail
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", g[0]));
        // With no schedule yet, the creator's second button reads as the schedule button.
        assertEquals("赛程设置", text(d, R.id.tv_saicheng));
        click(d, R.id.lay_button2);
        assertEquals(g[0], started(SaichenghezhiActivity.class));
        SaichenghezhiActivity s = Jobs.start(SaichenghezhiActivity.class,
                new Intent(app, SaichenghezhiActivity.class).putExtra("matchUUID", g[0]));
        // Opening the screen sets the flag to 1 and puts a ShowcaseView on top of the decor view.
        assertEquals(1, selvador.zhijienet.util.SharedPreferencesUtil.getInteger(app, "showGuideView", "showGuideView"));
        android.view.ViewGroup decor = (android.view.ViewGroup) s.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof selvador.zhijienet.mengban.ShowcaseView);
        int w = s.getResources().getDisplayMetrics().widthPixels;
        int h = s.getResources().getDisplayMetrics().heightPixels;
        click(s, R.id.join);
        // Saving with no teams placed is refused.
        assertEquals("请添加对战队伍", toast());
        // Drops the two cards 20 px above the bottom edge, at a quarter and at three quarters of
        // the width, forming one pairing.
        drag(s, 0, w / 4f, h - 20);
        drag(s, 1, w * 3 / 4f, h - 20);
        RecyclerView rv = find(s, R.id.recyclerView);
        // Sets the row's time through the dialog's confirm button and then types a place.
        row(rv, 0).findViewById(R.id.lay_time).performClick();
        Jobs.settle(300);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Jobs.settle(300);
        ((EditText) row(rv, 0).findViewById(R.id.tv_adress)).setText("东操场");
        click(s, R.id.join);
        Jobs.settle(800);
        assertEquals("生成赛事赛程成功", toast());
        // A saved schedule moves the match to status 2 with one scheduled game.
        assertEquals(2, api().getMatchInfo(g[0]).execute().body().getMatchInfo().getMatchStatus());
        assertEquals(1, api().getSchedules(g[0]).execute().body().getSchs().size());
    }

    @Test
    public void scoresAndFinalRanking() throws Exception {
        String[] g = matchWithTwoTeams("比分赛" + phone);
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("corpsAUUID", g[1]);
        o.addProperty("corpsBUUID", g[2]);
        o.addProperty("matchUUID", g[0]);
        o.addProperty("startTime", "2027-06-02 09:00");
        o.addProperty("site", "东操场");
        arr.add(o);
        // The schedule is set through the api as a JSON array string of one game: own team against
        // the other team.
        assertTrue(ok(api().setSchedule(arr.toString()).execute().body()));
        BufusaishiDetailActivity d = Jobs.start(BufusaishiDetailActivity.class,
                new Intent(app, BufusaishiDetailActivity.class).putExtra("matchUUID", g[0]));
        // Once a schedule exists, the second button leads to score entry.
        assertEquals("设置比分", text(d, R.id.tv_saicheng));
        click(d, R.id.lay_button2);
        Intent score = Jobs.nextStarted();
        assertEquals(BifenTianbaoActivity.class.getName(), score.getComponent().getClassName());
        // a draft is kept on the device and comes back when the screen opens again; another
        // match's draft stays through this one's save and send
        selvador.zhijienet.model.ScoreBean other = new selvador.zhijienet.model.ScoreBean();
        other.setScore_a("3");
        other.setScore_b("1");
        // A draft for m1 is stored first; saving and sending the new match's scores must leave it
        // in place.
        DBService.saveScore(app, "m1", java.util.Collections.singletonList(other));
        BifenTianbaoActivity b = Jobs.start(BifenTianbaoActivity.class, score);
        RecyclerView rv = find(b, R.id.recyclerView);
        ((EditText) row(rv, 0).findViewById(R.id.et_a)).setText("21");
        ((EditText) row(rv, 0).findViewById(R.id.et_b)).setText("18");
        // rows bound again keep the scores typed into them
        rv.getAdapter().notifyDataSetChanged();
        Jobs.settle(100);
        click(b, R.id.sure);
        // zancun keeps a local draft: one row for this match, with m1's row still present.
        ShadowDialog.getLatestDialog().findViewById(R.id.zancun).performClick();
        Jobs.settle(300);
        assertEquals(1, DBService.getScore(app, g[0]).size());
        assertEquals(1, DBService.getScore(app, "m1").size());
        BifenTianbaoActivity b2 = Jobs.start(BifenTianbaoActivity.class, score);
        RecyclerView rv2 = find(b2, R.id.recyclerView);
        // A new screen for the same match fills its rows from the draft.
        assertEquals("21", ((EditText) row(rv2, 0).findViewById(R.id.et_a)).getText().toString());
        assertEquals("18", ((EditText) row(rv2, 0).findViewById(R.id.et_b)).getText().toString());
        click(b2, R.id.sure);
        // Confirming sends the scores: this match's draft is cleared, m1's draft keeps its 3, and
        // the match moves to status 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Jobs.settle(1000);
        assertEquals(0, DBService.getScore(app, g[0]).size());
        assertEquals("3", DBService.getScore(app, "m1").get(0).getScore_a());
        assertEquals(3, api().getMatchInfo(g[0]).execute().body().getMatchInfo().getMatchStatus());
        // Sending the scores opens the final ranking screen.
        Intent result = Jobs.nextStarted();
        assertEquals(BisaiJieguoShezhiActivity.class.getName(), result.getComponent().getClassName());
        // final ranking: drag both teams into the list, then publish
        BisaiJieguoShezhiActivity r = Jobs.start(BisaiJieguoShezhiActivity.class, result);
        int h = r.getResources().getDisplayMetrics().heightPixels;
        int w = r.getResources().getDisplayMetrics().widthPixels;
        // Both cards drop at the same bottom-centre point, and each becomes a ranking entry.
        drag(r, 0, w / 2f, h - 20);
        drag(r, 1, w / 2f, h - 20);
        click(r, R.id.button);
        Jobs.settle(800);
        assertEquals("公布结果成功", toast());
        // Publishing stores one result per ranked team, two here.
        assertEquals(2, api().getMatchResults(g[0]).execute().body().getMatchResults().size());
        // only the match creator publishes
        loginAs(newPhone());
        // A new user who did not create the match is refused, whichever order the teams are given
        // in.
        assertFalse(ok(api().publishMatchResult(g[0], new String[]{g[2], g[1]}).execute().body()));
    }
}
