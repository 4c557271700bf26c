/*
 * Drives the employment tab's screens end to end in Robolectric against the backend that
 * RetrofitUtil's HttpApi reaches. Before each test a new user is logged in, read back from the
 * API, and its uuid and name are stored as the app stores them. Tests open screens with
 * Jobs.start, tap views, and read the next launched Intent with Jobs.nextStarted after
 * clearStarted. They check backend effects such as collections, deliveries, invitation and
 * evaluation states through direct API calls. Because replies come late, text checks go through
 * shownWith and until, which poll with Jobs.settle. Lists are laid out at 1080 by 8000 in row and
 * clickRow so that the rows exist to click.
 */
package selvador.zhijienet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.QueryInterviewInviteModel;
import selvador.zhijienet.model.QueryPositionDetailModel2;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.ui.activity.employ.CompanyHomeActivity;
import selvador.zhijienet.ui.activity.employ.EmployActivity2;
import selvador.zhijienet.ui.activity.employ.HotCompanyActivity;
import selvador.zhijienet.ui.activity.employ.InterviewInviteInternActivity;
import selvador.zhijienet.ui.activity.employ.InterviewJudgeActivity;
import selvador.zhijienet.ui.activity.employ.MatchPostiontActivity;
import selvador.zhijienet.ui.activity.employ.MyScheduleActivity;
import selvador.zhijienet.ui.activity.employ.OneKeyEmployActivity;
import selvador.zhijienet.ui.activity.employ.OneKeyEmployMapActivity;
import selvador.zhijienet.ui.activity.employ.PositionDetailActivity;
import selvador.zhijienet.ui.activity.employ.PositionDetailFulltimeActivity;
import selvador.zhijienet.ui.activity.employ.PositionInvitationActivity;
import selvador.zhijienet.ui.activity.employ.ResumeStatusActivity;
import selvador.zhijienet.ui.activity.employ.SearchResultActivity;
import selvador.zhijienet.ui.activity.employ.SearchShowPageActivity;
import selvador.zhijienet.ui.activity.employ.ZhaopinhuiActivity;
import selvador.zhijienet.ui.activity.employ.deliverrecord.DeliverRecordActivity;
import selvador.zhijienet.ui.activity.improve.guide.EmployGuideActivity;
import selvador.zhijienet.ui.activity.improve.theme.AskQuestionActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.widget.ShareDialog;

import static selvador.zhijienet.Jobs.clearStarted;
import static selvador.zhijienet.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of tab 1 (employ): job home, fairs, search, positions, delivery, tutors, companies, matching, interviews. */
@RunWith(RobolectricTestRunner.class)
public class EmployJobsTest {

    /**
     * Static, unlike the other fields, so the new instance JUnit makes for each test does not
     * reset it. Each login in this class therefore gets a different counter value.
     */
    private static int users;
    private HttpApi api;
    private String resumeUUID;

    /** Logs a new user in the way LoginActivity2 and MTabActivty do and keeps what they store. */
    @Before
    public void login() throws IOException {
        api = RetrofitUtil.createHttpApiInstance();
        // The clock's last four millisecond digits plus the counter make the phone number. For
        // millis ending in 4567 and the first login, the number is "13945670001", which stays 11
        // digits while the counter is below 10000.
        Jobs.login(String.format("139%04d%04d", (int) (System.currentTimeMillis() % 10000), ++users));
        // Read after Jobs.login so it returns the user just logged in. fillResume later needs its
        // resume uuid for saveEducation and saveJobwill.
        GetAppUserInfoModel.AppUserBean user = api.getAppUserInfo().execute().body().getAppUser();
        resumeUUID = user.getResumeUUID();
        Context c = RuntimeEnvironment.getApplication();
        SPUtil.put(c, "appUUID", user.getUuid());
        SPUtil.put(c, "userName", user.getUserName());
    }

