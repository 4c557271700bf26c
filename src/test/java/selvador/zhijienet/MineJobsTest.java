/*
 * Drives the app's "mine" screens end to end under Robolectric and checks each flow twice: on
 * screen and in the backend's own record, read back through HttpApi. Before every test, login()
 * creates a fresh user with a random phone number and stores that user's keys, so every test
 * starts from an empty resume. Tests start screens with Jobs.start or Jobs.follow, act with the
 * local helpers (click, type, pick, popup, answer, clickInRow, recyclerRow), and then assert. Each
 * helper that acts on the UI settles the main looper afterwards, so HTTP answers and posted work
 * finish before the next assertion runs.
 */
package selvador.zhijienet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.improve.course.MineOrderActivity;
import selvador.zhijienet.ui.activity.mine.BigImageViewActivity;
import selvador.zhijienet.ui.activity.mine.CopyrightActivity;
import selvador.zhijienet.ui.activity.mine.MineAboutActivity;
import selvador.zhijienet.ui.activity.mine.MineAccountManagerActivity;
import selvador.zhijienet.ui.activity.mine.MineActivity;
import selvador.zhijienet.ui.activity.mine.MineCollectionActivity;
import selvador.zhijienet.ui.activity.mine.MineGuidePageActivity;
import selvador.zhijienet.ui.activity.mine.MineScoreNewsActivity;
import selvador.zhijienet.ui.activity.mine.SelectInstitudeActivity;
import selvador.zhijienet.ui.activity.mine.MineSettingActivity;
import selvador.zhijienet.ui.activity.mine.MineSummaryActivity;
import selvador.zhijienet.ui.activity.mine.MineWelcomeActivity;
import selvador.zhijienet.ui.activity.mine.MineZJNActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddEduExperienceActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddResumeProjectActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddResumeTrainActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.AddSelfDescActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.EditBasicInfoActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.EditJobAndInternActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.MineResumeActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.PdfActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.ResumePreviewActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.ResumeWillJobActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.VideoResumeAddActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.VideoResumeEditActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;

