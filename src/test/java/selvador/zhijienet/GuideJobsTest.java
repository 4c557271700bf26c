/*
 * Robolectric tests that drive the interview-guide tab's screens against a live HttpApi from
 * RetrofitUtil, covering public questions, tutors, asking with photos, the user's own questions,
 * search history, tutor profiles and rating. Before every test, login signs in a new user, so
 * server data from one test never counts toward another user's lists. Each test seeds data through
 * the api where needed, starts a screen with the Jobs helpers, clicks and settles, and then checks
 * the shown text, the next started intent, or the server state read back through the same api.
 * itemAt, click and fragment reach rows, views and fragments; image and picked fake image-picker
 * results; mine and withText read back the logged-in user's questions.
 */
package selvador.zhijienet;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.QueryInterviewTeacherDetailModel;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.model.WendaDetailBean;
import selvador.zhijienet.ui.activity.improve.guide.GuideActivity;
import selvador.zhijienet.ui.activity.improve.guide.GuideTeacherActivity;
import selvador.zhijienet.ui.activity.improve.guide.QuestionDetailActivity;
import selvador.zhijienet.ui.activity.improve.guide.TeacherdetailActivity;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.ui.activity.improve.theme.SearchActivity;
import selvador.zhijienet.ui.fragment.improve.MyAskFragment;
import selvador.zhijienet.ui.fragment.improve.WendaFragment;
import selvador.zhijienet.ui.fragment.improve.ZhuanjiaFragment;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;

