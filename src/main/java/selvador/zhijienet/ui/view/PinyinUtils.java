package selvador.zhijienet.ui.view;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese-to-pinyin helper for the city list, using the platform's ICU Han-Latin transliterator.
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }

    /**
     * Full pinyin of the text without tones or spaces, e.g. "北京" gives "beijing". Below Android 7
     * (no ICU transliterator) the text is returned as it is.
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return inputString;
        }
        try {
            return transliterator().transliterate(inputString).replace(" ", "");
        } catch (RuntimeException e) {
            return inputString;
        }
    }
}