    /** Fills the online resume far enough (basic info, education, intention) for the backend to take deliveries. */
    private void fillResume(int education) throws IOException {
        // The same education value goes to saveResumeInfo and saveEducation. Each call is asserted
        // on its own, so a backend refusal fails here rather than at a later delivery.
        assertTrue(api.saveResumeInfo("李同学", 1, "2000-01-01", "13912345678", 1, education, 1, "110100", 1, "", 1, 1, 0,
                "li@example.com", "", "").execute().isSuccessful());
        assertTrue(api.saveEducation(resumeUUID, "2018-09", "2022-06", "", "北京大学", education, "计算机", 0).execute().isSuccessful());
        assertTrue(api.saveJobwill(resumeUUID, "110100", "1", "G000004", 4, 1, 1).execute().isSuccessful());
    }

    /** Lets the looper and backend run until the condition holds (at most about ten seconds). */
    private static void until(java.util.function.BooleanSupplier ok) {
        // The condition is checked before each settle, so a condition that already holds costs no
        // waiting. At most 40 rounds of 250 run.
        for (int i = 0; i < 40 && !ok.getAsBoolean(); i++) {
            Jobs.settle(250);
        }
    }

    /** The screen's texts once they show the given text (or after the wait runs out). */
    private static String shownWith(Activity a, String text) {
        until(() -> shown(a).contains(text));
        // Texts are gathered once more after the wait, so on a timeout the caller's assertion
        // message shows what the screen really had.
        return shown(a);
    }

    /** Every text of the screen, with its lists laid out tall enough to hold all their rows. */
    private static String shown(Activity a) {
        Jobs.unfoldLists(a.getWindow().getDecorView());
        return Jobs.texts(a);
    }

    private static View row(RecyclerView rv, int i) {
        // Taller than the course tests' 5000, so longer lists such as the job home feed have their
        // rows bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    private static void clickRow(AdapterView<?> list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // An AdapterView keeps children only for the visible rows, counted from the first visible
        // one. With first visible 3, position 5 is child 2.
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("list row " + position, v);
        // performItemClick with the adapter's id calls the list's item listener as a real tap
        // would.
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
    }

    private static String dialogText(Dialog d) {
        TextView msg = d.findViewById(R.id.message);
        // Returns "" when the dialog has no message view, so contains checks then fail instead of
        // throwing.
        return msg == null ? "" : msg.getText().toString();
    }

    /** Clicks the positive (or negative) button of the app's TrueDialog family shown last. */
    private static void answerDialog(boolean positive) {
        // Waits until a dialog is both present and showing, because a dismissed one can remain the
        // latest.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        d.findViewById(positive ? R.id.positiveButton : R.id.negativeButton).performClick();
        // The long settle gives the reply to the button's request time to reach the screen.
        Jobs.settle(1500);
    }

    private static String startedClass() {
        Intent i = Jobs.nextStarted();
        // Gives null when nothing was launched since the last read, so assertNotNull or equals
        // checks can catch a tap that opened nothing.
        return i == null ? null : i.getComponent().getClassName();
    }

    private QueryPositionDetailModel2.PostDetailBean post(String uuid) throws IOException {
        // The first entry of the post's detail list. The arguments 1 and 5 differ from the 2 and 5
        // used later to read evaluations.
        return api.getPostDetail0(uuid, 1, 5).execute().body().getPostDetail().get(0);
    }

