/*
 * Drives the growth tab's screens end to end under Robolectric against a live HTTP API, with a
 * fresh user logged in before each test. Each test opens a screen through Jobs.start, clicks views
 * by id, and then checks two things: what the screen shows, and what the server recorded, read
 * back through api(). Helpers lay out lists and pagers tall enough that off-screen rows exist, so
 * they can be read and clicked. Point awards are checked by summing the user's score records whose
 * text starts with a given reason.
 */
package selvador.zhijienet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.QueryTopPeopleRankModel;
import selvador.zhijienet.ui.activity.improve.ImproveActivity;
import selvador.zhijienet.ui.activity.improve.ImproveActivity2;
import selvador.zhijienet.ui.activity.improve.ImproveActivity3;
import selvador.zhijienet.ui.activity.improve.ImproveActivity4;
import selvador.zhijienet.ui.activity.improve.ImproveGuijiActivity;
import selvador.zhijienet.ui.activity.improve.ImproveHestoryActivity;
import selvador.zhijienet.ui.activity.improve.ImproveTaskDetailActivity;
import selvador.zhijienet.ui.activity.improve.ImproveTaskListActivity;
import selvador.zhijienet.ui.activity.improve.ImproveWuweiActivity;
import selvador.zhijienet.ui.activity.improve.theme.AnswerQuestionScoreActivity;
import selvador.zhijienet.ui.activity.improve.theme.CollectQuestionActivity;
import selvador.zhijienet.ui.activity.improve.theme.HumanKnowledgeRankingActivity;
import selvador.zhijienet.ui.activity.improve.theme.MyThemeActivity;
import selvador.zhijienet.ui.activity.improve.theme.QuesScanActivity;
import selvador.zhijienet.ui.activity.improve.theme.StartAnalysisActivity;
import selvador.zhijienet.ui.activity.improve.theme.StartAnswerActivity;
import selvador.zhijienet.ui.activity.improve.theme.TopPeopleRankingActivity;
import selvador.zhijienet.ui.activity.improve.theme.VariousKnowledgeActivity;
import selvador.zhijienet.ui.activity.information.FindInformationActivity;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.ui.activity.playcard.AddTargetActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCardActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCardDetailActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCradPageActivity;
import selvador.zhijienet.ui.activity.playcard.TargetDetailActivity;
import selvador.zhijienet.ui.fragment.find.FindInforImproveFragment;
import selvador.zhijienet.ui.view.LeidaView;
import selvador.zhijienet.ui.view.MonthDateView;
import selvador.zhijienet.ui.view.dashboard.PanelView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.widget.ShareDialog;

import static selvador.zhijienet.Jobs.clearStarted;
import static selvador.zhijienet.Jobs.find;
import static selvador.zhijienet.Jobs.follow;
import static selvador.zhijienet.Jobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 3 jobs: growth dashboard, evaluation tasks, track, quizzes, rankings, goals, news. */
@RunWith(RobolectricTestRunner.class)
public class ImproveJobsTest {

    /**
     * Application context from Robolectric; written in login() and used for intents and SPUtil
     * storage by later helpers and tests.
     */
    private Context app;
    /**
     * Mobile number of this test's user, built randomly in login() so that each test run tends to
     * start from an account with no answers, goals or points.
     */
    private String phone;

