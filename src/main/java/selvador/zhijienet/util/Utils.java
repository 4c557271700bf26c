/*
 * Static helpers shared by the screens. Window styling, keyboard hiding, activity launch and file
 * viewing act on the Android objects passed in. The text, score, time and sign-in helpers depend
 * only on their arguments. Validation, hashing and toasts delegate to RegUtil, MD5Utils and
 * ToastUtil.
 */
package selvador.zhijienet.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvador.zhijienet.application.ZhiJieNetApp;

/**
 * General helpers used across the screens: status bar, keyboard, navigation, text and time
 * checks, resources.
 */
public class Utils {

    /** Status bar see-through, the layout drawn beneath it. */
    public static void initStatusBar(Window window) {
        // From Android 5.0 the layout flags let content draw under the bar, and the bar is painted
        // transparent. The translucent flag is cleared first, because while it is set the colour
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On 4.4 only the system translucent bar is available; below that nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** White status bar with dark icons (light pages); grey where dark icons are not possible. */
    public static void initBlackStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // setSystemUiVisibility replaces every earlier flag, so calling this after
            // initStatusBar undoes its drawing under the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Dark icons need Android 6.0, so 5.x uses grey to keep the white icons readable.
            window.setStatusBarColor(Color.GRAY);
        }
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Hands a downloaded file to an app that can view it, through the app's file provider; with no
     * such app, a message says so.
     */
    public static void viewFile(Activity activity, String filePath) {
        // The authority must equal the FileProvider's declared authority, and the file must lie
        // under one of its paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "selvador.zhijienet.fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "*/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new ToastUtil().ToastFalse(activity, "没有可以打开该附件的应用");
        }
    }

    public static void showToast(Context context, String msg) {
        new ToastUtil().ToastFalse(context, msg);
    }

    /**
     * A score string as a rating: a null, empty or non-numeric score gives 0.
     */
    public static float scoreRating(String score) {
        // E.g. "4.5" gives 4.5, while "", null or "good" give 0.
        if (TextUtils.isEmpty(score)) {
            return 0f;
        }
        try {
            return Float.parseFloat(score);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports only whether the active network says it is connected, not whether a server can
        // be reached.
        return info != null && info.isConnected();
    }

    public static boolean isPhoneNumber(String phone) {
        return RegUtil.isMobile(phone);
    }

    public static String md5(String text) {
        return MD5Utils.GetMD5Code(text);
    }

    /** True when the touch falls outside the focused EditText, i.e. the keyboard may go. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // Edges count as outside because the checks are strict. E.g. an EditText at window
            // (100, 200) sized 300×80 keeps touches with 100 < x < 400 and 200 < y < 280, so a
            // touch at (50, 250) gives true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /** Hides the keyboard opened for the view; true when it was showing. */
    public static boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /** Hides the keyboard of whatever has focus in the activity. */
    public static void hidejianpan(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies the window token the input
            // manager needs.
            view = activity.getWindow().getDecorView();
        }
        hideInputMethod(activity, view);
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // Java's \s covers space, tab, line feed, carriage return, form feed and vertical tab;
        // null gives "".
        return str.replaceAll("\\s+", "");
    }

    /** Drops a zero fraction: "8.0" gives "8", "8.50" gives "8.5". */
    public static String replaceXiaoshu(String number) {
        if (number == null || number.indexOf('.') < 0) {
            // Only text with a point is trimmed, so "100" keeps its zeros; null comes back as
            // null.
            return number;
        }
        // "10.00" loses its trailing zeros to become "10.", then the bare point is cut to give
        // "10".
        String result = number.replaceAll("0+$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /** The points in a score text: the number after "+", else the last number ("" when none). */
    public static String extract(String text) {
        if (text == null) {
            return "";
        }
        Matcher plus = Pattern.compile("\\+\\s*(\\d+)").matcher(text);
        // The "+" form wins wherever it stands: "level 3, +20" gives "20". Without it, "3 of 120"
        // gives "120".
        if (plus.find()) {
            return plus.group(1);
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        String last = "";
        while (matcher.find()) {
            last = matcher.group();
        }
        return last;
    }

    /**
     * Tried longest first. Lenient parsing is off, so "2020-13" fails every pattern instead of
     * rolling over into the next year.
     */
    private static final String[] TIME_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy.MM.dd", "yyyy.MM", "yyyy"
    };

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // Requiring the whole text to be consumed stops a shorter pattern from accepting a
            // prefix. E.g. "yyyy" reads "2020" from "2020-06x" but stops at 4 of 8 characters, so
            // that match is rejected.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /** True when the start time is not after the end time (e.g. "2016-09" and "2020-06"). */
    public static boolean compareTwoTime(String startTime, String endTime) {
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        if (start != null && end != null) {
            return !start.after(end);
        }
        if (startTime == null || endTime == null) {
            return false;
        }
        // When either side fails to parse, the trimmed texts are compared character by character;
        // "2016/09" against "2020/06" gives true this way.
        return startTime.trim().compareTo(endTime.trim()) <= 0;
    }

    /** Text for the state code of an SMS-code reply (2 = sent). */
    public static String intCodetoString(int code) {
        // Codes 0 to 4 have their own message; any other value, negatives included, falls to the
        // default text.
        switch (code) {
            case 0:
                return "验证码发送失败，请稍后重试";
            case 1:
                return "该手机号已注册";
            case 2:
                return "验证码已发送，请注意查收";
            case 3:
                return "该手机号未注册";
            case 4:
                return "验证码发送过于频繁，请稍后再试";
            default:
                return "操作失败，请稍后重试";
        }
    }

    /** Days counted in the current 7-day sign-in round: 1 to 7, 0 when never signed. */
    public static int getdays(int signNum) {
        if (signNum <= 0) {
            return 0;
        }
        // Counts wrap every seven: 7 gives 7, 8 gives 1, 15 gives 1.
        return (signNum - 1) % 7 + 1;
    }

    /** Index (0 to 6) of today's day in the 7-day sign-in row. */
    public static int getpos(int signNum) {
        if (signNum <= 0) {
            return 0;
        }
        // One less than getdays for a positive count, e.g. 9 gives 1. Zero or negative gives 0,
        // the same slot as a count of 1.
        return (signNum - 1) % 7;
    }

    /** Text of a file under assets, "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once, after all the bytes are read, keeps multi-byte UTF-8 characters
            // intact across 4096-byte chunk borders.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives "" rather than an exception. The stream is still
            // closed, and a failed close is ignored.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Resources getResources() {
        // Needs ZhiJieNetApp.context to be set before the first call.
        return ZhiJieNetApp.context.getResources();
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    /** Sizes a list inside a ScrollView to the full height of its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the list is laid out its width is 0, so rows are measured with no width limit;
        // afterwards each row is held to the list's width.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built anew with no recycled view, so every call creates every row once.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // E.g. three 100-pixel rows with a 2-pixel divider give 3 × 100 + 2 × 2 = 304. Without
        // layout params the height is left unchanged.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
