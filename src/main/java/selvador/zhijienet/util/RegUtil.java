/*
 * Checks input formats with precompiled regular expressions; each check gives false for null.
 */
package selvador.zhijienet.util;

import java.util.regex.Pattern;

/**
 * Input format checks: mainland mobile number, e-mail, password of 6-20 characters.
 */
public class RegUtil {

    /**
     * Eleven digits, a 1 and then 3 to 9: "13812345678" passes, "12812345678" fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PWD = Pattern.compile("^\\S{6,20}$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isPwd(String text) {
        // Not trimmed, unlike the other checks, and whitespace is not allowed, so " abc123" fails.
        return text != null && PWD.matcher(text).matches();
    }
}