import static selvador.zhijienet.Jobs.follow;
import static selvador.zhijienet.Jobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 4 jobs: my page, online resume, settings, about, collections, points, orders. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Application context, set again by each test's login(); SPUtil and SharedPreferencesUtil
     * reads go through it, and file() writes under its cache folder.
     */
    private Context app;
    /**
     * Phone number of this test's user, later compared with what the mine, hub, account and
     * settings screens show.
     */
    private String phone;

    /** Logs a new user in the way LoginActivity2 does: SMS code, then loginInfo2, then the stored keys. */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Builds an 11-digit number from "139" plus 8 zero-padded random digits; for example
        // nextInt returning 4521 gives "13900004521".
        phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        // Jobs.login has already stored phone and password, so only the three counters from the
        // login answer are added here.
        LoginModel login = Jobs.login(phone);
        SPUtil.put(app, "signNum", login.getSignNum());
        SPUtil.put(app, "addScoreNum", login.getAddScoreNum());
        SPUtil.put(app, "rewardNum", login.getRewardNum());
        // Granting these up front lets runtime permission checks pass in the file chooser, album,
        // camera and dial flows, so none of them stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // FileProvider keeps its roots in a static cache, but each test has its own storage folders.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
    }

    // ---- helpers ----

    private static HttpApi api() {
        // Uses the same factory as the app, so the test's direct calls go through the same HTTP
        // stack as the screens under test.
        return RetrofitUtil.createHttpApiInstance();
    }

    private static AppResumePreviewModel resume() throws Exception {
        // Runs synchronously on the test thread; callers dereference the body straight away.
        return api().getAppResumeView().execute().body();
    }

    private static GetAppUserInfoModel.AppUserBean me() throws Exception {
        // The current user's record; tests mostly need its resume UUID to save resume parts
        // directly, bypassing the editors.
        return api().getAppUserInfo().execute().body().getAppUser();
    }

    /**
     * Fails with the view's resource name if the id is absent from this screen. After the click it
     * settles 800 ms so dialogs, started intents and HTTP answers are all in place before the
     * caller asserts.
     */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        Jobs.settle(800);
    }

    private static String text(Activity a, int id) {
        // Assumes the id is a TextView on this screen, so a wrong id fails here and not inside an
        // assertion.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText notifies any TextWatcher attached to the field, so counters or listeners update as
     * they would from typing, but no key events are sent.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toast() {
        // The text of the most recent toast, or null if none was shown; tests pass it as the
        // failure message of isFinishing checks.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen a started for a result (picker screens, the file chooser, the crop app). */
    private static void answer(Activity a, int resultCode, Intent data) {
        // Takes the next pending start-for-result request off the activity, so each call answers
        // exactly one request, in the order they were made.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", asked);
        // Delivers resultCode and data back through the activity's result handling for that
        // request. Tests use RESULT_OK for choosers and the numbers 30, 40 and 50 where a screen
        // expects those codes.
        shadowOf(a).receiveResult(asked.intent, resultCode, data);
        // A longer settle than click's, because results here often trigger uploads or saves.
        Jobs.settle(1500);
    }

    /**
     * Reads kv as key/value pairs; a trailing odd key is ignored, for example ("a", "1", "b")
     * gives only a=1 because k=2 fails 2+1<3.
     */
    private static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        return i;
    }

    /**
     * Depth-first and parent before children, so matches come out in tree order, including v
     * itself when it matches.
     */
    private static <V extends View> void find(View v, Class<V> cls, List<V> out) {
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    /**
     * Returns the first TextView in tree order whose text equals s exactly, and throws if none
     * matches.
     */
    private static TextView withText(View root, String s) {
        List<TextView> all = new ArrayList<>();
        find(root, TextView.class, all);
        for (TextView t : all) {
            if (s.equals(t.getText().toString())) {
                return t;
            }
        }
        throw new AssertionError("no \"" + s + "\" on screen");
    }

    /** Turns the wheels of the picker dialog now shown to the given rows and confirms it. */
    private static void pick(int... rows) {
        // Only the most recently created dialog is checked; the picker must be shown and not
        // dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("picker shown", d != null && d.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in tree order and rows[i] goes to the i-th one, so a picker with
        // fewer wheels than rows fails with IndexOutOfBoundsException.
        find(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker w = wheels.get(i);
            int old = w.getValue();
            // NumberPicker.setValue does not call the value-change listener, so the next line
            // calls it by hand with the old and new values, as a finger scroll would.
            w.setValue(rows[i]);
            shadowOf(w).getOnValueChangeListener().onValueChange(w, old, rows[i]);
        }
        // The dialog is confirmed by finding the button whose text is "确定".
        withText(d.getWindow().getDecorView(), "确定").performClick();
        Jobs.settle(300);
    }

    /** Picks a year and month in the year-month picker (range: 50 years back to 50 ahead). */
    private static void pickMonth(int year, int month) {
        // Row 0 of the year wheel is the current year minus 50, so a current year Y maps 1998 to
        // row 1998 − (Y − 50). The month wheel is zero-based, so May is row 4.
        pick(year - (Calendar.getInstance().get(Calendar.YEAR) - 50), month - 1);
    }

    /** Scrolls the single wheel of the wheel popup now shown to the row and confirms it. */
    private static void popup(int row) {
        // The popup must be the one the last click opened and still be showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup shown", p != null && p.isShowing());
        View content = p.getContentView();
        // Row 0 needs no scrolling: confirming straight away takes the wheel's first row.
        if (row > 0) {
            ScrollView wheel = (ScrollView) ((ViewGroup) content.findViewById(R.id.wheelviews)).getChildAt(0);
            // The wheel is measured at 300 px wide with unconstrained height, then laid out, so
            // its rows get real heights before the scroll offset is computed.
            wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
            // The offset assumes every row is as tall as the first; with 60 px rows, row 2 scrolls
            // to 120.
            int rowHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight();
            wheel.scrollTo(0, row * rowHeight);
            // Sends a finger-up event at the new offset, as a lift would, then settles so any work
            // the wheel posts in reply can run before confirming.
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            Jobs.settle(300);
        }
        content.findViewById(R.id.tv_submit).performClick();
        Jobs.settle(300);
    }

    /** Clicks a view of row pos of a ListView the way a tap on that row's control would. */
    private static void clickInRow(Activity a, int listId, int pos, int viewId) {
        ListView lv = (ListView) a.findViewById(listId);
        // Builds a fresh row with no recycled view, so only listeners set in getView fire when the
        // control is clicked; the row need not be on screen.
        View row = lv.getAdapter().getView(pos, null, lv);
        row.findViewById(viewId).performClick();
        Jobs.settle(500);
    }

    private static View recyclerRow(Activity a, int listId, int pos) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Creates and binds a holder off screen for position pos, so a row past the visible area
        // can be clicked; only what bindViewHolder wires up responds.
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(h, pos);
        return h.itemView;
    }

    /**
     * Writes data to a file in the app's cache folder, replacing any earlier file of that name,
     * and returns it for use in a Uri.
     */
    private File file(String name, byte[] data) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /** The hub as the app opens it (one-key match, position detail: a plain start). */
    private OnlineResumeActivity hub() {
        // The phone shown on the hub proves the screen loaded this test's user before the caller
        // goes on.
        OnlineResumeActivity hub = Jobs.start(OnlineResumeActivity.class);
        assertEquals(phone, text(hub, R.id.tv_phone));
        return hub;
    }

    private void saveBasicInfo() throws Exception {
        // Saves basic info straight through the API with fixed values, so the section tests can
        // skip the editor; "李华" is what the preview and hub checks later look for.
        assertTrue(api().modifyResumeInfo(me().getResumeUUID(), "李华", 1, "1998-05", phone, 1, 3, 1, "110000,110100", 1, "",
                4, 1, 0, "lihua@example.com", "", null).execute().body().isSuccess());
    }

    @Test
    public void myPage() throws Exception {
        // Saves an education record first so that the page has a school name to show.
        api().saveEducation(me().getResumeUUID(), "2016-09", "2020-06", "u_pku", "北京大学", 3, "软件工程", 0).execute();
        MineActivity mine = Jobs.start(MineActivity.class);
        // The default name is "用户" plus the last four digits: substring(7) of "13900004521" is
        // "4521".
        assertEquals("用户" + phone.substring(7), text(mine, R.id.mine_name));
        assertEquals("北京大学", text(mine, R.id.mine_school));
        assertTrue(Jobs.texts(mine).contains("每日登录签到"));
        // Each click must start exactly the named screen; started consumes that intent, so the
        // next check sees only the next click's start.
        click(mine, R.id.ll_mine_resume);
        started(MineResumeActivity.class);
        click(mine, R.id.collect_ll);
        started(MineCollectionActivity.class);
        click(mine, R.id.ll_mine_order);
        started(MineOrderActivity.class);
        click(mine, R.id.score_ll);
        started(MineScoreNewsActivity.class);
        click(mine, R.id.mine_home_iv);
        started(MineAccountManagerActivity.class);
        click(mine, R.id.mine_setting);
        started(MineSettingActivity.class);
    }

    @Test
    public void onlineResumeHubAttachmentsAndAvatar() throws Exception {
        OnlineResumeActivity hub = hub();
        click(hub, R.id.ll_add_resume_pdf);
        // The first attachment goes in through the file chooser result and is uploaded during
        // answer's settle.
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("resume.pdf", "%PDF-1.4\n%%EOF\n".getBytes()))));
        click(hub, R.id.ll_add_resume_pdf);
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("cert.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}))));
        // Both the server's options and the hub's list must count two, so the upload and the list
        // refresh are checked separately.
        assertEquals(2, resume().getResumeInfo().getOptions().size());
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.auto_lv_option)).getAdapter().getItemCount());

        // The PDF row opens PdfActivity, with the file name passed as the "title" extra.
        recyclerRow(hub, R.id.auto_lv_option, 0).performClick();
        Intent pdf = started(PdfActivity.class);
        assertEquals("resume.pdf", pdf.getStringExtra("title"));
        PdfActivity pdfScreen = Jobs.start(PdfActivity.class, pdf);
        assertTrue(Jobs.texts(pdfScreen).contains("resume.pdf"));
        recyclerRow(hub, R.id.auto_lv_option, 1).performClick();
        // The image row opens the image picker library's preview screen, checked by class name
        // because that class is not imported here.
        assertEquals("com.lzy.imagepicker.ui.ImagePreviewActivity", Jobs.nextStarted().getComponent().getClassName());

        // Deleting row 0 asks for confirmation; after "yes", only cert.png must remain, which
        // shows the delete hit the clicked row.
        recyclerRow(hub, R.id.auto_lv_option, 0).findViewById(R.id.ll_edit).performClick();
        Jobs.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Jobs.settle(1500);
        assertEquals(1, resume().getResumeInfo().getOptions().size());
        assertEquals("cert.png", resume().getResumeInfo().getOptions().get(0).getFileName());

        // A Word file has no preview: it is downloaded and, once confirmed, handed to a viewer.
        click(hub, R.id.ll_add_resume_pdf);
        // After the deletion cert.png is row 0, so the new Word file is row 1.
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("cv.doc", "word".getBytes()))));
        recyclerRow(hub, R.id.auto_lv_option, 1).performClick();
        Jobs.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent viewer = Jobs.nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets a content Uri, which is why login() clears FileProvider's static cache.
        assertEquals("content", viewer.getData().getScheme());

        // Avatar: album, crop, upload; the new head is stored for the other screens.
        click(hub, R.id.replace_head_rl);
        // The avatar dialog offers the album; its result comes back through the same answer
        // helper.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_btn).performClick();
        Jobs.settle(300);
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("head.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8}))));
        // The crop screen is only answered with RESULT_OK, so the test first writes the cropped
        // image to the path CropImageUtils keeps in its private field.
        Field crop = CropImageUtils.class.getDeclaredField("mCropImage");
        crop.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) crop.get(CropImageUtils.getInstance()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The crop result carries no data; the app reads the file written above.
        answer(hub, Activity.RESULT_OK, null);
        Jobs.settle(1500);
        String head = me().getHeadPath();
        assertTrue(head, head.endsWith(".jpg"));
        // The uploaded head path is stored under "resumeHead" so other screens can show it without
        // asking the server.
        assertEquals(head, SPUtil.getString(app, "resumeHead"));
    }

    @Test
    public void basicInfoSavedAndShownInHub() throws Exception {
        // Started directly, before the user has any resume.
        EditBasicInfoActivity fresh = Jobs.start(EditBasicInfoActivity.class); // no resume yet: the create path
        click(fresh, R.id.ll_save); // nothing filled in: refused, and save stays usable
        // The save control must still be enabled after a refused save; the toast text is the
        // failure message.
        assertTrue(toast(), fresh.findViewById(R.id.ll_save).isEnabled());
        OnlineResumeActivity hub = hub();
        click(hub, R.id.ll_edit_basic_info);
        // follow starts the editor with the hub's own intent, so whatever extras the hub added
        // reach it.
        EditBasicInfoActivity info = follow(EditBasicInfoActivity.class);
        type(info, R.id.et_name, "李华");
        type(info, R.id.et_email, "lihua@example.com");
        click(info, R.id.ll_sex);
        popup(0); // 男
        click(info, R.id.ll_birthday);
        pickMonth(1998, 5);
        click(info, R.id.ll_edu);
        pick(2); // 本科
        click(info, R.id.ll_job_experience);
        // Row 0 of this picker is what the backend later names "应届毕业生".
        pick(0);
        click(info, R.id.ll_apply_job);
        pick(3);
        click(info, R.id.ll_abroad_stduy);
        popup(0); // 否
        click(info, R.id.ll_location_city);
        // The city screen's answer is simulated with code 30 and the location, city and province
        // extras the editor reads.
        answer(info, 30, extras("location", "北京", "city_code", "110100", "province_code", "110000"));
        click(info, R.id.ll_save);
        Jobs.settle(1000);
        // A finishing editor means the save was accepted; on failure the toast explains why.
        assertTrue(toast(), info.isFinishing());

        // Reads the raw JSON so fields outside the app's models can be checked.
        JsonObject saved = api().getResumeInfo(me().getResumeUUID()).execute().body().getAsJsonObject("busTalentResume");
        assertEquals("李华", saved.get("name").getAsString());
        // Popup row 0 on the sex field is stored as 1.
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals("1998-05", saved.get("birthday").getAsString());
        assertEquals("本科", saved.get("educationName").getAsString());
        assertEquals("应届毕业生", saved.get("jobStatusName").getAsString());
        // The hub is started again so it reloads from the server instead of keeping earlier data.
        hub = hub();
        String shown = Jobs.texts(hub);
        assertTrue(shown, shown.contains("李华") && shown.contains("男") && shown.contains("北京") && shown.contains("lihua@example.com"));
    }

    @Test
    public void educationRefusedWithoutSchoolOrDegreeThenAddEditDelete() throws Exception {
        // The section tests start from a resume whose basic info has already been saved through
        // the API.
        saveBasicInfo();
        OnlineResumeActivity hub = hub();
        click(hub, R.id.add_edu_experience_ll);
        AddEduExperienceActivity edu = follow(AddEduExperienceActivity.class);
        // Validation runs in order: the school is checked first, then the degree; a refused save
        // stays on the screen and writes nothing.
        click(edu, R.id.ll_save);
        assertEquals("请先填写学校名称", toast());
        click(edu, R.id.ll_university);
        answer(edu, Activity.RESULT_OK, extras("university_name", "北京大学", "university_uuid", "u_pku"));
        click(edu, R.id.ll_save);
        assertEquals("请先选择学历", toast());
        assertFalse(edu.isFinishing());
        assertEquals(0, resume().getEducations().size());

        click(edu, R.id.ll_edu_name);
        pick(2); // 本科
        click(edu, R.id.ll_major);
        // peekNextStartedActivityForResult leaves the request pending, so the later answer() can
        // still consume it with the major screen's real result.
        SelectInstitudeActivity majors = Jobs.start(SelectInstitudeActivity.class,
                shadowOf(edu).peekNextStartedActivityForResult().intent);
        ListView majorList = (ListView) majors.findViewById(R.id.lv_right_major);
        // The list is laid out tall enough that getChildAt(1) returns a real row to read and
        // click.
        majorList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        majorList.layout(0, 0, 1080, 4000);
        String major = ((TextView) majorList.getChildAt(1).findViewById(R.id.tv_major)).getText().toString();
        // Clicking row 1 must put that row's major name into the major screen's result intent.
        majorList.performItemClick(majorList.getChildAt(1), 1, 1);
        assertEquals(major, shadowOf(majors).getResultIntent().getStringExtra("major_name"));
        // That real result is forwarded to the education editor with code 50.
        answer(edu, 50, shadowOf(majors).getResultIntent());
        click(edu, R.id.ll_enter_time);
        pickMonth(2016, 9);
        click(edu, R.id.ll_out_time);
        pickMonth(2020, 6);
        click(edu, R.id.ll_save);
        assertTrue(toast(), edu.isFinishing());
        assertEquals(1, resume().getEducations().size());
        assertEquals("本科", resume().getEducations().get(0).getEducationName());

        // Edit from the hub's row: the same entry changes, none is added.
        hub = hub();
        assertTrue(Jobs.texts(hub).contains("北京大学"));
        // Opening the editor from the hub's row loads the existing entry, so saving must change it
        // rather than add a second one.
        clickInRow(hub, R.id.auto_lv_edu, 0, R.id.ll_edu_edit);
        edu = follow(AddEduExperienceActivity.class);
        assertEquals("北京大学", text(edu, R.id.school_name_tv));
        click(edu, R.id.ll_major);
        answer(edu, 50, extras("major_name", "计算机科学与技术"));
        click(edu, R.id.ll_save);
        assertTrue(edu.isFinishing());
        assertEquals(1, resume().getEducations().size());
        assertEquals("计算机科学与技术", resume().getEducations().get(0).getMajor());

        clickInRow(hub(), R.id.auto_lv_edu, 0, R.id.ll_edu_edit);
        edu = follow(AddEduExperienceActivity.class);
        // all_read on an opened entry deletes it; afterwards the server has no education left.
        click(edu, R.id.all_read); // 删除
        assertTrue(toast(), edu.isFinishing());
        assertEquals(0, resume().getEducations().size());
    }

    @Test
    public void workEntryAddShownDeleted() throws Exception {
        saveBasicInfo();
        OnlineResumeActivity hub = hub();
        click(hub, R.id.ll_add_job_experience);
        EditJobAndInternActivity work = follow(EditJobAndInternActivity.class);
        type(work, R.id.company_name_tv, "示例科技");
        type(work, R.id.position_name_tv, "Java开发实习生");
        type(work, R.id.content_edit_et, "接口开发与测试");
        click(work, R.id.ll_enter_time);
        pickMonth(2019, 7);
        click(work, R.id.ll_out_time);
        pickMonth(2019, 9);
        click(work, R.id.ll_work_type);
        // Popup row 1 on work type must be stored as "全职".
        popup(1); // 全职
        click(work, R.id.ll_fire_reason);
        // Row 0 of the leave-reason wheel is stored as "合同到期".
        popup(0);
        click(work, R.id.ll_abroad_job);
        popup(0);
        click(work, R.id.ll_save);
        assertTrue(toast(), work.isFinishing());
        AppResumePreviewModel.WorksBean w = resume().getWorks().get(0);
        assertEquals("示例科技", w.getCompName());
        assertEquals("全职", w.getWorkTypeName());
        assertEquals("合同到期", w.getLeaveCauseName());
        assertEquals("否", w.getAbroadWorkName());

        hub = hub();
        assertTrue(Jobs.texts(hub).contains("Java开发实习生"));
        // The hub's work row reopens the entry, and all_read deletes it.
        clickInRow(hub, R.id.auto_lv_job, 0, R.id.ll_edit);
        work = follow(EditJobAndInternActivity.class);
        click(work, R.id.all_read);
        assertTrue(work.isFinishing());
        assertEquals(0, resume().getWorks().size());
    }

    @Test
    public void trainingEntryAddEdit() throws Exception {
        saveBasicInfo();
        click(hub(), R.id.ll_add_train);
        AddResumeTrainActivity train = follow(AddResumeTrainActivity.class);
        type(train, R.id.et_company_name, "示例培训学校");
        type(train, R.id.content_edit_et, "Android开发");
        type(train, R.id.et_company_address, "北京市海淀区");
        click(train, R.id.ll_start_time);
        pickMonth(2018, 7);
        click(train, R.id.ll_end_time);
        pickMonth(2018, 8);
        click(train, R.id.ll_save);
        assertTrue(toast(), train.isFinishing());

        OnlineResumeActivity hub = hub();
        assertTrue(Jobs.texts(hub).contains("示例培训学校"));
        // Editing through the hub's row renames the one training entry; the count stays 1.
        clickInRow(hub, R.id.auto_lv_train, 0, R.id.ll_edit);
        train = follow(AddResumeTrainActivity.class);
        type(train, R.id.et_company_name, "示例职业学院");
        click(train, R.id.ll_save);
        assertTrue(toast(), train.isFinishing());
        assertEquals(1, resume().getTrains().size());
        assertEquals("示例职业学院", resume().getTrains().get(0).getTrainName());
    }

    @Test
    public void projectEntryAddDelete() throws Exception {
        saveBasicInfo();
        click(hub(), R.id.ll_add_project);
        AddResumeProjectActivity project = follow(AddResumeProjectActivity.class);
        type(project, R.id.et_company_name, "校园招聘小程序");
        type(project, R.id.congtent_edit_et, "前后端开发");
        type(project, R.id.duty_et, "负责后端接口");
        click(project, R.id.ll_start_time);
        pickMonth(2019, 3);
        click(project, R.id.ll_end_time);
        pickMonth(2019, 6);
        click(project, R.id.ll_save);
        assertTrue(toast(), project.isFinishing());
        assertEquals("校园招聘小程序", resume().getProjects().get(0).getProName());

        OnlineResumeActivity hub = hub();
        assertTrue(Jobs.texts(hub).contains("校园招聘小程序"));
        clickInRow(hub, R.id.auto_lv_project, 0, R.id.ll_edit);
        project = follow(AddResumeProjectActivity.class);
        // The reopened editor must show the saved description, proving the entry was loaded before
        // deletion.
        assertEquals("前后端开发", ((TextView) project.findViewById(R.id.congtent_edit_et)).getText().toString());
        click(project, R.id.all_read);
        assertTrue(project.isFinishing());
        assertEquals(0, resume().getProjects().size());
    }

    @Test
    public void jobIntentionSavedAndShown() throws Exception {
        saveBasicInfo();
        click(hub(), R.id.ll_add_hope_job);
        ResumeWillJobActivity will = follow(ResumeWillJobActivity.class);
        click(will, R.id.ll_job_name);
        // Code 40 answers the position picker with a name and a code, as the editor expects.
        answer(will, 40, extras("position_type_name_multi", "Java开发", "WISH_POST_CODE_MULTI", "010101"));
        click(will, R.id.ll_work_city);
        answer(will, 30, extras("location", "北京", "city_code", "110100", "province_code", "110000"));
        click(will, R.id.ll_hope_salary);
        popup(0);
        click(will, R.id.ll_work_type);
        popup(1); // 全职
        click(will, R.id.ll_arrive_time);
        // Row 0 of the arrival wheel is stored as "随时".
        popup(0); // 随时
        click(will, R.id.ll_save);
        assertTrue(toast(), will.isFinishing());
        AppResumePreviewModel.JobWillBean saved = resume().getJobWill();
        assertEquals("Java开发", saved.getWishPost());
        assertEquals("全职", saved.getTypeName());
        assertEquals("随时", saved.getArrivalTimeName());
        assertEquals("北京", saved.getCityAddress());
        OnlineResumeActivity hub = hub();
        assertEquals("Java开发", text(hub, R.id.job_name_tv));
        assertEquals("全职", text(hub, R.id.job_type_tv));
    }

    @Test
    public void selfDescriptionAddThenEdit() throws Exception {
        saveBasicInfo();
        OnlineResumeActivity hub = hub();
        // The add row is visible while no self description exists.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_add_self_describle).getVisibility());
        click(hub, R.id.ll_add_self_describle);
        AddSelfDescActivity self = follow(AddSelfDescActivity.class);
        type(self, R.id.content_edit_et, "认真负责，善于沟通。");
        click(self, R.id.ll_save);
        assertTrue(toast(), self.isFinishing());

        hub = hub();
        assertEquals("认真负责，善于沟通。", text(hub, R.id.self_describle_tv));
        click(hub, R.id.ll_self_edit);
        self = follow(AddSelfDescActivity.class);
        assertEquals("认真负责，善于沟通。", text(self, R.id.content_edit_et));
        type(self, R.id.content_edit_et, "热爱编程。");
        click(self, R.id.ll_save);
        // A second save goes down the edit path, which shows "修改成功" instead of closing the screen.
        assertEquals("修改成功", toast());
        assertEquals("热爱编程。", resume().getResumeInfo().getSelfDesc());
    }

    @Test
    public void previewShowsResumeAndAttachments() throws Exception {
        saveBasicInfo();
        api().saveEducation(me().getResumeUUID(), "2016-09", "2020-06", "u_pku", "北京大学", 3, "软件工程", 0).execute();
        OnlineResumeActivity hub = hub();
        click(hub, R.id.ll_add_resume_pdf);
        // Attachments are listed in upload order: the PDF as row 0, the Word file as row 1.
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("attach.pdf", "%PDF-1.4\n".getBytes()))));
        click(hub, R.id.ll_add_resume_pdf);
        answer(hub, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("notes.doc", "word".getBytes()))));
        click(hub, R.id.all_read);
        ResumePreviewActivity preview = follow(ResumePreviewActivity.class);
        String shown = Jobs.texts(preview);
        // The preview must show the basic info and education saved through the API.
        assertTrue(shown, shown.contains("李华") && shown.contains("北京大学"));
        recyclerRow(preview, R.id.auto_lv_option, 0).performClick();
        assertEquals("attach.pdf", started(PdfActivity.class).getStringExtra("title"));
        // A Word file has no preview: it is downloaded and, once confirmed, handed to a viewer.
        recyclerRow(preview, R.id.auto_lv_option, 1).performClick();
        Jobs.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(Intent.ACTION_VIEW, Jobs.nextStarted().getAction());
    }

    @Test
    public void myResumeTabsAndVideoScreens() throws Exception {
        MineResumeActivity mine = Jobs.start(MineResumeActivity.class);
        assertTrue(Jobs.texts(mine).contains("视频简历"));
        click(mine, R.id.add_video_img);
        VideoResumeAddActivity add = follow(VideoResumeAddActivity.class);
        type(add, R.id.video_edit_et, "一分钟自我介绍");
        // The counter shows the typed length: "一分钟自我介绍" is 7 characters.
        assertEquals("7", text(add, R.id.video_edit_number_tv));
        // The resume screen stays usable behind the started video screens, so it can be clicked
        // again.
        click(mine, R.id.video_img);
        Intent edit = Jobs.nextStarted();
        assertEquals(VideoResumeEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen, started with the intent the app built, shows "删除" on all_read.
        assertEquals("删除", text(Jobs.start(VideoResumeEditActivity.class, edit), R.id.all_read));
        click(mine, R.id.all_read); // 预览
        // The preview is opened for the user's own resume, passed as the "resumeUUID" extra.
        assertEquals(me().getResumeUUID(), started(ResumePreviewActivity.class).getStringExtra("resumeUUID"));
    }

    @Test
    public void accountProfileSaved() throws Exception {
        MineAccountManagerActivity account = Jobs.start(MineAccountManagerActivity.class);
        assertEquals(phone, text(account, R.id.mobile_tv));
        type(account, R.id.et_name, "小李");
        // After clicking les_img, the saved gender is expected to be 2.
        click(account, R.id.les_img);
        click(account, R.id.mine_born);
        // Popup row 0 on the birth field is stored as birth year 1970.
        popup(0); // 1970
        click(account, R.id.ll_mine_address);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The address popup is confirmed with its default choice; whatever text it shows must be
        // the address stored on the server.
        p.getContentView().findViewById(R.id.tv_sure).performClick();
        Jobs.settle(300);
        String address = text(account, R.id.address);
        assertFalse(address.isEmpty());
        type(account, R.id.et_street, "中关村大街1号");
        click(account, R.id.all_read); // 保存
        Jobs.settle(1000);
        assertTrue(account.isFinishing());
        GetAppUserInfoModel.AppUserBean u = me();
        assertEquals("小李", u.getUserName());
        assertEquals(2, u.getGender());
        assertEquals(1970, u.getBirthYear());
        assertEquals(address, u.getAddress());
        assertEquals("中关村大街1号", u.getStreetArea());
    }

    @Test
    public void settingsSwitchesLicencesHotlineAndLogOutClearsLogin() throws Exception {
        // Seeded so the logout check below can show these keys are cleared.
        SPUtil.put(app, "resumeHead", "http://appclient.example/files/h.png");
        SPUtil.put(app, "city_location_home", "北京");
        MineSettingActivity settings = Jobs.start(MineSettingActivity.class);
        assertEquals(phone, text(settings, R.id.mobile_tv));
        click(settings, R.id.sb_push);
        // Turning a switch writes 1 under its own key in SharedPreferencesUtil and shows "设置成功".
        assertEquals(1, SharedPreferencesUtil.getInteger(app, "isSend", "isSend"));
        assertEquals("设置成功", toast());
        click(settings, R.id.sb_open);
        assertEquals(1, SharedPreferencesUtil.getInteger(app, "isPublic", "isPublic"));

        click(settings, R.id.ll_xuke);
        Intent licence = started(BigImageViewActivity.class);
        BigImageViewActivity big = Jobs.start(BigImageViewActivity.class, licence);
        assertTrue(Jobs.texts(big).contains("人力资源许可证"));
        click(settings, R.id.ll_feedback);
        // Confirming the hotline dialog starts a dial intent; nothing is called.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Jobs.settle(300);
        Intent dial = Jobs.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(settings, R.id.ll_about);
        started(MineAboutActivity.class);

        // every row can be reached: the rows scroll, and at the end the last one shows
        View exit = settings.findViewById(R.id.exit_login_btn);
        View scroll = exit;
        // Walks up from the logout button to its enclosing ScrollView, so the check does not
        // depend on the layout's nesting.
        while (!(scroll instanceof ScrollView)) {
            scroll = (View) scroll.getParent();
        }
        // Scrolling by the full content height reaches the end; the button must then be at least
        // partly visible.
        scroll.scrollTo(0, ((ScrollView) scroll).getChildAt(0).getHeight());
        Jobs.settle(100);
        assertTrue(exit.getGlobalVisibleRect(new android.graphics.Rect()));
        click(settings, R.id.exit_login_btn);
        Jobs.settle(1000);
        assertEquals("退出成功", toast());
        assertEquals(MTabActivty.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // Logout empties the stored login, head and home city, and afterwards the server returns
        // no user.
        assertEquals("", SPUtil.getString(app, "phone"));
        assertEquals("", SPUtil.getString(app, "password"));
        assertEquals("", SPUtil.getString(app, "resumeHead"));
        assertEquals("", SPUtil.getString(app, "city_location_home"));
        assertTrue(settings.isFinishing());
        assertEquals(null, api().getAppUserInfo().execute().body().getAppUser());
    }

    @Test
    public void aboutScreens() throws Exception {
        MineAboutActivity about = Jobs.start(MineAboutActivity.class);
        click(about, R.id.all_read);
        assertTrue(Jobs.texts(follow(CopyrightActivity.class)).contains("版权声明"));
        click(about, R.id.ll_summary);
        assertTrue(Jobs.texts(follow(MineSummaryActivity.class)).contains("简介"));
        click(about, R.id.ll_zhijienet);
        follow(MineZJNActivity.class);
        click(about, R.id.ll_welcome);
        follow(MineWelcomeActivity.class);
        // Real time must pass because that wait runs off the main looper; the settle then handles
        // what it posts.
        Thread.sleep(2500); // the welcome screen waits two seconds on a pool thread
        Jobs.settle(500);
        MineGuidePageActivity guide = follow(MineGuidePageActivity.class);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.container)).setCurrentItem(3, false);
        Jobs.settle(300);
        // Climbs from the join button to the page view that is a direct child of the ViewPager, so
        // the touch goes to the page itself.
        View page = (View) guide.findViewById(R.id.at_once_join).getParent();
        while (page.getParent() != guide.findViewById(R.id.container)) {
            page = (View) page.getParent();
        }
        // Down at x=300, then moves to 280 and 260: a leftward swipe of 40 px at y=100.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 260}}) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1], 100, 0));
        }
        Jobs.started(selvador.zhijienet.ui.activity.home.CollectInformationActivity.class); // a left swipe on the last page
        // The swipe starts one screen and nothing more.
        assertNull(Jobs.nextStarted());
    }

    @Test
    public void collectedPositionsAndCompanies() throws Exception {
        // Ten position collections fill the first page, so the list asks for more data.
        for (int i = 1; i <= 10; i++) {
            api().appUserCollect(1, "p" + i, 1).execute();
        }
        api().appUserCollect(2, "cpy1", 1).execute();
        MineCollectionActivity collections = Jobs.start(MineCollectionActivity.class);
        Jobs.settle(1500);
        String shown = Jobs.texts(collections);
        assertTrue(shown, shown.contains("Java开发实习生"));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) collections.findViewById(R.id.resume_VP_ac);
        // a full first page asks for more; the empty second page keeps the rows shown
        View positions = pager.getChildAt(0).findViewById(R.id.ptr_classic_frame_layout);
        // loadMore is private, so it is called by reflection, as the list would on reaching its
        // end.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(selvador.zhijienet.ptr.PtrFrameLayout.class, positions, "loadMore");
        Jobs.settle(1500);
        // An empty second page must leave the list visible with its rows.
        assertEquals(View.VISIBLE, positions.getVisibility());
        pager.setCurrentItem(1);
        Jobs.settle(1500);
        // The company name is read from the API, so the check does not depend on the seeded name.
        String company = api().getMyCollectionCom(2, 1, 10).execute().body().getMyCollect().get(0).getName();
        assertTrue(Jobs.texts(collections).contains(company));
    }

    @Test
    public void pointsTotalOnMyPageAndHistoryRows() throws Exception {
        api().saveScore("shareDif", "1").execute();
        api().saveScore("shareDif", "2").execute();
        int total = 1 + 2 + 2; // the day's sign-in and two shares
        MineActivity mine = Jobs.start(MineActivity.class);
        // My page and the points screen must both show the same total.
        assertEquals(String.valueOf(total), text(mine, R.id.score_tv));
        click(mine, R.id.score_ll);
        MineScoreNewsActivity scores = follow(MineScoreNewsActivity.class);
        assertEquals(String.valueOf(total), text(scores, R.id.scores_tv));
        assertEquals(3, ((RecyclerView) scores.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = recyclerRow(scores, R.id.recyclerView, i);
            String content = ((TextView) row.findViewById(R.id.content_tv)).getText().toString();
            // Each history row's points match its kind: a row starting "每日登录签到" shows +1, a share
            // shows +2.
            assertEquals(content.startsWith("每日登录签到") ? "+1" : "+2", ((TextView) row.findViewById(R.id.score_tv)).getText().toString());
        }
    }

    @Test
    public void courseOrdersListedAndCancelled() throws Exception {
        // The order is placed through the API; the screen then lists it with "报名成功".
        assertTrue(api().submitOrder("ag1", "1999.0", "1999.0", "cur1", "Java工程师实战", phone, "周末班").execute().body().isSuccess());
        MineOrderActivity orders = Jobs.start(MineOrderActivity.class);
        String shown = Jobs.texts(orders);
        assertTrue(shown, shown.contains("Java工程师实战") && shown.contains("报名成功"));
        View row = recyclerRow(orders, R.id.recycler_view, 0);
        // The row's ll_publish_judge control asks to cancel; confirming sets the order's status to
        // 0 and the row shows "已取消".
        row.findViewById(R.id.ll_publish_judge).performClick();
        Jobs.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Jobs.settle(1500);
        QueryOrderListModel.MyOrderListBean o = api().getMyOrderList().execute().body().getMyOrderList().get(0);
        assertEquals(0, o.getStatus());
        assertTrue(Jobs.texts(orders).contains("已取消"));
    }

    // ---- completeness rule shared with tab 1 ----

    @Test
    public void deliveringNeedsACompleteResume() throws Exception {
        // Delivery is refused with an empty resume, and again with only basic info and education;
        // it succeeds only once a job intention is also saved.
        assertFalse(api().deliverResume("p1").execute().body().isSuccess());
        saveBasicInfo();
        api().saveEducation(me().getResumeUUID(), "2016-09", "2020-06", "u_pku", "北京大学", 3, "软件工程", 0).execute();
        assertFalse(api().deliverResume("p1").execute().body().isSuccess());
        api().saveJobwill(me().getResumeUUID(), "110000,110100", "010101", "Java开发", 1, 1, 1).execute();
        assertTrue(api().deliverResume("p1").execute().body().isSuccess());
    }
}