    /** Logs a new user in the way LoginActivity2 does: SMS code, then loginInfo2, then the stored keys. */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // "137" plus eight zero-padded digits from 0 to 99999999 gives an 11-digit number, e.g.
        // nextInt returning 4521 yields 13700004521.
        phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        LoginModel login = Jobs.login(phone);
        // The three counters from the login reply are stored under the same keys the app reads, so
        // screens built afterwards see a logged-in user.
        SPUtil.put(app, "signNum", login.getSignNum());
        SPUtil.put(app, "addScoreNum", login.getAddScoreNum());
        SPUtil.put(app, "rewardNum", login.getRewardNum());
    }

    private static HttpApi api() {
        // A fresh client per call; tests use it to read server state directly rather than through
        // the screens.
        return RetrofitUtil.createHttpApiInstance();
    }

    /** The news-type dictionary the tab host (MTabActivty) stores under "info_type" before tab 3 shows. */
    private void loadNewsTypes() throws Exception {
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://appclient.example-portal.example/sysCode/getDataDict?code=ZXLX").build()).execute();
        // The reply is a JSON array of objects with "code" and "name"; getString throws if either
        // is missing, which fails the test.
        JSONArray a = new JSONArray(r.body().string());
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Map<String, String> m = new HashMap<>();
            // Each entry becomes its own one-entry map from code to name, so the list keeps the
            // server's order.
            m.put(o.getString("code"), o.getString("name"));
            list.add(m);
        }
        SPUtil.saveInfo(app, "info_type", list);
    }

    private static void click(Activity a, int id) {
        // The view is looked up in the activity by id and clicked directly, without checking
        // whether it is visible or enabled.
        find(a, id).performClick();
        // The fixed 1500 given after each click leaves room for the network reply and any activity
        // it starts before the caller asserts.
        Jobs.settle(1500);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text of the screen, with its lists and pagers laid out tall enough to hold all their rows. */
    private static String shown(Activity a) {
        // Layout is forced first so that rows beyond the default screen height are built and their
        // texts are included.
        expand(a.getWindow().getDecorView());
        return Jobs.texts(a);
    }

    private static void expand(View v) {
        // Only scrolling containers are resized; other views keep their size and are merely
        // walked, so their children can be reached.
        if (v instanceof RecyclerView || v instanceof AdapterView || v instanceof ViewPager) {
            // An exact 1080 by 8000 spec makes the container build as many rows as fit in 8000
            // pixels instead of those fitting the window.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            // The view is laid out from its current left and top, so its position is kept and only
            // its size grows.
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + 1080, v.getTop() + 8000);
        }
        // The container is resized before recursing, so nested lists inside its freshly laid-out
        // rows are expanded too.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                expand(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition only returns holders for laid-out rows, so the list is
        // expanded first; the assert then fails if row i is still not built.
        expand(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** A row of a ListView as its adapter builds it (click handlers set in getView included). */
    private static View listRow(Activity a, int id, int pos) {
        ListView list = find(a, id);
        // Passing null as convertView forces the adapter to inflate a new row and attach its click
        // listeners; the row is not added to the list.
        return list.getAdapter().getView(pos, null, list);
    }

    private static void clickRow(AdapterView<?> list, int position) {
        expand(list);
        // Children are indexed from the first visible row, so position is converted to a child
        // index, e.g. position 1 with first visible 0 gives child 1.
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("list row " + position, v);
        // The adapter's own id for the position is passed, as a real tap would, so listeners keyed
        // on id see the same value.
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
        Jobs.settle(500);
    }

    private static String toast() {
        // Returns null if no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    private static int points(String why) throws Exception {
        int n = 0;
        // Only the first page of 50 score records is read, so points beyond it would not be
        // counted.
        for (GetScoreListModel.ScoresBean s : api().getScores(1, 50).execute().body().getScores()) {
            // Matching is by prefix of the record text, and matching records are added together;
            // e.g. two shares of 1 each would give 2.
            n += s.getScoreContent().startsWith(why) ? s.getScoreNum() : 0;
        }
        return n;
    }

    /** Picks an answer (0 = A) on a page of the quiz pager. */
    private static void choose(ViewPager pager, int page, int option) {
        // Switching page before lookup makes the pager create that page if it was not already
        // built.
        pager.setCurrentItem(page);
        Jobs.settle(300);
        expand(pager);
        // Pages are found by a tag equal to their index; the int is boxed to Integer, so the tag
        // must be an Integer with that value.
        View p = pager.findViewWithTag(page);
        assertNotNull("quiz page " + page, p);
        // The options are rows of the page's R.id.child list, so option 0 is the first row, shown
        // as A.
        row((RecyclerView) p.findViewById(R.id.child), option).performClick();
        Jobs.settle(1500);
    }

    /** The dashboard as tab 3 shows it, with its header laid out. */
    private ImproveActivity3 dashboard() throws Exception {
        // The news types must be stored before the activity starts, because the dashboard reads
        // them while it builds.
        loadNewsTypes();
        ImproveActivity3 a = Jobs.start(ImproveActivity3.class);
        shown(a);
        // Called after the start-up layout, so only intents fired by the calling test's own clicks
        // are left for started() to match.
        clearStarted();
        return a;
    }

    @Test
    public void growthDashboard() throws Exception {
        ImproveActivity3 a = dashboard();
        // A new user has finished none of the five daily evaluation tasks.
        assertEquals("0/5", text(a.getWindow().getDecorView(), R.id.tv_progress));
        assertEquals(5, ((ViewFlipper) find(a, R.id.flipper)).getChildCount());
        assertEquals(3, ((RecyclerView) find(a, R.id.recyclerview1)).getAdapter().getItemCount());
        String news = Jobs.texts(a);
        assertTrue(news, news.contains("2027届高校毕业生就业促进政策发布"));
        assertFalse(SPUtil.getInfo(app, "answer_classification").isEmpty());

        click(a, R.id.improve_dati);
        started(MyThemeActivity.class);
        click(a, R.id.improve_daka);
        started(PlayCardActivity.class);
        click(a, R.id.iv_czgj);
        started(ImproveGuijiActivity.class);
        click(a, R.id.lay_zixun_all);
        // The news list opened from the dashboard carries hometozixun=1, the same extra
        // newsByCategoryAndSharing passes when it opens that screen directly.
        assertEquals(1, started(FindInformationActivity.class).getIntExtra("hometozixun", 0));
        click(a, R.id.lay3);
        Intent dim = started(ImproveWuweiActivity.class);
        // lay3 is the third dimension tile, so index 2 and its title are passed on to the
        // dimension screen.
        assertEquals(2, dim.getIntExtra("index", -1));
        assertEquals("工作能力", dim.getStringExtra("title"));
        ((ViewFlipper) find(a, R.id.flipper)).getChildAt(0).performClick();
        // Each flipper item opens the daily task list with comResource 2, the same value used
        // below for the daily-task run.
        assertEquals(2, started(ImproveTaskListActivity.class).getIntExtra("comResource", 0));
    }

    @Test
    public void olderDashboardsFromTheirManifestEntries() throws Exception {
        loadNewsTypes();
        ImproveActivity first = Jobs.start(ImproveActivity.class);
        // Only the oldest dashboard is checked by its action-bar title; the other two are checked
        // by their content.
        assertEquals("提升", text(first.getWindow().getDecorView(), R.id.actionbar_title));
        click(first, R.id.improve_dati);
        started(MyThemeActivity.class);

        ImproveActivity2 second = Jobs.start(ImproveActivity2.class);
        String shown = shown(second);
        assertTrue(shown, shown.contains("高校篮球友谊赛") && shown.contains("2027届高校毕业生就业促进政策发布"));

        ImproveActivity4 fourth = Jobs.start(ImproveActivity4.class);
        shown(fourth);
        assertEquals("0/5", text(fourth.getWindow().getDecorView(), R.id.tv_progress));
    }

    @Test
    public void selfEvaluationTasksEarnPoints() throws Exception {
        // The dimension screen is opened the way the dashboard opens it, with image, title and
        // index 0 for the first dimension.
        Intent open = new Intent(app, ImproveWuweiActivity.class).putExtra("img", R.drawable.improve_icon_zwgl1)
                .putExtra("title", "自我管理").putExtra("index", 0);
        ImproveWuweiActivity dim = Jobs.start(ImproveWuweiActivity.class, open);
        RecyclerView kids = find(dim, R.id.recyclerView);
        assertEquals(2, kids.getAdapter().getItemCount());
        String shown = shown(dim);
        assertTrue(shown, shown.contains("自我管理基础") && shown.contains("自我管理进阶"));
        LeidaView radar = find(dim, R.id.leida);
        radar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        radar.layout(0, 0, 800, 800);
        // Drawing into a real 800 by 800 bitmap runs the radar's drawing code; the test passes as
        // long as drawing does not throw.
        radar.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)));

        row(kids, 0).performClick();
        Jobs.settle(500);
        ImproveTaskListActivity list = follow(ImproveTaskListActivity.class);
        RecyclerView qs = find(list, R.id.recyclerView);
        // Row 1 of the question list is opened; its answers are then submitted to the detail
        // screen.
        row(qs, 1).performClick();
        Jobs.settle(500);
        ImproveTaskDetailActivity q = follow(ImproveTaskDetailActivity.class);
        click(q, R.id.ok);
        // Pressing OK before any option is chosen shows a prompt and keeps the screen open.
        assertEquals("还没有选择哦~", toast());
        // The click goes to the option's rippleView child, which carries the listener, rather than
        // to the row itself.
        row((RecyclerView) find(q, R.id.recyclerView), 0).findViewById(R.id.rippleView).performClick();
        click(q, R.id.ok);
        assertTrue(q.isFinishing());
        // The stored score may come back as "70.0", so ".0" is removed before comparing with "70".
        assertEquals("70", api().getEvalQuestions("A1").execute().body().getCodeScore().replace(".0", ""));

        // a daily task: its points are shown in the ShareDialog and booked
        EvalTask tasks = api().getEvalTasks().execute().body();
        ImproveTaskListActivity daily = Jobs.start(ImproveTaskListActivity.class,
                new Intent(app, ImproveTaskListActivity.class).putExtra("bean", tasks).putExtra("comResource", 2));
        // No daily task has been done yet, so the done counter reads 0.
        assertEquals("0", text(daily.getWindow().getDecorView(), R.id.tv_pre_num));
        row((RecyclerView) find(daily, R.id.recyclerView), 2).performClick();
        Jobs.settle(500);
        ImproveTaskDetailActivity task = follow(ImproveTaskDetailActivity.class);
        row((RecyclerView) find(task, R.id.recyclerView), 1).findViewById(R.id.rippleView).performClick();
        find(task, R.id.ok).performClick();
        // Polls up to 40 times at 50 each, waiting up to about 2000 in total for the points dialog
        // to replace any earlier one.
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof ShareDialog); i++) {
            Jobs.settle(50);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof ShareDialog);
        // The counter in the dialog animates up to its final value, so the text is read only after
        // this wait.
        Jobs.settle(2100);
        assertEquals("+5", text(d.getWindow().getDecorView(), R.id.counterview));
        Jobs.settle(600);
        // The detail screen closes by itself once the dialog has shown, checked after a further
        // 600.
        assertTrue(task.isFinishing());
        // The one finished daily task books 5 points under "完成测评任务".
        assertEquals(5, points("完成测评任务"));
        assertEquals(1, api().getEvalTasks().execute().body().getTaskNum());

        // the dashboard's gauge and task count follow: 70 (A) + 42 (C) of 350
        ImproveActivity3 home = dashboard();
        // Gauge value derivation: (70 + 42) / 350 = 112 / 350 = 0.32, shown as 32 with 0.01
        // tolerance for float rounding.
        assertEquals(32f, ((PanelView) find(home, R.id.yibiaopan)).getZhizhenValue(), 0.01f);
        assertEquals("1/5", text(home.getWindow().getDecorView(), R.id.tv_progress));
    }

    @Test
    public void growthTrackAndHistory() throws Exception {
        // A score is booked before the screen opens, so the history below has an entry for today.
        api().saveScore("evalTask", "1").execute();
        ImproveGuijiActivity track = Jobs.start(ImproveGuijiActivity.class);
        RecyclerView right = find(track, R.id.recyclerViewRight);
        RecyclerView.Adapter adapter = right.getAdapter();
        assertNotNull(adapter);
        // The holder is built and bound by hand with view type 0, so specific rows can be checked
        // without laying out the list.
        RecyclerView.ViewHolder h = adapter.createViewHolder(right, 0);
        adapter.bindViewHolder(h, 4);
        // Row 4 counts completed tasks, still 0 for this user.
        assertEquals("完成0个任务", text(h.itemView, R.id.tv));
        adapter.bindViewHolder(h, 6);
        // Row 6 counts consecutive sign-ins; the login in setup yields 1.
        assertEquals("完成1次连续签到", text(h.itemView, R.id.tv));

        click(track, R.id.ok);
        ImproveHestoryActivity history = follow(ImproveHestoryActivity.class);
        String shown = shown(history);
        // The history lists entries by date in yyyy-MM-dd form, so today's date must appear beside
        // the booked points.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(shown, shown.contains(today) && shown.contains("完成测评任务 +5"));
        // Guards against the points text being appended twice to the same entry.
        assertFalse("points shown once: " + shown, shown.contains("+5 +5"));
    }

    @Test
    public void knowledgeQuizScoreAndWrongAnswers() throws Exception {
        ImproveActivity3 home = dashboard();
        click(home, R.id.improve_dati);
        MyThemeActivity theme = follow(MyThemeActivity.class);
        // The first tile of the theme grid opens the science knowledge sub-themes.
        clickRow((AdapterView<?>) find(theme, R.id.gridview), 0);
        VariousKnowledgeActivity kinds = follow(VariousKnowledgeActivity.class);
        String shown = shown(kinds);
        assertTrue(shown, shown.contains("科学知识") && shown.contains("物理常识") && shown.contains("化学常识"));
        // ll_answer inside the first sub-theme row starts its quiz; the row comes from the
        // adapter, so its listener is set.
        listRow(kinds, R.id.listview, 0).findViewById(R.id.ll_answer).performClick();
        StartAnswerActivity quiz = follow(StartAnswerActivity.class);
        ViewPager pager = find(quiz, R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Option A on page 0 is right and on page 1 is wrong, as the checks on page 1 below show:
        // the right letter is B.
        choose(pager, 0, 0);
        choose(pager, 1, 0);
        View wrong = pager.findViewWithTag(1);
        // A wrong choice reveals the answer panel with the right and the chosen letters.
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.ll_answer).getVisibility());
        assertEquals("B", text(wrong, R.id.true__letters_tv));
        assertEquals("A", text(wrong, R.id.false_letters_tv));

        click(quiz, R.id.ll_jiaojuan);
        // The hand-in dialog's confirm button submits the two answers given out of three.
        ShadowDialog.getLatestDialog().findViewById(R.id.jiaojuan).performClick();
        Jobs.settle(500);
        AnswerQuestionScoreActivity score = follow(AnswerQuestionScoreActivity.class);
        View s = score.getWindow().getDecorView();
        assertEquals("1", text(s, R.id.true_number_tv));
        assertEquals("3", text(s, R.id.total_number));
        // Rates from this run: 1 right out of 2 answered gives 50, and 2 answered out of 3 gives 2
        // * 100 / 3 = 66 after truncation.
        assertEquals("50", text(s, R.id.true_rate_tv));
        assertEquals("66", text(s, R.id.progress_tv));
        shown = shown(score);
        // The score page lists the wrongly answered question and leaves out the one answered
        // right.
        assertTrue(shown, shown.contains("标准大气压下，水的沸点是多少摄氏度？"));
        assertFalse(shown, shown.contains("光在真空中的传播速度"));

        QueryTopPeopleRankModel rank = api().getOneTypeRank("scienceK").execute().body();
        // The single right answer counts 10 toward the user's sum in the science ranking, and
        // books 1 point.
        assertEquals(10, rank.getOwn().getSumScore());
        assertEquals(1, points("知识答题答对1题"));
    }

    @Test
    public void reviewBrowsedQuestions() throws Exception {
        // Two of the three science questions are answered through the API first, so the sub-theme
        // shows 2 of 3, i.e. 66%.
        api().saveQuesOption("qz1", 1).execute();
        api().saveQuesOption("qz2", 1).execute();
        Intent open = new Intent(app, VariousKnowledgeActivity.class).putExtra("one_type", "scienceK")
                .putExtra("knowledge_name", "科学知识");
        VariousKnowledgeActivity kinds = Jobs.start(VariousKnowledgeActivity.class, open);
        assertTrue(shown(kinds).contains("66%"));
        listRow(kinds, R.id.listview, 0).findViewById(R.id.ll_scan).performClick();
        QuesScanActivity scan = follow(QuesScanActivity.class);
        String shown = shown(scan);
        assertTrue(shown, shown.contains("物理常识") && shown.contains("光在真空中的传播速度约为每秒多少千米？")
                && shown.contains("标准大气压下，水的沸点是多少摄氏度？"));
        // The browse page shows only answered questions; the third, unanswered one is absent.
        assertFalse(shown, shown.contains("声音在下列哪种环境中无法传播？"));
        click(scan, R.id.answer_tv);
        // The browse page's answer button reopens the quiz for the same sub-theme code 101.
        assertEquals("101", started(StartAnswerActivity.class).getStringExtra("two_type"));

        // a finished sub-theme opens its score instead of the quiz
        api().saveQuesOption("qz3", 4).execute();
        kinds = Jobs.start(VariousKnowledgeActivity.class, open);
        listRow(kinds, R.id.listview, 0).findViewById(R.id.ll_answer).performClick();
        started(AnswerQuestionScoreActivity.class);
    }

    @Test
    public void quizRankingsAndSharing() throws Exception {
        api().saveQuesOption("qz14", 2).execute();
        // One answer to a social-knowledge question is handed in, so the user has a score of 10 on
        // that board and on the overall one.
        api().handInQuesOptions("sociatyK", "501").execute();
        MyThemeActivity theme = Jobs.start(MyThemeActivity.class);
        click(theme, R.id.actionbar_ranking_white);
        TopPeopleRankingActivity top = follow(TopPeopleRankingActivity.class);
        QueryTopPeopleRankModel all = api().getOneTypeRank().execute().body();
        View v = top.getWindow().getDecorView();
        assertEquals("10", text(v, R.id.mine_score_tv));
        // The user's rank depends on other users' scores, so it is compared with the server's own
        // value rather than a fixed number.
        assertEquals(String.valueOf(all.getOwn().getRowno()), text(v, R.id.mine_ranking_tv));
        // The top score on the overall board is expected to be 30.
        assertEquals("30", text(v, R.id.first_score_tv));

        click(top, R.id.actionbar_share_white);
        // Choosing a share target from the dialog books points and replaces the dialog with a
        // ShareDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Jobs.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The share books 2 points under "分享获得积分".
        assertEquals(2, points("分享获得积分"));

        HumanKnowledgeRankingActivity theme1 = Jobs.start(HumanKnowledgeRankingActivity.class,
                new Intent(app, HumanKnowledgeRankingActivity.class).putExtra("one_type", "sociatyK")
                        .putExtra("scan_ques_title", "社会知识"));
        View t = theme1.getWindow().getDecorView();
        // On the per-theme board for social knowledge this user ranks first with 10.
        assertEquals("1", text(t, R.id.mine_ranking_tv));
        assertEquals("10", text(t, R.id.mine_score_tv));
    }

    @Test
    public void collectedQuestions() throws Exception {
        StartAnswerActivity quiz = Jobs.start(StartAnswerActivity.class, new Intent(app, StartAnswerActivity.class)
                .putExtra("one_type", "artK").putExtra("two_type", "601").putExtra("scan_ques_title", "文艺知识"));
        // Collecting marks the star view as selected and stores the question on the server.
        click(quiz, R.id.ll_collect);
        assertTrue(find(quiz, R.id.question_collect).isSelected());
        assertEquals(1, api().getCollectQues(1, 10).execute().body().getCollQues().size());

        MyThemeActivity theme = Jobs.start(MyThemeActivity.class);
        click(theme, R.id.actionbar_collect_white);
        CollectQuestionActivity mine = follow(CollectQuestionActivity.class);
        String shown = shown(mine);
        assertTrue(shown, shown.contains("《红楼梦》的作者是？"));
        // Uncollecting from the collection list removes it on the server; with none left the empty
        // background shows.
        row((RecyclerView) find(mine, R.id.recyclerView), 0).findViewById(R.id.ll_collect).performClick();
        Jobs.settle(1500);
        assertEquals(0, api().getCollectQues(1, 10).execute().body().getCollQues().size());
        assertEquals(View.VISIBLE, find(mine, R.id.rl_bg).getVisibility());
    }

    @Test
    public void goalsDailyCheckInCalendarAndSharing() throws Exception {
        TestBackend.start();
        // The controller is kept so the goals screen can later be taken through pause, stop and
        // restart to reload its list.
        ActivityController<PlayCardActivity> back = Robolectric.buildActivity(PlayCardActivity.class).setup();
        Jobs.settle(1500);
        PlayCardActivity goals = back.get();
        String shown = shown(goals);
        assertTrue(shown, shown.contains("快来添加你的第一个目标"));
        click(goals, R.id.no_data_add);
        AddTargetActivity add = follow(AddTargetActivity.class);
        ExpandableListView groups = find(add, R.id.listview);
        groups.expandGroup(0);
        Jobs.settle(300);
        // After expanding group 0, flat position 0 is the group header, so position 1 is its first
        // goal.
        clickRow(groups, 1);
        TargetDetailActivity detail = follow(TargetDetailActivity.class);
        ViewPager pages = find(detail, R.id.viewpager);
        expand(pages);
        View page = pages.getChildAt(0);
        page.findViewById(R.id.tv_join_target).performClick();
        Jobs.settle(1500);
        assertEquals("添加成功", toast());
        // Joining the same goal a second time is refused with a failure toast.
        page.findViewById(R.id.tv_join_target).performClick();
        Jobs.settle(1500);
        assertEquals("添加失败", toast());

        // Restarting the screen reloads its goal list, which now holds the goal just added.
        back.pause().stop().restart().start().resume();
        Jobs.settle(1500);
        assertFalse("the empty-state message goes once there are goals", shown(goals).contains("快来添加你的第一个目标"));
        RecyclerView list = find(goals, R.id.recycler_view);
        // The added goal is row 1 of the list, with no check-ins yet this month.
        View goal = row(list, 1);
        assertEquals("本月已打卡0次", text(goal, R.id.play_card_number_tv));
        goal.findViewById(R.id.kaoyanyingyu).performClick();
        Intent open = started(PlayCradPageActivity.class);
        // Both screens are built from the same intent before any check-in, so the first one holds
        // state from before the check-in.
        PlayCradPageActivity stale = Jobs.start(PlayCradPageActivity.class, open);
        PlayCradPageActivity card = Jobs.start(PlayCradPageActivity.class, open);
        // One check-in makes today 1 of 1 and both the streak and the total 1.
        click(card, R.id.play_card_picture);
        View c = card.getWindow().getDecorView();
        assertEquals("今日已打1/1", text(c, R.id.play_card_tv));
        assertEquals("1", text(c, R.id.continuity_tv));
        assertEquals("1", text(c, R.id.total_number));
        // The stale screen's check-in is refused because today's check-in is already done.
        click(stale, R.id.play_card_picture);
        assertEquals("打卡操作失败", toast());

        click(card, R.id.rl_play_card_mingxi);
        PlayCardDetailActivity cal = follow(PlayCardDetailActivity.class);
        MonthDateView month = find(cal, R.id.monthDateView);
        // hasThing is private, so it is called by reflection with today's day of month to see if
        // the calendar marks that day.
        Method hasThing = MonthDateView.class.getDeclaredMethod("hasThing", int.class);
        hasThing.setAccessible(true);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertTrue((Boolean) hasThing.invoke(month, today));
        // The check-in list on the calendar page holds just today's single entry.
        assertEquals(1, ((ListView) find(cal, R.id.listview)).getAdapter().getCount());

        click(card, R.id.share_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_QQ).performClick();
        Jobs.settle(1500);
        assertEquals(2, points("分享获得积分"));

        click(goals, R.id.actionbar_title_white);
        // Row 1 of the goal list is reloaded, then its delete icon is clicked; after deletion the
        // server holds no goals.
        row((RecyclerView) find(goals, R.id.recycler_view), 1).findViewById(R.id.delete_img).performClick();
        Jobs.settle(1500);
        assertEquals("删除成功", toast());
        assertEquals(0, api().getTargetList(1, 10).execute().body().getTargetList().size());
    }

    @Test
    public void newsByCategoryAndSharing() throws Exception {
        loadNewsTypes();
        FindInformationActivity news = Jobs.start(FindInformationActivity.class,
                new Intent(app, FindInformationActivity.class).putExtra("hometozixun", 1));
        android.support.design.widget.TabLayout tabs = find(news, R.id.tabL_find_frag);
        // The eight tabs come from the stored news types, with "热门" second at index 1.
        assertEquals(8, tabs.getTabCount());
        assertEquals("热门", tabs.getTabAt(1).getText().toString());
        String shown = shown(news);
        assertTrue(shown, shown.contains("2027届高校毕业生就业促进政策发布"));
        RecyclerView all = find(news, R.id.recyclerView);
        row(all, 0).performClick();
        Intent open = started(InformationDetailActivity.class);
        // The uuid of the first news row is kept to check the detail page loads that item.
        String uuid = open.getStringExtra("infor_uuid");

        ((ViewPager) find(news, R.id.find_infor_vp_frag)).setCurrentItem(3);
        Jobs.settle(1500);
        // Page 3 builds its fragment only after the switch; the two-item check is made on each
        // fragment of that type found.
        for (android.support.v4.app.Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindInforImproveFragment) {
                RecyclerView tips = f.getView().findViewById(R.id.recycler_view);
                expand(tips);
                assertEquals(2, tips.getAdapter().getItemCount());
            }
        }

        InformationDetailActivity detail = Jobs.start(InformationDetailActivity.class, open);
        WebView web = find(detail, R.id.webview_info);
        // The detail page loads a web page whose address carries the item's uuid as infoUUID.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("infoUUID=" + uuid));
        click(detail, R.id.actionbar_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Jobs.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals(2, points("分享获得积分"));
    }

    @Test
    public void questionAnalysisPage() {
        StartAnalysisActivity a = Jobs.start(StartAnalysisActivity.class);
        click(a, R.id.analysis_question_jiaojuan);
        ShadowDialog.getLatestDialog().findViewById(R.id.jiaojuan).performClick();
        // Handing in from the analysis page, confirmed in its dialog, opens the score page as the
        // quiz hand-in does.
        started(AnswerQuestionScoreActivity.class);
    }
}
