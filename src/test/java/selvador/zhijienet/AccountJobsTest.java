/*
 * Robolectric tests that drive the account screens the way a user would: typing into views and
 * clicking, then checking the latest toast, the next started activity, shared preferences and the
 * user record the backend returns. The helpers at the top wrap these steps. smsTo reads the SMS
 * code straight out of the test backend, while session and me talk to it through the app's own
 * HttpApi. Apart from the preset account 13800000001 with password 123456, each test uses phone
 * numbers no other test uses. The password-change test sets that account's password back at the
 * end.
 */
package selvador.zhijienet;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.server.Server;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.home.CollectInformationActivity;
import selvador.zhijienet.ui.activity.home.login.CaijiActivity;
import selvador.zhijienet.ui.activity.home.login.ChangeMobileActivity;
import selvador.zhijienet.ui.activity.home.login.ForgetPasswordActivity;
import selvador.zhijienet.ui.activity.home.login.ModifyPaswActivity;
import selvador.zhijienet.ui.activity.home.login.RetrievePaswActivity;
import selvador.zhijienet.ui.activity.home.login.LoginActivity2;
import selvador.zhijienet.ui.activity.home.login.RegisterActivity;
import selvador.zhijienet.ui.activity.home.login.RegisterActivity2;
import selvador.zhijienet.ui.activity.home.login.TagActivity;
import selvador.zhijienet.ui.view.HorizontialListView;
import selvador.zhijienet.util.MD5Utils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs: agreement, login, register, first-login profile, basic info, phone and password changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void drain() {
        // Every test ends with Jobs.settle(1500), so work started by its last actions is given
        // time before the next test begins.
        Jobs.settle(1500);
    }

    /** The code in the SMS the backend "sent" to the phone. */
    @SuppressWarnings("unchecked")
    static String smsTo(String phone) {
        // Reaches through two private fields by reflection: Server's db, then its codes map keyed
        // by phone number. Returns null when no code was recorded for that phone, and a missing
        // field fails the test as an AssertionError.
        try {
            Server server = TestBackend.start();
            Field dbField = Server.class.getDeclaredField("db");
            dbField.setAccessible(true);
            Object db = dbField.get(server);
            Field codes = db.getClass().getDeclaredField("codes");
            codes.setAccessible(true);
            synchronized (db) {
                return ((Map<String, String>) codes.get(db)).get(phone);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String sp(String key) {
        return SPUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    static void agreed() {
        // Marks the user agreement as already accepted, the state
        // agreementThenSdkConsentStartsPush checks for once both dialogs are accepted.
        SharedPreferencesUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isFirstShowXieyi", "isFirstShowXieyi", false);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // Every click is followed by settle(300), so the screen's reaction, such as a toast, can
        // be checked right after.
        a.findViewById(id).performClick();
        Jobs.settle(300);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the app's own HttpApi (opens the backend session the account screens use). */
    static void session(String phone, String secret) throws Exception {
        TestBackend.start();
        // Fails the calling test unless the backend answers with a true state.
        assertTrue(RetrofitUtil.createHttpApiInstance().loginInfo(phone, secret).execute().body().isState());
    }

    static GetAppUserInfoModel.AppUserBean me() throws Exception {
        return RetrofitUtil.createHttpApiInstance().getAppUserInfo().execute().body().getAppUser();
    }

    static Intent awaitStarted() {
        return StartJobsTest.awaitStarted();
    }

    static void slide(Activity a) {
        android.widget.SeekBar slider = (android.widget.SeekBar) a.findViewById(R.id.seekbar);
        // Moving the seekbar to its maximum is how these tests complete the slide check.
        slider.setProgress(slider.getMax());
    }

    /**
     * Asks for an SMS code, which the screen refuses until the slider is slid, then confirms a wrong
     * code (refused with wrongCode) and the right one. Returns the right code.
     */
    static String codeBehindSlider(Activity a, String phone, int codePanel, int confirm, String wrongCode) {
        type(a, R.id.mobile_et, phone);
        click(a, R.id.get_identifying_code_tv);
        // The first request, made before any slide, must be refused.
        assertEquals("请先滑动验证", toast());
        slide(a);
        click(a, R.id.get_identifying_code_tv);
        Jobs.settle(500);
        assertEquals(View.VISIBLE, a.findViewById(codePanel).getVisibility());
        String code = smsTo(phone);
        // The wrong code is whichever of 111111 and 222222 differs from the real one, so it can
        // never match.
        type(a, R.id.identifying_code, code.equals("111111") ? "222222" : "111111");
        click(a, confirm);
        Jobs.settle(500);
        assertEquals(wrongCode, toast());
        type(a, R.id.identifying_code, code);
        click(a, confirm);
        // Returns right after the final click, so the caller checks what that confirmation
        // started.
        return code;
    }

    @Test
    public void agreementThenSdkConsentStartsPush() {
        LoginActivity2 login = Jobs.start(LoginActivity2.class);
        // Without agreed(), the login screen opens with the agreement dialog under the tag
        // "dialogment"; accepting it replaces it with a second dialog under the same tag.
        DialogFragment remind = (DialogFragment) login.getFragmentManager().findFragmentByTag("dialogment");
        assertNotNull(remind);
        assertTrue(((TextView) remind.getView().findViewById(R.id.tv_content)).getText().toString().contains("《用户协议》"));
        remind.getView().findViewById(R.id.bt_ok).performClick();
        Jobs.settle(300);
        DialogFragment authorize = (DialogFragment) login.getFragmentManager().findFragmentByTag("dialogment");
        assertTrue(authorize != remind && authorize.isAdded());
        authorize.getView().findViewById(R.id.bt_ok).performClick();
        Jobs.settle(300);
        // Accepting both dialogs clears the first-show flag and leaves a non-empty REGISTRATION_ID
        // in preferences.
        assertFalse(SharedPreferencesUtil.getBoolean(login, "isFirstShowXieyi", "isFirstShowXieyi"));
        assertFalse(sp("REGISTRATION_ID").isEmpty());
    }

    @Test
    public void loginWithPhoneAndSmsCode() {
        agreed();
        LoginActivity2 login = Jobs.start(LoginActivity2.class);
        click(login, R.id.tv_get_code);
        assertEquals("手机号为空", toast());
        type(login, R.id.login_mobile, "13900000004");
        click(login, R.id.tv_get_code);
        Jobs.settle(500);
        String code = smsTo("13900000004");
        // After a code request the app already stores the MD5 of that code as "password"; after a
        // successful login it holds the plain code, as the last assertion shows.
        assertEquals(MD5Utils.GetMD5Code(code), sp("password"));
        type(login, R.id.login_psw, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.login_tv);
        Jobs.settle(500);
        assertEquals("验证码或密码错误", toast());
        // A refused login must not start any activity.
        assertNull(Jobs.nextStarted());
        type(login, R.id.login_psw, code);
        click(login, R.id.login_tv);
        Intent next = awaitStarted();
        assertEquals(CaijiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000004", sp("phone"));
        assertEquals(code, sp("password"));
    }

    @Test
    public void registerWithPhoneCodeAndNickname() throws Exception {
        agreed();
        RegisterActivity2 reg = Jobs.start(RegisterActivity2.class);
        type(reg, R.id.et_mobile, "13800000001");
        click(reg, R.id.tv_getcode);
        Jobs.settle(500);
        assertEquals("该手机号已注册", toast());
        // A fresh screen is opened for the unregistered number.
        reg = Jobs.start(RegisterActivity2.class);
        type(reg, R.id.et_mobile, "13900000005");
        click(reg, R.id.tv_getcode);
        Jobs.settle(500);
        String code = smsTo("13900000005");
        type(reg, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        type(reg, R.id.et_nicheng, "小周");
        click(reg, R.id.regist_tv);
        assertEquals("验证码不正确,请重新输入", toast());
        type(reg, R.id.et_code, code);
        click(reg, R.id.regist_tv);
        // A correct code is still refused until the agreement checkbox is ticked.
        assertEquals("请勾选同意用户协议按钮", toast());
        click(reg, R.id.image_check);
        click(reg, R.id.regist_tv);
        Intent next = awaitStarted();
        assertEquals(CaijiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小周", sp("userName"));
        assertFalse(sp("appUUID").isEmpty());
        assertEquals("小周", me().getUserName());
    }

    @Test
    public void firstLoginProfileAndCareerTags() throws Exception {
        TestBackend.start();
        // A code is sent to a new number and used as the password to open a session; several later
        // tests begin the same way.
        RetrofitUtil.createHttpApiInstance().sendSMSCode("13900000006", "4", "").execute();
        session("13900000006", smsTo("13900000006"));
        CaijiActivity caiji = Jobs.start(CaijiActivity.class);
        click(caiji, R.id.im_next);
        assertEquals("请先选择您的性别", toast());
        click(caiji, R.id.girl_tv);
        click(caiji, R.id.im_next);
        click(caiji, R.id.im_next);
        // Three more next clicks pass the later steps without changing their values, and the birth
        // year saved is 1991.
        click(caiji, R.id.im_next);
        assertEquals(TagActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(2, me().getGender());
        assertEquals(1991, me().getBirthYear());
        // The backend record carries the same year in enrolDate.
        assertEquals("1991", Jobs.backend("sysAppUser/getAppUserInfo").getAsJsonObject("appUser").get("enrolDate").getAsString());

        TagActivity tags = Jobs.start(TagActivity.class);
        click(tags, R.id.tv_kaiqi);
        assertEquals("请选择就业方向", toast());
        android.view.ViewGroup flow = (android.view.ViewGroup) tags.findViewById(R.id.flow_layout);
        // The tag list fills in asynchronously, so up to 20 waits of 100 ms are allowed before the
        // first two tags are clicked.
        for (int i = 0; i < 20 && flow.getChildCount() == 0; i++) {
            Jobs.settle(100);
        }
        flow.getChildAt(0).performClick();
        flow.getChildAt(1).performClick();
        click(tags, R.id.tv_kaiqi);
        assertEquals(MTabActivty.class.getName(), awaitStarted().getComponent().getClassName());
        // Finishing the tags changes the isFirstLogin value the backend reports at login to 2.
        assertEquals(2, RetrofitUtil.createHttpApiInstance().loginInfo("13900000006", smsTo("13900000006"))
                .execute().body().getIsFirstLogin());
    }

    @Test
    public void changeTheBoundMobileNumber() throws Exception {
        TestBackend.start();
        RetrofitUtil.createHttpApiInstance().sendSMSCode("13900000008", "4", "").execute();
        session("13900000008", smsTo("13900000008"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeMobileActivity.class).putExtra("phone", "13900000008");
        ChangeMobileActivity change = Jobs.start(ChangeMobileActivity.class, intent);
        // The code sent to the new number is refused when wrong and accepted when right, and the
        // app then returns to the login screen.
        String code = codeBehindSlider(change, "13900000088", R.id.ll_input_identify, R.id.complete_tv, "验证码校验失败");
        assertEquals(LoginActivity2.class.getName(), awaitStarted().getComponent().getClassName());
        // The new number now logs in with that same code, and the user record carries it.
        session("13900000088", code);
        assertEquals("13900000088", me().getPhone());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        session("13800000001", "123456");
        GetAppUserInfoModel.AppUserBean user = me();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPaswActivity.class)
                .putExtra("password", user.getPassword()).putExtra("uuid", user.getUuid());
        ModifyPaswActivity modify = Jobs.start(ModifyPaswActivity.class, intent);
        type(modify, R.id.original_pasw, "000000");
        type(modify, R.id.new_pasw, "654321");
        type(modify, R.id.sure_pasw, "654321");
        click(modify, R.id.complete_tv);
        assertEquals("请输入正确的原密码", toast());
        type(modify, R.id.original_pasw, "123456");
        type(modify, R.id.sure_pasw, "654320");
        click(modify, R.id.complete_tv);
        assertEquals("新密码和确认密码不一致，请重新输入", toast());
        type(modify, R.id.sure_pasw, "654321");
        click(modify, R.id.complete_tv);
        // A successful change sends the user back to login; after that the old password fails and
        // the new one works.
        assertEquals(LoginActivity2.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(RetrofitUtil.createHttpApiInstance().loginInfo("13800000001", "123456").execute().body().isState());
        session("13800000001", "654321");
        // Restores 123456 so other tests can still log in to the preset account.
        RetrofitUtil.createHttpApiInstance().updAppUserInfo("123456", user.getUuid()).execute();
    }

    @Test
    public void resetAForgottenPasswordBySms() throws Exception {
        TestBackend.start();
        RetrofitUtil.createHttpApiInstance().sendSMSCode("13900000010", "4", "").execute();
        session("13900000010", smsTo("13900000010"));
        ForgetPasswordActivity forget = Jobs.start(ForgetPasswordActivity.class);
        type(forget, R.id.mobile_et, "13900000099");
        // The slide is done once, and the screen still accepts the second request with the
        // registered number without another slide.
        slide(forget);
        click(forget, R.id.get_identifying_code_tv);
        Jobs.settle(500);
        assertEquals("您输入的手机号不存在，请重新输入", toast());
        type(forget, R.id.mobile_et, "13900000010");
        click(forget, R.id.get_identifying_code_tv);
        Intent retrieve = awaitStarted();
        assertEquals(RetrievePaswActivity.class.getName(), retrieve.getComponent().getClassName());

        // The started intent is reused so that its extras reach the reset screen.
        RetrievePaswActivity reset = Jobs.start(RetrievePaswActivity.class, retrieve);
        type(reset, R.id.identifying_code, smsTo("13900000010"));
        type(reset, R.id.new_pasw, "abc12345");
        type(reset, R.id.sure_pasw, "abc1234");
        click(reset, R.id.complete_tv);
        assertEquals("新密码与确认密码不一致，请重新输入", toast());
        type(reset, R.id.sure_pasw, "abc12345");
        click(reset, R.id.complete_tv);
        assertEquals(LoginActivity2.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(RetrofitUtil.createHttpApiInstance().loginInfo("13900000010", "abc12345").execute().body().isState());
    }

    @Test
    public void basicInfoAsksForSexThenBirthYear() throws Exception {
        TestBackend.start();
        RetrofitUtil.createHttpApiInstance().sendSMSCode("13900000007", "4", "").execute();
        String code = smsTo("13900000007");
        session("13900000007", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectInformationActivity.class)
                .putExtra("appUUID", me().getUuid()).putExtra("userName", "赵六").putExtra("phone", "13900000007")
                .putExtra("password", code);
        CollectInformationActivity info = Jobs.start(CollectInformationActivity.class, intent);
        // The name passed in the intent is shown on screen.
        assertTrue(Jobs.texts(info).contains("赵六"));
        click(info, R.id.first_next_step);
        assertEquals("请先选择您的性别", toast());
        click(info, R.id.boy_tv);
        click(info, R.id.first_next_step);
        assertEquals("请选择你的出生年", toast());
        // Neither refusal starts another screen.
        assertNull(Jobs.nextStarted());
    }

    @Test
    public void basicInfoSavesNameSexAndBirthYearThenOpensTheTabs() throws Exception {
        TestBackend.start();
        RetrofitUtil.createHttpApiInstance().sendSMSCode("13900000017", "4", "").execute();
        String code = smsTo("13900000017");
        session("13900000017", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectInformationActivity.class)
                .putExtra("appUUID", me().getUuid()).putExtra("userName", "钱七").putExtra("phone", "13900000017")
                .putExtra("password", code);
        CollectInformationActivity info = Jobs.start(CollectInformationActivity.class, intent);
        click(info, R.id.girl_tv);
        HorizontialListView years = (HorizontialListView) info.findViewById(R.id.id_first_recyclerview);
        // The strip must have been laid out, or it would have no child to click.
        assertTrue("the year strip has room", years.getHeight() > 0);
        View item = years.getChildAt(0);
        int year = Integer.parseInt(((TextView) item.findViewById(R.id.id_index_gallery_item_text)).getText().toString());
        // The click uses position year - 1970, e.g. 25 for 1995, which assumes position 0 of the
        // strip holds 1970.
        assertTrue(years.performItemClick(item, year - 1970, year - 1970));
        Jobs.settle(300);
        click(info, R.id.first_next_step);
        assertEquals(MTabActivty.class.getName(), awaitStarted().getComponent().getClassName());
        GetAppUserInfoModel.AppUserBean user = me();
        assertEquals("钱七", user.getUserName());
        assertEquals(2, user.getGender());
        assertEquals(year, user.getBirthYear());
        // The app keeps the year with the 年 suffix under original_born.
        assertEquals(year + "年", sp("original_born"));
        assertEquals("13900000017", sp("phone"));
    }

    @Test
    public void registerWithPasswordAndAvatar() throws Exception {
        RegisterActivity reg = Jobs.start(RegisterActivity.class);
        // a slide checks the number shown then; a number typed after it needs a new slide
        type(reg, R.id.mobile_et, "13900000012");
        slide(reg);
        Jobs.settle(500);
        type(reg, R.id.mobile_et, "13900000011");
        click(reg, R.id.get_identifying_code_tv);
        assertEquals("请先滑动验证", toast());
        // codeBehindSlider types the number again, sees the same refusal, slides and passes the
        // code step, after which the third-step panel appears.
        codeBehindSlider(reg, "13900000011", R.id.second_view_ll, R.id.next_step_tv, "验证码错误");
        Jobs.settle(500);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.third_view_ll).getVisibility());

        click(reg, R.id.upload_head_img);
        // Choosing a photo starts a picker for a result, which the test answers with a small JPEG
        // from the cache directory.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_btn).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(reg);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(reg.getCacheDir(), "me.jpg");
        writeJpeg(photo);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The app then asks for a crop whose output URI names the file it will read. The test
        // writes a JPEG under that name in the external pictures directory, or in files/pictures
        // when there is none, and returns OK with no data.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        java.io.File dir = reg.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        writeJpeg(new java.io.File(dir != null ? dir : new java.io.File(reg.getFilesDir(), "pictures"), out.getLastPathSegment()));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Empties the started-activity queue so that no picker or crop intent is left in it.
        while (Jobs.nextStarted() != null) {
            continue;
        }

        type(reg, R.id.name_et, "孙八");
        type(reg, R.id.pasw_et, "abc12345");
        type(reg, R.id.sure_pasw_et, "abc1234");
        click(reg, R.id.complete_three_step);
        assertEquals("确认密码和密码不一致，请重新输入", toast());
        Jobs.settle(1100);
        type(reg, R.id.sure_pasw_et, "abc12345");
        click(reg, R.id.complete_three_step);
        Intent next = awaitStarted();
        // The collect-information screen is opened by a custom action and resolved through the
        // package manager rather than named by class.
        assertEquals("com.selvador.zhijienet.collectInformation", next.getAction());
        assertEquals(CollectInformationActivity.class.getName(),
                reg.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals("孙八", next.getStringExtra("userName"));
        assertFalse(sp("appUUID").isEmpty());
        GetAppUserInfoModel.AppUserBean user = me();
        assertEquals("孙八", user.getUserName());
        // The uploaded avatar gives the user a non-empty head path.
        assertFalse(user.getHeadPath().isEmpty());
        assertTrue(RetrofitUtil.createHttpApiInstance().loginInfo("13900000011", "abc12345").execute().body().isState());
    }

    static void writeJpeg(java.io.File file) throws java.io.IOException {
        // Creates any missing parent directories; try-with-resources closes the stream.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(file)) {
            // A blank 40x40 bitmap at JPEG quality 90 is written for the image steps.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}
