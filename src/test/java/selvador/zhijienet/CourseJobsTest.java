/*
 * Drives the course screens end to end in Robolectric against the backend that the HttpApi client
 * from RetrofitUtil reaches. Before each test a user with a random phone number is logged in. Each
 * test then opens activities with Jobs.start, taps views through click, and reads the Intent a tap
 * produced with started(...) to open the next screen. Results are checked both on screen and by
 * calling the API directly, most often the pending order list. Order tests expect exact counts
 * such as one pending order, so they rely on the new user having no earlier orders.
 */
package selvador.zhijienet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.ui.activity.improve.ImproveActivity;
import selvador.zhijienet.ui.activity.improve.ImproveNewsActivity;
import selvador.zhijienet.ui.activity.improve.course.CommendCourseActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseDetailOfflineActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseDetailOnlineActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseListActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseOrderNewsActivity;
import selvador.zhijienet.ui.activity.improve.course.HotCourseActivity;
import selvador.zhijienet.ui.activity.improve.course.MineOrderActivity;
import selvador.zhijienet.ui.activity.improve.course.MiniCourseDetailActivity;
import selvador.zhijienet.ui.activity.improve.course.OrderPublishJudgeActivity;
import selvador.zhijienet.ui.activity.improve.course.SubmitBillActivity;
import selvador.zhijienet.ui.activity.improve.course.ThanksJudgeActivity;
import selvador.zhijienet.ui.activity.improve.course.TrainAgencyActivity;
import selvador.zhijienet.ui.activity.improve.course.VideoPlayActivity;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.HttpIdle;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;