    @Test
    public void jobHome_showsBannersFairsCompaniesAndPosts() {
        EmployActivity2 a = Jobs.start(EmployActivity2.class);
        assertTrue(shownWith(a, "Java开发实习生").contains("Java开发实习生"));
        RecyclerView list = find(a, R.id.recyclerview);
        RecyclerView hot = list.findViewById(R.id.recyclerview_horizontal);
        // 4 hot companies and 2 fair entries, found inside the feed RecyclerView because it holds
        // the header views.
        assertEquals(4, hot.getAdapter().getItemCount());
        LinearLayout fairs = list.findViewById(R.id.add);
        assertEquals(2, fairs.getChildCount());
        // Cleared after loading, so each nextStarted below returns the intent of the tap just
        // before it.
        clearStarted();

        fairs.getChildAt(0).performClick();
        Intent fair = Jobs.nextStarted();
        assertEquals(ZhaopinhuiActivity.class.getName(), fair.getComponent().getClassName());
        assertTrue(fair.getStringExtra("exhUUID").startsWith("exh1_"));

        // Called directly with index 0 in place of a tap on the banner pager.
        a.onItemClick(0); // the banner's page listener
        Intent banner = Jobs.nextStarted();
        assertEquals(selvador.zhijienet.ui.activity.employ.EmployBannerWebViewActivity.class.getName(),
                banner.getComponent().getClassName());
        assertEquals("http://portal.example/H5/others/news.html", banner.getStringExtra("employ_banner_url"));

        // Row 1 of the feed must open a position detail with a position uuid.
        row(list, 1).performClick();
        Intent post = Jobs.nextStarted();
        assertEquals(PositionDetailActivity.class.getName(), post.getComponent().getClassName());
        assertNotNull(post.getStringExtra("position_uuid"));
    }