import static selvador.zhijienet.Jobs.find;
import static selvador.zhijienet.Jobs.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of tab 2 (interview guide and Q&A): questions, tutors, asking, my questions, search, tutor profile, rating. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    /**
     * Static because JUnit makes a new instance for each test, so the count carries across tests
     * and each login gets a different phone number.
     */
    private static int users;
    /**
     * Both fields are reassigned on every login call, including the second call inside the
     * busy-tutor test.
     */
    private HttpApi api;
    private Context c;

    /** Logs a new user in the way LoginActivity2 does and keeps what it stores. */
    @Before
    public void login() throws IOException {
        api = RetrofitUtil.createHttpApiInstance();
        c = RuntimeEnvironment.getApplication();
        // Builds an 11-character number from a five-digit suffix: with users becoming 1 and
        // nanoTime % 500 equal to 7, the suffix is 1 + 700 = 701, giving "13920000701"; the time
        // part keeps separate runs from reusing the same numbers.
        Jobs.login(String.format("139200%05d", ++users + (int) (System.nanoTime() % 500) * 100));
        // Fetched after Jobs.login so the uuid and userName saved below belong to the user just
        // signed in; the first test reads appUUID back to link its upload.
        GetAppUserInfoModel.AppUserBean user = api.getAppUserInfo().execute().body().getAppUser();
        SPUtil.put(c, "appUUID", user.getUuid());
        SPUtil.put(c, "userName", user.getUserName());
    }

    private static View itemAt(RecyclerView rv, int i) {
        // RecyclerView binds no rows until it has been measured and laid out; the fixed 1080x5000
        // size decides which positions get a holder, and a row outside that area fails the
        // assertion below instead of returning a view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** Clicks and lets the main looper run, as the bound views ignore a second click until it has. */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        // Walks the framework (not support-library) fragment manager and returns the first
        // fragment of the class; the AssertionError names the missing class so the failing test
        // says what it looked for.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private File image(String name) throws IOException {
        // Written into the cache dir under the given name, overwriting a file of the same name
        // from an earlier call; the content is a fixed short byte array.
        File f = new File(c.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    private Intent picked(String... names) throws IOException {
        // One ImageItem per name, in argument order, each pointing at a freshly written file; this
        // mirrors the list the picker hands back under EXTRA_RESULT_ITEMS.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String n : names) {
            ImageItem item = new ImageItem();
            item.path = image(n).getPath();
            item.name = n;
            items.add(item);
        }
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private List<WendaBean.GuideQuesBean> mine() throws IOException {
        // The tests pass 2 as the first argument when reading the logged-in user's own questions
        // and 1 when checking the public list; page 1 with size 50 is enough for the few questions
        // a test creates.
        return api.getGuideQuestions(2, 1, 50, "").execute().body().getGuideQues();
    }

    private static WendaBean.GuideQuesBean withText(List<WendaBean.GuideQuesBean> list, String text) {
        // Exact match on question content, first hit wins, null when absent; text must not be null
        // since equals is called on it.
        for (WendaBean.GuideQuesBean q : list) {
            if (text.equals(q.getQuesContent())) {
                return q;
            }
        }
        return null;
    }

    @Test
    public void publicQuestions_openOneAndPreviewItsImage() throws IOException {
        // The upload takes three text parts next to the file; the last links the attachment to the
        // current user's appUUID.
        RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), ".jpg");
        RequestBody genre = RequestBody.create(MediaType.parse("multipart/form-data"), "GuideQuestion");
        RequestBody link = RequestBody.create(MediaType.parse("multipart/form-data"), SPUtil.getString(c, "appUUID"));
        File f = image("shot.jpg");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), f));
        AttachmentModel att = api.upload(part, text, genre, link).execute().body();
        // The second argument 1 is used for a public question, and the attachment uuid from the
        // upload ties the image to it.
        assertTrue(api.saveGuidQuestion("群面时如何表现自己？", 1, "", att.getAttachUUID()).execute().body()
                .get("success").getAsBoolean());

        GuideActivity guide = Jobs.start(GuideActivity.class);
        WendaFragment wenda = fragment(guide, WendaFragment.class);
        String shown = Jobs.texts(guide);
        assertTrue(shown, shown.contains("群面时如何表现自己？"));
        RecyclerView list = wenda.getView().findViewById(R.id.recyclerView);
        // At least four rows means the list holds other questions besides the one just saved.
        assertTrue(list.getAdapter().getItemCount() >= 4);
        // Row 0 is expected to be the new question, since the detail screen is then checked for
        // its text.
        click(itemAt(list, 0));

        QuestionDetailActivity detail = follow(QuestionDetailActivity.class);
        assertTrue(Jobs.texts(detail).contains("群面时如何表现自己？"));
        RecyclerView images = find(detail, R.id.recyclerView);
        assertEquals(1, images.getAdapter().getItemCount());
        click(itemAt(images, 0));
        Intent preview = Jobs.nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<?> items = (ArrayList<?>) preview.getSerializableExtra("extra_image_items");
        // The preview gets its image path from the server's stored file path, not from the local
        // file that was uploaded.
        assertEquals(att.getFilePath(), ((ImageItem) items.get(0)).path);
    }

    @Test
    public void tutors_askTheOneShown() throws IOException {
        GuideActivity guide = Jobs.start(GuideActivity.class);
        // rb_2 switches to the tutor fragment; the settle gives its network load time to fill the
        // pager.
        click(find(guide, R.id.rb_2));
        Jobs.settle(1500);
        View tutors = fragment(guide, ZhuanjiaFragment.class).getView();
        ViewPager pager = tutors.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 1 of the four pages is the tutor whose uuid is checked below as lec2.
        pager.setCurrentItem(1);
        Jobs.settle(300);
        assertTrue(Jobs.texts(guide).contains("刘导师"));
        click(tutors.findViewById(R.id.at_once_guide_tv));

        AskQuestionActivity ask = follow(AskQuestionActivity.class);
        ((EditText) find(ask, R.id.et_edit)).setText("产品岗的群面一般考什么？");
        click(find(ask, R.id.auto_button));
        click(find(ask, R.id.tv_publish));
        Jobs.settle(2500);
        assertTrue(ask.isFinishing());
        // Opening the ask screen from a tutor ties the question to that tutor, and after
        // auto_button is clicked the question is saved private (isPublic 0), so it is absent from
        // the public list checked after.
        WendaBean.GuideQuesBean q = withText(mine(), "产品岗的群面一般考什么？");
        assertEquals("lec2", q.getPerUUID());
        assertEquals(0, q.getIsPublic());
        assertNull(withText(api.getGuideQuestions(1, 1, 50, "").execute().body().getGuideQues(),
                "产品岗的群面一般考什么？"));
    }

    @Test
    public void askWithPhotos_savesQuestionWithItsImages() throws IOException {
        // The grid's add cell opens the picker only with these permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.CAMERA_PERMISSIONS);
        GuideActivity guide = Jobs.start(GuideActivity.class);
        click(find(guide, R.id.lay_tiwen));
        AskQuestionActivity ask = follow(AskQuestionActivity.class);
        ((EditText) find(ask, R.id.et_edit)).setText("  银行面试穿什么合适？ ");
        RecyclerView grid = find(ask, R.id.recyclerView);
        click(itemAt(grid, 0));
        Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds the picker result back as if two images were chosen; publishing then uploads both,
        // which the longer settle allows for.
        shadowOf(ask).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked("a.jpg", "b.jpg"));
        click(find(ask, R.id.tv_publish));
        Jobs.settle(3000);
        assertTrue(ask.isFinishing());
        // The UPDATE_TIWEN flag set to 1 after publishing is the flag the my-questions test sets
        // by hand to make the guide open on MyAskFragment.
        assertEquals(1, SharedPreferencesUtil.getInteger(c, "UPDATE_TIWEN", "UPDATE_TIWEN"));

        WendaBean.GuideQuesBean q = withText(mine(), "银行面试穿什么合适？");
        assertNotNull(q);
        assertEquals(1, q.getIsPublic());
        WendaDetailBean info = api.getGuideQuesInfo(q.getUUID()).execute().body();
        assertEquals(2, info.getAttachs().size());
        assertNotNull(withText(api.getGuideQuestions(1, 1, 50, "银行").execute().body().getGuideQues(), "银行面试穿什么合适？"));
    }

    @Test
    public void askQuestion_refusesEmptyTextAndAFourthImage() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.CAMERA_PERMISSIONS);
        AskQuestionActivity ask = Jobs.start(AskQuestionActivity.class,
                new Intent(c, AskQuestionActivity.class).putExtra("perUUID", "0"));
        click(find(ask, R.id.tv_publish));
        // Empty text is refused locally with a toast and no request.
        assertEquals("请输入你想问的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) find(ask, R.id.et_edit)).setText("   ");
        // Whitespace-only text passes the local check, reaches the server and fails there, so the
        // screen stays open and the user has no questions.
        click(find(ask, R.id.tv_publish));
        Jobs.settle(1000);
        assertEquals("提问失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertTrue(mine().isEmpty());

        RecyclerView grid = find(ask, R.id.recyclerView);
        click(itemAt(grid, 0));
        // The picker limit is the free image slots: 3 with none chosen.
        assertEquals(3, ImagePicker.getInstance().getSelectLimit());
        Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        shadowOf(ask).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked("c.jpg", "d.jpg"));
        // After two images the add cell sits at row 2, and the limit drops to 3 - 2 = 1.
        click(itemAt(grid, 2));
        assertEquals(1, ImagePicker.getInstance().getSelectLimit());
        pick = shadowOf(ask).getNextStartedActivityForResult().intent;
        shadowOf(ask).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked("e.jpg"));
        // With three images the grid holds just those three rows and no add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        click(itemAt(grid, 2));
        // Row 2 is now an image, so clicking it opens the preview-with-delete screen instead of
        // the picker.
        Intent next = shadowOf(ask).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewDelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myQuestions_listedAndDeletedFromSwipeMenu() throws IOException {
        api.saveGuidQuestion("简历里要写实习经历吗？", 1, "", "").execute();
        api.saveGuidQuestion("面试迟到了怎么办？", 0, "lec1", "").execute();
        // With this flag at 1 the guide screen is expected to open with MyAskFragment showing.
        SharedPreferencesUtil.saveInteger(c, "UPDATE_TIWEN", "UPDATE_TIWEN", 1);
        GuideActivity guide = Jobs.start(GuideActivity.class);
        View my = fragment(guide, MyAskFragment.class).getView();
        assertTrue(my.isShown());
        RecyclerView list = my.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = Jobs.texts(guide);
        // Row 0 is the public question, labelled 公开; the private one, sent to lec1, is labelled
        // 私密.
        assertTrue(shown, shown.contains("简历里要写实习经历吗？") && shown.contains("公开"));

        // The delete button of the swipe menu is clicked directly; the settle lets the server
        // delete finish before the list and the server are both checked.
        click(itemAt(list, 0).findViewById(R.id.delete));
        Jobs.settle(1500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, mine().size());
        shown = Jobs.texts(guide);
        assertTrue(shown, shown.contains("面试迟到了怎么办？") && shown.contains("私密"));
        click(itemAt(list, 0).findViewById(R.id.delete));
        Jobs.settle(1500);
        assertTrue(mine().isEmpty());
        // Once the list is empty the fragment shows its no-data text.
        assertTrue(Jobs.texts(guide).contains("暂无数据~"));
    }

    @Test
    public void searchQuestions_keepsHistory() throws IOException {
        GuideActivity guide = Jobs.start(GuideActivity.class);
        click(find(guide, R.id.employ_ll_edit));
        SearchActivity search = follow(SearchActivity.class);
        LabelsView labels = find(search, R.id.labels);
        // The labels view is filled before any search is typed.
        assertFalse(labels.getLabels().isEmpty());

        EditText edit = find(search, R.id.edit);
        edit.setText("产品经理");
        // Firing the search IME action runs the query, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.settle(1500);
        RecyclerView results = find(search, R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        click(itemAt(results, 0));
        assertEquals(QuestionDetailActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        List<String> saved = DBService.getSearch(c);
        // History is newest first: the opened question's text, saved on click, comes before the
        // keyword searched earlier.
        assertEquals("产品经理实习面试会问什么？", saved.get(0));
        assertEquals("产品经理", saved.get(1));
        SearchActivity again = Jobs.start(SearchActivity.class);
        // A fresh SearchActivity rebuilds its history rows from DBService, one row per saved
        // entry.
        assertEquals(2, ((ViewGroup) find(again, R.id.add)).getChildCount());
        assertTrue(Jobs.texts(again).contains("产品经理实习面试会问什么？"));
    }

    @Test
    public void searchQuestions_noHitsAndHistoryCleared() {
        SearchActivity search = Jobs.start(SearchActivity.class);
        EditText edit = find(search, R.id.edit);
        edit.setText("没有这样的问题");
        // A search with no hits is still saved to history, as the two rows counted below show.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.settle(1500);
        assertEquals(View.VISIBLE, find(search, R.id.lay_nodata).getVisibility());
        assertTrue(Jobs.texts(search).contains("暂无数据~"));
        edit.setText("群面");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.settle(1500);
        ViewGroup rows = find(search, R.id.add);
        assertEquals(2, rows.getChildCount());

        // Row 0 is the newest entry, 群面, so deleting it leaves the no-hit query as the only one
        // saved.
        click(rows.getChildAt(0).findViewById(R.id.delete));
        assertEquals(1, DBService.getSearch(c).size());
        assertEquals("没有这样的问题", DBService.getSearch(c).get(0));
        // lay_delete clears the whole history and hides the history section; a new SearchActivity
        // then shows no rows.
        click(find(search, R.id.lay_delete));
        assertTrue(DBService.getSearch(c).isEmpty());
        assertEquals(View.GONE, find(search, R.id.lay_lishi).getVisibility());
        assertEquals(0, ((ViewGroup) find(Jobs.start(SearchActivity.class), R.id.add)).getChildCount());
    }

    @Test
    public void tutorProfile_startsGuidance() throws IOException {
        TeacherdetailActivity t = Jobs.start(TeacherdetailActivity.class,
                new Intent(c, TeacherdetailActivity.class).putExtra("guide_teacher_uuid", "lec3"));
        String shown = Jobs.texts(t);
        assertTrue(shown, shown.contains("陈导师") && shown.contains("在线"));
        // Opening a profile stores the tutor uuid in SPUtil.
        assertEquals("lec3", SPUtil.getString(c, "guide_teacher_uuid"));
        // Guidance count for lec3 goes from 0 to 1 once the online tutor is started.
        assertEquals(0, api.getLectorGuides("lec3").execute().body().getLectorGuides());
        click(find(t, R.id.at_once_guide_tv));
        Jobs.settle(1500);
        assertEquals(1, api.getLectorGuides("lec3").execute().body().getLectorGuides());
    }

    @Test
    public void tutorProfile_offlineTutorCannotBeStartedAndBusyOneAsksFirst() throws IOException {
        TeacherdetailActivity off = Jobs.start(TeacherdetailActivity.class,
                new Intent(c, TeacherdetailActivity.class).putExtra("guide_teacher_uuid", "lec2"));
        assertTrue(Jobs.texts(off).contains("离线"));
        // An offline tutor's start button is disabled, so no click is tried on it.
        assertFalse(find(off, R.id.at_once_guide_tv).isEnabled());

        // The first user starts guidance with lec4, then login switches to a new user (and a new
        // api and context) who finds lec4 busy.
        api.immediateGuide("lec4").execute();
        login();
        TeacherdetailActivity busy = Jobs.start(TeacherdetailActivity.class,
                new Intent(c, TeacherdetailActivity.class).putExtra("guide_teacher_uuid", "lec4"));
        click(find(busy, R.id.at_once_guide_tv));
        Jobs.settle(1500);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The dialog reports the one guidance already running with lec4.
        assertEquals("目前正有1人进行面试指导", ((TextView) tip.findViewById(R.id.message)).getText().toString());
        click(tip.findViewById(R.id.negativeButton));
        Jobs.settle(1000);
        // After the negative button the count for lec4 is still 1.
        assertEquals(1, api.getLectorGuides("lec4").execute().body().getLectorGuides());
    }

    @Test
    public void rateTutor_evaluationShowsOnTheProfile() throws IOException {
        // Opening lec1's profile stores the tutor's name, type and head path in SPUtil, which are
        // passed on as the rating screen's extras.
        Jobs.start(TeacherdetailActivity.class,
                new Intent(c, TeacherdetailActivity.class).putExtra("guide_teacher_uuid", "lec1"));
        Intent rate = new Intent(c, GuideTeacherActivity.class)
                .putExtra("guide_teacher_name", SPUtil.getString(c, "guide_teacher_name"))
                .putExtra("guide_teacher_type", SPUtil.getString(c, "guide_teacher_type"))
                .putExtra("guide_teacher_head_path", SPUtil.getString(c, "guide_teacher_head_path"));
        GuideTeacherActivity g = Jobs.start(GuideTeacherActivity.class, rate);
        assertTrue(Jobs.texts(g).contains("张导师"));
        // two characters typed over the last one of a full 200-character review are cut to the limit
        EditText judge = find(g, R.id.guide_judge_et);
        // Fills the field with 200 copies of one character: new char[200] holds 200 '\0' chars,
        // and each is replaced.
        judge.setText(new String(new char[200]).replace('\0', '好'));
        judge.setSelection(199, 200);
        // Replacing the last character with two would make 201 characters without the cap.
        judge.getText().replace(199, 200, "收获");
        assertEquals(200, judge.length());
        judge.setText("讲得很细，收获很大");
        click(find(g, R.id.high_communication_tv));
        click(find(g, R.id.experienced_tv));
        click(find(g, R.id.at_once_judge));
        // Submitting asks for confirmation first; the positive button sends the evaluation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Jobs.settle(1500);
        assertTrue(g.isFinishing());

        QueryInterviewTeacherDetailModel info = api.getLectorInfo("lec1", 1, 10).execute().body();
        // Index 0 is expected to be the evaluation just sent.
        QueryInterviewTeacherDetailModel.EvallistBean e = info.getEvallist().get(0);
        assertEquals("讲得很细，收获很大", e.getEvalContent());
        // Tags come back as one comma-joined string; comparing as sets ignores their order.
        assertEquals("the tags the user picked, as the screen names them",
                new java.util.HashSet<>(java.util.Arrays.asList("沟通能力强", "经验丰富")),
                new java.util.HashSet<>(java.util.Arrays.asList(e.getTag().split(","))));
    }
}