import static android.os.Looper.getMainLooper;
import static selvador.zhijienet.Jobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses and training agencies, run from their manifest entries. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    private Context app;
    private String phone;

    /** Logs a new user in the way LoginActivity2 does: SMS code, then loginInfo2, then the stored keys. */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Builds an 11-digit number: "137" followed by nextInt's 0..99999999 zero-padded to eight
        // digits, so 42 gives "13700000042". A new number each run keeps earlier runs' orders off
        // this user's lists.
        phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        Jobs.login(phone);
    }

    // ---- helpers ----

    private static HttpApi api() {
        // Each call asks RetrofitUtil for a client, so tests can call api() at any point without
        // holding one.
        return RetrofitUtil.createHttpApiInstance();
    }

    private static void click(View v) {
        // Asserting first makes a missing view fail as an assertion naming nothing null, instead
        // of a NullPointerException inside performClick.
        assertNotNull(v);
        v.performClick();
        // Callers read started intents, toasts and screen text right after click, relying on this
        // settle having run.
        Jobs.settle(800);
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at the lookup.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at adapter position pos of a RecyclerView, after a layout pass binds what the adapter holds now. */
    private static View row(RecyclerView rv, int pos) {
        // An exact 1080 by 5000 pass binds every row whose top lies within 5000 px. A position
        // further down has no holder, and the assertion below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    private static Intent detailOf(String course) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailOnlineActivity.class).putExtra("course_uuid", course);
    }

    private List<QueryOrderListModel.MyOrderListBean> pendingPay() throws Exception {
        // Queries the list with argument 1. The tests compare its size before and after submitting
        // or cancelling, and a null body would throw here.
        return api().getMyOrderList(1).execute().body().getMyOrderList();
    }

    /** Opens a course's detail, taps sign-up and returns the order screen it opens. */
    private SubmitBillActivity signUp(String course) {
        CourseDetailOnlineActivity detail = Jobs.start(CourseDetailOnlineActivity.class, detailOf(course));
        click(detail.findViewById(R.id.sign_up_tv));
        // The order screen is built from the Intent the tap produced, so extras such as
        // goods_price arrive as the detail screen set them.
        return Jobs.start(SubmitBillActivity.class, started(SubmitBillActivity.class));
    }

    private static void submit(SubmitBillActivity bill, String phone) {
        ((EditText) bill.findViewById(R.id.phone_tv)).setText(phone);
        ((EditText) bill.findViewById(R.id.content_edit_et)).setText("周末班");
        click(bill.findViewById(R.id.submit_tv));
        // This extra settle adds to click's 800, giving the submit reply time to show its toast or
        // dialog before callers look.
        Jobs.settle(700);
    }

    @Test
    public void browseCourses() throws Exception {
        // Recommendations (and their "look more") are for users with a job intention.
        String resume = api().getAppUserInfo().execute().body().getAppUser().getResumeUUID();
        // Both saveJobwill arguments and the codes passed are the same ones EmployJobsTest uses in
        // fillResume.
        assertTrue(api().saveJobwill(resume, "110100", "1", "G000004", 4, 1, 1).execute().isSuccessful());
        ImproveActivity improve = Jobs.start(ImproveActivity.class);
        click(improve.findViewById(R.id.find_course));
        CourseListActivity list = Jobs.start(CourseListActivity.class, started(CourseListActivity.class));
        assertTrue(Jobs.texts(list).contains("Java工程师实战"));
        RecyclerView sections = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Section 0 holds its own horizontal RecyclerView. It is found inside the bound row, not
        // on the activity, because each section has a view with that id.
        RecyclerView recommendRow = (RecyclerView) row(sections, 0).findViewById(R.id.recyclerview);
        // Section 0, the recommended list, must show 4 courses and section 1 must show 5.
        assertEquals(4, recommendRow.getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) row(sections, 1).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The first recommended course opens detail with "cur1". The same uuid is expected from
        // the first row of the recommended and hot lists below.
        click(row(recommendRow, 0));
        assertEquals("cur1", started(CourseDetailOnlineActivity.class).getStringExtra("course_uuid"));

        click(row(sections, 0).findViewById(R.id.ll_look_more));
        CommendCourseActivity recommended = Jobs.start(CommendCourseActivity.class, started(CommendCourseActivity.class));
        assertTrue(Jobs.texts(recommended).contains("Android开发入门"));
        click(row((RecyclerView) recommended.findViewById(R.id.recyclerView), 0));
        assertEquals("cur1", started(CourseDetailOnlineActivity.class).getStringExtra("course_uuid"));

        click(row(sections, 1).findViewById(R.id.ll_look_more));
        HotCourseActivity hot = Jobs.start(HotCourseActivity.class, started(HotCourseActivity.class));
        assertTrue(Jobs.texts(hot).contains("Android开发入门"));
        click(row((RecyclerView) hot.findViewById(R.id.recyclerView), 0));
        assertEquals("cur1", started(CourseDetailOnlineActivity.class).getStringExtra("course_uuid"));

        // Section 2 holds a GridView rather than a RecyclerView, and it is scrolled to before its
        // row is fetched.
        sections.scrollToPosition(2);
        Jobs.settle(300);
        GridView newest = (GridView) row(sections, 2).findViewById(R.id.gridview);
        assertEquals(6, newest.getAdapter().getCount());
        // Position 5 is the last of the 6 grid items. The expected "cur6" shows grid position n
        // opens course cur(n+1).
        newest.performItemClick(null, 5, 5);
        assertEquals("cur6", started(CourseDetailOnlineActivity.class).getStringExtra("course_uuid"));
    }

    @Test
    public void courseSectionsShowTheirDataWhenItComesAfterTheNewest() throws Exception {
        String resume = api().getAppUserInfo().execute().body().getAppUser().getResumeUUID();
        assertTrue(api().saveJobwill(resume, "110100", "1", "G000004", 4, 1, 1).execute().isSuccessful());
        // Only the replies to the two named calls are held back 1500, so the newest list answers
        // first and the other two sections are laid out before their data.
        HttpIdle.delay(1500, "getRecomCurList", "getHotCurList");
        CourseListActivity list;
        try {
            // laid out as the answers come: the newest list first, the recommended and hot ones 1.5 s later
            list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
            // Thirty rounds advance the looper's clock by 100 ms and also sleep 100 ms of real
            // time, about 3 s of each. That covers the 1.5 s delay whichever clock the delayed
            // replies follow.
            for (int i = 0; i < 30; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        } finally {
            // In finally, so the delay is reset even when setup throws and later tests are not
            // slowed.
            HttpIdle.delay(0);
        }
        RecyclerView sections = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Sections 0 and 1 must have replaced their empty layout with the list once the late data
        // came.
        for (int section = 0; section < 2; section++) {
            View row = row(sections, section);
            assertEquals(View.GONE, row.findViewById(R.id.lay_nodata).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.recyclerview).getVisibility());
        }
    }

    @Test
    public void watchCourseAndSignUp() throws Exception {
        CourseDetailOnlineActivity detail = Jobs.start(CourseDetailOnlineActivity.class, detailOf("cur3"));
        String shown = Jobs.texts(detail);
        assertTrue(shown, shown.contains("Python数据分析") && shown.contains("899.0") && shown.contains("第1章 Python数据分析核心内容1"));
        View video = detail.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf((android.widget.VideoView) video);
        assertEquals("http://appclient.example/files/course.mp4", player.getVideoPath());
        // A single ACTION_DOWN at (1,1) on the player is enough to start playback, which the START
        // state checks.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        click(detail.findViewById(R.id.sign_up_tv));
        Intent order = started(SubmitBillActivity.class);
        // Delta 0 demands the exact price the detail screen showed as text, 899.0.
        assertEquals(899.0, order.getDoubleExtra("goods_price", 0), 0);
        SubmitBillActivity bill = Jobs.start(SubmitBillActivity.class, order);
        assertTrue(Jobs.texts(bill).contains("Python数据分析"));
        submit(bill, "13800001111");
        // Confirming the dialog after submission closes both the order screen and the detail
        // screen behind it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Jobs.settle(300);
        assertTrue(bill.isFinishing());
        assertTrue(detail.isFinishing());

        List<QueryOrderListModel.MyOrderListBean> pending = pendingPay();
        // Exactly one pending order, which holds only because the user was created fresh in login.
        assertEquals(1, pending.size());
        assertEquals("Python数据分析", pending.get(0).getGoodsName());
        MineOrderActivity orders = Jobs.start(MineOrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.mine_order_VP)).setCurrentItem(1);
        Jobs.settle(300);
        assertTrue(Jobs.texts(orders).contains("Python数据分析"));

        CourseDetailOnlineActivity again = Jobs.start(CourseDetailOnlineActivity.class, detailOf("cur3"));
        // Reopening the same course shows the signed-up label, and the button is disabled so no
        // second order can be placed.
        assertEquals("已报名", text(again, R.id.sign_up_tv));
        assertFalse(again.findViewById(R.id.sign_up_tv).isEnabled());
    }

    @Test
    public void signUpRefusesMissingOrMalformedPhone() throws Exception {
        SubmitBillActivity bill = signUp("cur5");
        // An empty phone and a 7-digit phone each give their own toast. Neither closes the screen
        // or creates an order.
        submit(bill, "");
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        submit(bill, "1380000");
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(bill.isFinishing());
        assertTrue(pendingPay().isEmpty());
    }

    @Test
    public void orderReplyAfterLeavingOpensNoDialog() throws Exception {
        SubmitBillActivity bill = signUp("cur5");
        ((EditText) bill.findViewById(R.id.phone_tv)).setText("13800003333");
        // Clicked without settling so that finish() runs before the reply arrives. No dialog may
        // appear for a finished screen, yet the backend must still hold the order.
        bill.findViewById(R.id.submit_tv).performClick();
        bill.finish(); // left before the reply
        Jobs.settle(700);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, pendingPay().size());
    }

    @Test
    public void cancelledOrderLeavesPendingPayment() throws Exception {
        submit(signUp("cur6"), "13800002222");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(1, pendingPay().size());
        MineOrderActivity orders = Jobs.start(MineOrderActivity.class);
        // The list on page 0 of the order pager, read from the pager's first child view.
        RecyclerView all = (RecyclerView) ((ViewPager) orders.findViewById(R.id.mine_order_VP)).getChildAt(0).findViewById(R.id.recycler_view);
        // In this test, tapping this view on the first row and confirming its dialog is what
        // cancels the order.
        click(row(all, 0).findViewById(R.id.ll_publish_judge));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Jobs.settle(1500);
        assertTrue(pendingPay().isEmpty());
        // getMyOrderList() without an argument still lists the cancelled order, with status 0.
        assertEquals(0, api().getMyOrderList().execute().body().getMyOrderList().get(0).getStatus());

        CourseDetailOnlineActivity detail = Jobs.start(CourseDetailOnlineActivity.class, detailOf("cur6"));
        // With the order cancelled, sign-up is enabled again for the same course.
        assertTrue(detail.findViewById(R.id.sign_up_tv).isEnabled());
    }

    @Test
    public void trainingAgencyHomeAndCourses() {
        Intent intent = new Intent(app, TrainAgencyActivity.class).putExtra("agency_uuid", "ag1");
        TrainAgencyActivity agency = Jobs.start(TrainAgencyActivity.class, intent);
        // The agency "ag1" must report 3 courses, list a course and a teacher, and have one tag in
        // its grid.
        assertEquals("3", text(agency, R.id.course_number));
        String shown = Jobs.texts(agency);
        assertTrue(shown, shown.contains("Android开发入门") && shown.contains("周讲师"));
        TextView spread = (TextView) agency.findViewById(R.id.tv_spread);
        click(agency.findViewById(R.id.ll_spread));
        // Tapping the spread area switches the label to the collapse text, which shows the toggle
        // ran.
        assertEquals("收起", spread.getText().toString());

        RecyclerView courses = (RecyclerView) agency.findViewById(R.id.rv_publishcourse);
        GridView tags = (GridView) agency.findViewById(R.id.tag_gridview);
        assertEquals(1, tags.getAdapter().getCount());
        // Row 1, not row 0, of the agency's course list opens "cur1".
        click(row(courses, 1));
        assertEquals("cur1", started(CourseDetailOnlineActivity.class).getStringExtra("course_uuid"));
    }

    @Test
    public void evaluateFinishedOrder() {
        OrderPublishJudgeActivity judge = Jobs.start(OrderPublishJudgeActivity.class);
        assertEquals("发表评价", text(judge, R.id.actionbar_title));
        click(judge.findViewById(R.id.offline_detail_course_ll));
        CourseDetailOfflineActivity course = Jobs.start(CourseDetailOfflineActivity.class, started(CourseDetailOfflineActivity.class));
        // The offline course detail opened from the evaluation screen has 3 pages in its pager.
        assertEquals(3, ((ViewPager) course.findViewById(R.id.course_vp)).getAdapter().getCount());

        click(judge.findViewById(R.id.tv_publish_judge));
        ThanksJudgeActivity thanks = Jobs.start(ThanksJudgeActivity.class, started(ThanksJudgeActivity.class));
        assertEquals("感谢评价", text(thanks, R.id.actionbar_title));
        click(thanks.findViewById(R.id.good_tv));
        started(MineOrderActivity.class);
    }

    @Test
    public void courseMessageCentre() {
        ImproveNewsActivity news = Jobs.start(ImproveNewsActivity.class);
        click(news.findViewById(R.id.course_order_news));
        CourseOrderNewsActivity orders = Jobs.start(CourseOrderNewsActivity.class, started(CourseOrderNewsActivity.class));
        assertEquals("课程订单消息", text(orders, R.id.actionbar_title));
        click(orders.findViewById(R.id.mini_course_ll));
        MiniCourseDetailActivity mini = Jobs.start(MiniCourseDetailActivity.class, started(MiniCourseDetailActivity.class));
        assertEquals("迷你课堂", text(mini, R.id.actionbar_title_white));
    }

    @Test
    public void playCourseVideoFullScreen() throws Exception {
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("course_uuid", "cur2");
        // Built with its controller kept instead of Jobs.start, so the test can drive pause, stop
        // and destroy itself.
        org.robolectric.android.controller.ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        Jobs.settle(1500);
        ShadowVideoView player = shadowOf((android.widget.VideoView) screen.get().findViewById(R.id.video_view));
        assertEquals("http://appclient.example/files/course.mp4", player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Fetches the player's URL over HTTP to prove the path points at a served MP4, with status
        // 200 and content type video/mp4.
        HttpURLConnection c = (HttpURLConnection) new URL(player.getVideoPath()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("video/mp4", c.getContentType());
        c.disconnect();
        screen.pause().stop().destroy(); // leaving the screen ends playback
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
    }
}