    @Test
    public void jobFair_listsItsPosts() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZhaopinhuiActivity.class)
                .putExtra("exhUUID", "exh1_2026冬季校园招聘会").putExtra("img", "http://appclient.example/files/zph1.png");
        ZhaopinhuiActivity a = Jobs.start(ZhaopinhuiActivity.class, in);
        String shown = shownWith(a, "UI设计师");
        assertTrue(shown, shown.contains("2026冬季校园招聘会") && shown.contains("会计实习生") && shown.contains("UI设计师"));
        // The fair's page lists only the fair's own posts: the Android post, which exists
        // elsewhere, must be absent.
        assertFalse(shown.contains("Android开发工程师"));
        clearStarted();
        row((RecyclerView) find(a, R.id.recyclerView), 1).performClick();
        assertTrue(startedClass().startsWith(PositionDetailActivity.class.getName()));
    }

    @Test
    public void searchPositions_byKeywordAndFilters_keepsHistory() {
        SearchShowPageActivity page = Jobs.start(SearchShowPageActivity.class);
        ((EditText) find(page, R.id.employ_editText)).setText("开发");
        clearStarted();
        find(page, R.id.search_tv).performClick();
        Intent search = Jobs.nextStarted();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("开发", search.getStringExtra("search_content"));

        String found = shownWith(Jobs.start(SearchResultActivity.class, search), "Python开发工程师");
        assertTrue(found, found.contains("Java开发实习生") && found.contains("Python开发工程师"));
        // The keyword search matches post titles containing it, so the accounting post stays out.
        assertFalse(found.contains("会计实习生"));

        // City picked in GetLocationActivity, position type in SelectPositionTypeActivity, both answered as they answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(selvador.zhijienet.constant.Constant.PERMISSIONS);
        find(page, R.id.ll_work_address).performClick();
        Intent pickCity = Jobs.nextStarted();
        selvador.zhijienet.ui.activity.home.GetLocationActivity cities =
                Jobs.start(selvador.zhijienet.ui.activity.home.GetLocationActivity.class, pickCity);
        // Picks the third hot city, at position 2. The picker must answer with result code 30 and
        // city code "440300".
        clickRow((AdapterView<?>) find(cities, R.id.gv_hot_city), 2);
        find(cities, R.id.all_read).performClick();
        assertEquals(30, shadowOf(cities).getResultCode());
        assertEquals("440300", shadowOf(cities).getResultIntent().getStringExtra("city_code"));
        // Robolectric does not carry a result from one activity to another, so the picker's result
        // is fed to the search page here.
        shadowOf(page).receiveResult(pickCity, 30, shadowOf(cities).getResultIntent());
        assertEquals("深圳", ((TextView) find(page, R.id.address_tv)).getText().toString());
        find(page, R.id.ll_select_post).performClick();
        shadowOf(page).receiveResult(Jobs.nextStarted(), 40,
                new Intent().putExtra("position_type_name_multi", "技术开发").putExtra("WISH_POST_CODE_MULTI", "G00000401"));
        find(page, R.id.search_tv).performClick();
        Intent filtered = Jobs.nextStarted();
        // City and type filters together keep only the Python and iOS posts.
        String inCity = shownWith(Jobs.start(SearchResultActivity.class, filtered), "Python开发工程师");
        assertTrue(inCity, inCity.contains("Python开发工程师") && inCity.contains("iOS开发实习生"));
        assertFalse(inCity, inCity.contains("Java开发实习生") || inCity.contains("UI设计师"));

        // History: a new visit lists the keyword once; clearing empties it.
        SearchShowPageActivity again = Jobs.start(SearchShowPageActivity.class);
        ListView history = find(again, R.id.Lv_for_scroll);
        // The keyword was searched twice but must be listed once. Footer rows, among them the
        // clear button, are subtracted from the adapter count.
        assertEquals(1, history.getAdapter().getCount() - history.getFooterViewsCount());
        history.findViewById(R.id.clear_record_tv).performClick();
        assertEquals(0, history.getAdapter().getCount() - history.getFooterViewsCount());
    }

    @Test
    public void searchPositions_filterMatchingNothing_showsEmpty() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_content", "宇航员");
        SearchResultActivity a = Jobs.start(SearchResultActivity.class, in);
        // A keyword that matches no post shows the empty layout with its text.
        assertEquals(View.VISIBLE, find(a, R.id.rl_wusaishi).getVisibility());
        assertEquals("暂无数据~", ((TextView) find(a, R.id.tv_wusaishi)).getText().toString());
    }

    @Test
    public void positionDetail_showsPost_collectToggledTwice_share() throws IOException {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra("type", 1).putExtra("position_flag", 1).putExtra("position_uuid", "p1");
        PositionDetailActivity a = Jobs.start(PositionDetailActivity.class, in);
        String shown = shownWith(a, "星河科技有限公司");
        assertTrue(shown, shown.contains("Java开发实习生") && shown.contains("星河科技有限公司"));

        View collect = find(a, R.id.actionbar_collect);
        collect.performClick();
        Jobs.settle(1000);
        // The backend reports the collect flag as the string "1" after one tap and "0" after the
        // second.
        assertEquals("1", post("p1").getIsCollect());
        collect.performClick();
        Jobs.settle(1000);
        assertEquals("0", post("p1").getIsCollect());

        find(a, R.id.actionbar_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Jobs.settle(1500);
        // After the WeChat share is tapped the latest dialog must still be the ShareDialog, so no
        // other dialog took its place.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        Intent full = new Intent(RuntimeEnvironment.getApplication(), PositionDetailFulltimeActivity.class)
                .putExtra("type", 2).putExtra("position_flag", 1).putExtra("fulltime_position_uuid", "p2");
        PositionDetailFulltimeActivity fullTime = Jobs.start(PositionDetailFulltimeActivity.class, full);
        String fullShown = shownWith(fullTime, "Android开发工程师");
        assertTrue(fullShown, fullShown.contains("Android开发工程师"));
        assertEquals("全职", ((TextView) find(fullTime, R.id.position_type_tv)).getText().toString());
    }

    @Test
    public void deliverResume_refusedWhileIncomplete_thenDelivered() throws IOException {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra("type", 1).putExtra("position_flag", 1).putExtra("position_uuid", "p3");
        PositionDetailActivity a = Jobs.start(PositionDetailActivity.class, in);
        TextView deliver = find(a, R.id.at_once_deliver);
        deliver.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null);
        // With no resume filled in, delivery is refused with a prompt. Accepting it opens the
        // online resume screen, and nothing is delivered.
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("完善"));
        clearStarted();
        answerDialog(true);
        assertEquals("selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity", startedClass());
        assertTrue(api.getResumeStaList().execute().body().getRemStaList().isEmpty());

        fillResume(3);
        // The refused dialog is kept so the wait below can tell a new dialog from the old one.
        Dialog refused = ShadowDialog.getLatestDialog();
        deliver.performClick();
        until(() -> ShadowDialog.getLatestDialog() != refused);
        assertEquals("投递成功", dialogText(ShadowDialog.getLatestDialog()));
        answerDialog(true);
        // After success the button shows the delivered label and is disabled, and the backend
        // holds exactly one delivery.
        assertEquals("已投递", deliver.getText().toString());
        assertFalse(deliver.isEnabled());
        assertEquals(1, api.getResumeStaList().execute().body().getRemStaList().size());
    }

    @Test
    public void interviewTutor_forPosition_askOrFindOwn() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra("type", 1).putExtra("position_flag", 1).putExtra("position_uuid", "p1");
        PositionDetailActivity a = Jobs.start(PositionDetailActivity.class, in);
        shownWith(a, "Java开发实习生");
        find(a, R.id.guide_interview_tv).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tutor = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tutor.findViewById(R.id.guide_dialog_name)).getText().length() > 0);
        clearStarted();
        // Asking this tutor opens the question screen with the tutor's uuid as "perUUID".
        tutor.findViewById(R.id.at_once_go_tv).performClick();
        Intent ask = Jobs.nextStarted();
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertNotNull(ask.getStringExtra("perUUID"));

        find(a, R.id.guide_interview_tv).performClick();
        // Waits for a second showing dialog, different from the first, because the same tap opens
        // it again.
        until(() -> ShadowDialog.getLatestDialog() != tutor && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.find_own_teacher_tv).performClick();
        Intent own = Jobs.nextStarted();
        assertEquals(EmployGuideActivity.class.getName(), own.getComponent().getClassName());
        // This extra carries the string code "G000004", not the int flag that was passed to the
        // detail screen under the same key.
        assertEquals("G000004", own.getStringExtra("position_flag"));
        String tutors = shownWith(Jobs.start(EmployGuideActivity.class, own), "张导师");
        assertTrue(tutors, tutors.contains("张导师"));
    }

    @Test
    public void companyHome_introPostsCollect() throws IOException {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CompanyHomeActivity.class)
                .putExtra("company_uuid", "cpy2").putExtra("company_flag", 1);
        CompanyHomeActivity a = Jobs.start(CompanyHomeActivity.class, in);
        assertTrue(shownWith(a, "蓝海金融服务集团").contains("蓝海金融服务集团"));
        ((android.widget.RadioButton) find(a, R.id.position_rb)).setChecked(true);
        String posts = shownWith(a, "会计实习生");
        assertTrue(posts, posts.contains("理财顾问") && posts.contains("产品经理") && posts.contains("会计实习生"));
        clearStarted();
        clickRow((ListView) find(a, R.id.lv_position), 0);
        assertNotNull(startedClass());

        find(a, R.id.actionbar_collect_white).performClick();
        Jobs.settle(1000);
        // Collecting the company must leave exactly one entry in the user's company collection.
        assertEquals(1, api.getMyCollectionCom(2, 1, 10).execute().body().getMyCollect().size());

        find(a, R.id.actionbar_share_white).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        Jobs.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void oneKeyMatching_findsPostsAndOpensList() {
        OneKeyEmployActivity a = Jobs.start(OneKeyEmployActivity.class);
        find(a, R.id.start_match_img).performClick();
        // Matching is given a long settle before the count is read, and it must report 12 posts.
        Jobs.settle(8000);
        assertEquals("12", ((TextView) find(a, R.id.position_number_tv)).getText().toString());
        clearStarted();
        // The same image, tapped again once a count is shown, opens the matched list instead of
        // matching anew.
        find(a, R.id.start_match_img).performClick();
        assertEquals(MatchPostiontActivity.class.getName(), startedClass());
        String matched = shownWith(Jobs.start(MatchPostiontActivity.class), "iOS开发实习生");
        assertTrue(matched, matched.contains("iOS开发实习生"));
    }

    private int inviteRow(List<QueryInterviewInviteModel.InvitesBean> invites, String post) {
        // Maps a post to its row by searching the API's list. This relies on the screen listing
        // invitations in the API's order.
        for (int i = 0; i < invites.size(); i++) {
            if (post.equals(invites.get(i).getPostUUID())) {
                return i;
            }
        }
        // Fails the test by name when the backend made no invitation for the post.
        throw new AssertionError("no invitation for " + post);
    }

    @Test
    public void interviewInvitations_acceptOneRefuseOther_scheduleShowsAccepted() throws IOException {
        fillResume(3);
        // Delivering to both posts is what gets this user an invitation for each.
        assertTrue(api.deliverResume("p1").execute().body().isSuccess()); // intern post
        assertTrue(api.deliverResume("p2").execute().body().isSuccess()); // full-time post
        PositionInvitationActivity list = Jobs.start(PositionInvitationActivity.class);
        String shown = shownWith(list, "Android开发工程师");
        assertTrue(shown, shown.contains("Java开发实习生") && shown.contains("Android开发工程师"));
        List<QueryInterviewInviteModel.InvitesBean> invites = api.getViewInvite().execute().body().getInvites();
        ListView rows = find(list, R.id.pull_to_lv_invitation);
        clearStarted();
        clickRow(rows, inviteRow(invites, "p1"));
        Intent intern = Jobs.nextStarted();
        assertEquals(InterviewInviteInternActivity.class.getName(), intern.getComponent().getClassName());
        InterviewInviteInternActivity accept = Jobs.start(InterviewInviteInternActivity.class, intern);
        assertTrue(shownWith(accept, "Java开发实习生").contains("Java开发实习生"));
        TextView agree = find(accept, R.id.agreement_tv);
        agree.performClick();
        // Accepting an intern invitation turns the button into the link to the schedule.
        until(() -> "查看我的面试日程".equals(agree.getText().toString()));
        assertEquals("查看我的面试日程", agree.getText().toString());

        clickRow(rows, inviteRow(invites, "p2"));
        Intent full = Jobs.nextStarted();
        assertEquals(selvador.zhijienet.ui.activity.employ.InterviewInviteDetailActivity.class.getName(),
                full.getComponent().getClassName());
        Activity refuse = Jobs.start(selvador.zhijienet.ui.activity.employ.InterviewInviteDetailActivity.class, full);
        assertTrue(shownWith(refuse, "Android开发工程师").contains("Android开发工程师"));
        find(refuse, R.id.refuse_tv).performClick();
        answerDialog(true);
        until(() -> "已拒绝邀请".equals(((TextView) find(refuse, R.id.refuse_tv)).getText().toString()));
        assertEquals("已拒绝邀请", ((TextView) find(refuse, R.id.refuse_tv)).getText().toString());

        invites = api.getViewInvite().execute().body().getInvites();
        // In the backend the accepted invitation ends with status 2 and the refused one with
        // status 1.
        assertEquals(2, invites.get(inviteRow(invites, "p1")).getInviteStatus());
        assertEquals(1, invites.get(inviteRow(invites, "p2")).getInviteStatus());

        MyScheduleActivity schedule = Jobs.start(MyScheduleActivity.class);
        String plan = shownWith(schedule, "Java开发实习生");
        assertTrue(plan, plan.contains("Java开发实习生"));
        // The schedule lists only the accepted interview, and its row opens the delivery record.
        assertFalse(plan, plan.contains("Android开发工程师"));
        clearStarted();
        row((RecyclerView) find(schedule, R.id.recyclerView), 0).performClick();
        assertEquals(DeliverRecordActivity.class.getName(), startedClass());
    }

    @Test
    public void applicationStages_andOneDeliveryRecord() throws IOException {
        fillResume(3);
        assertTrue(api.deliverResume("p8").execute().body().isSuccess()); // needs a master's degree: not fit
        assertTrue(api.deliverResume("p1").execute().body().isSuccess()); // invited
        ResumeStatusActivity stages = Jobs.start(ResumeStatusActivity.class);
        String all = shownWith(stages, "Java开发实习生");
        assertTrue(all, all.contains("Python开发工程师") && all.contains("Java开发实习生"));
        android.support.v4.view.ViewPager pager = find(stages, R.id.resume_VP_ac);
        // Page 3 of the stage pager must list the not-fit post.
        pager.setCurrentItem(3);
        Jobs.settle(1500);
        String noFit = shownWith(stages, "Python开发工程师");
        assertTrue(noFit, noFit.contains("Python开发工程师"));

        // The record is opened from the first delivery the API returns, with that delivery's own
        // status, post and company as extras.
        ResumeStatusModel.RemStaListBean d = api.getResumeStaList().execute().body().getRemStaList().get(0);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DeliverRecordActivity.class)
                .putExtra("uuid", d.getUuid()).putExtra("apply_status", d.getApplyStatus())
                .putExtra("post_name", d.getPostName()).putExtra("company_name", d.getName());
        // The record's timeline must show both the delivered step and the viewed step.
        String record = shownWith(Jobs.start(DeliverRecordActivity.class, in), "企业已查看您的简历");
        assertTrue(record, record.contains("投递成功，等待企业查看") && record.contains("企业已查看您的简历"));
    }

    @Test
    public void rateInterview_afterNotFit_emptyTextRefused() throws IOException {
        fillResume(3);
        assertTrue(api.deliverResume("p8").execute().body().isSuccess());
        ResumeStatusModel.RemStaListBean d = api.getResumeStaList().execute().body().getRemStaList().get(0);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DeliverRecordActivity.class)
                .putExtra("uuid", d.getUuid()).putExtra("apply_status", d.getApplyStatus())
                .putExtra("post_name", d.getPostName()).putExtra("company_name", d.getName())
                .putExtra("judge_status", d.getEvalStatus());
        DeliverRecordActivity record = Jobs.start(DeliverRecordActivity.class, in);
        clearStarted();
        find(record, R.id.at_once_judge).performClick();
        Intent judge = Jobs.nextStarted();
        assertEquals(InterviewJudgeActivity.class.getName(), judge.getComponent().getClassName());
        assertEquals("p8", judge.getStringExtra("position_uuid"));

        InterviewJudgeActivity a = Jobs.start(InterviewJudgeActivity.class, judge);
        find(a, R.id.at_once_judge).performClick();
        // Submitting with no text opens a dialog and leaves the button enabled.
        answerDialog(true);
        assertTrue(find(a, R.id.at_once_judge).isEnabled());

        ((EditText) find(a, R.id.interview_judge_et)).setText("面试官很专业，流程清楚");
        // The tag is picked after the text and before submitting, so the saved evaluation carries
        // both.
        find(a, R.id.interviewer_good).performClick();
        Jobs.settle(100);
        find(a, R.id.at_once_judge).performClick();
        answerDialog(true);
        until(() -> "已评价".equals(((TextView) find(a, R.id.at_once_judge)).getText().toString()));
        assertEquals("已评价", ((TextView) find(a, R.id.at_once_judge)).getText().toString());
        assertEquals("已评价", api.getResumeStaList().execute().body().getRemStaList().get(0).getEvalStatus());
        String tag = null;
        // Scans the post's evaluations for the text just written and keeps the tag of the last
        // match. It stays null if none is found.
        for (QueryPositionDetailModel2.EvallistBean e : api.getPostDetail0("p8", 2, 5).execute().body().getEvallist()) {
            tag = "面试官很专业，流程清楚".equals(e.getEvalContent()) ? e.getTag() : tag;
        }
        assertEquals("the tag picked, as the screen names it", "面试官好", tag);
    }

    @Test
    public void famousCompanies_allListedWithTradeNames() {
        HotCompanyActivity a = Jobs.start(HotCompanyActivity.class);
        String shown = shownWith(a, "康宁医疗器械");
        assertTrue(shown, shown.contains("星河科技有限公司") && shown.contains("康宁医疗器械"));
        // Loading the list also stores the trade names under "trade".
        assertFalse(SPUtil.getInfo(a, "trade").isEmpty());
        ListView companies = find(a, R.id.lv_hot_company);
        String posts = null;
        // Looks only at laid-out child rows. posts stays null if the company's row is not among
        // them, and the assertion then fails.
        for (int i = 0; i < companies.getChildCount(); i++) {
            TextView name = companies.getChildAt(i).findViewById(R.id.company_name_tv);
            if (name != null && "星河科技有限公司".equals(name.getText().toString())) {
                posts = ((TextView) companies.getChildAt(i).findViewById(R.id.position_number_tv)).getText().toString();
            }
        }
        assertEquals("2 intern and 1 full-time posts", "3", posts);
        clearStarted();
        // Tapping the list's row 1 must open a company home.
        clickRow((ListView) find(a, R.id.lv_hot_company), 1);
        assertEquals(CompanyHomeActivity.class.getName(), startedClass());
    }

    @Test
    public void mapMatching_marksCompaniesAndMatches() {
        OneKeyEmployMapActivity a = Jobs.start(OneKeyEmployMapActivity.class);
        com.baidu.mapapi.map.MapView map = find(a, R.id.bmapView);
        // Waits for all 5 company markers before reading the map's state.
        until(() -> map.getMap().getMarkers().size() == 5);
        assertEquals(5, map.getMap().getMarkers().size());

        // Tap the Beijing company's marker: a window lists that company's posts.
        com.baidu.mapapi.map.MapStatus at = map.getMap().getMapStatus();
        com.baidu.mapapi.model.LatLng beijing = null;
        for (com.baidu.mapapi.map.Marker m : map.getMap().getMarkers()) {
            // The marker with latitude above 39 is taken. If several qualify, the last one in the
            // list wins.
            if (m.getPosition().latitude > 39) {
                beijing = m.getPosition();
            }
        }
        // Halves for each zoom level above 18: zoom 18 gives 1, zoom 16 gives 4.
        double mPerDp = Math.pow(2, 18 - at.zoom);
        float density = a.getResources().getDisplayMetrics().density;
        // The marker's offset from the map's centre target is converted to metres, using 111320 m
        // per degree scaled by the cosine of latitude for longitude, then divided by mPerDp and
        // scaled by density. At zoom 16, latitude 40 and density 2, a 0.001° east offset gives
        // 0.001·111320·0.766/4·2 ≈ 43 px right of centre.
        float x = map.getWidth() / 2f + (float) ((beijing.longitude - at.target.longitude) * 111320d
                * Math.cos(Math.toRadians(at.target.latitude)) / mPerDp) * density;
        // Screen y grows downward, so a marker north of the target, with a higher latitude, gets a
        // smaller y.
        float y = map.getHeight() / 2f + (float) ((at.target.latitude - beijing.latitude) * 111320d / mPerDp) * density;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on that marker.
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Jobs.settle(1000);
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        Jobs.unfoldLists(window.getContentView());
        StringBuilder posts = new StringBuilder();
        textsOf(window.getContentView(), posts);
        // The popup lists only that company's posts: the Java post appears and the accounting post
        // does not.
        assertTrue(posts.toString(), posts.toString().contains("Java开发实习生") && !posts.toString().contains("会计实习生"));

        find(a, R.id.start_match_img).performClick();
        Jobs.settle(8000);
        assertEquals("12", ((TextView) find(a, R.id.position_number_tv)).getText().toString());
        // Matching leaves the 5 markers in place and reports 12 posts.
        until(() -> map.getMap().getMarkers().size() == 5);
        assertEquals(5, map.getMap().getMarkers().size());
    }

    private static void textsOf(View v, StringBuilder sb) {
        // TextView subclasses such as buttons and edit fields also add their text, one line each,
        // in depth-first order.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                textsOf(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
