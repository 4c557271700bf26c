/*
 * Applies font files bundled in the app's assets to a TextView, using the static application
 * context in ZhiJieNetApp.
 */
package selvador.zhijienet.util;

import android.graphics.Typeface;
import android.widget.TextView;

import selvador.zhijienet.application.ZhiJieNetApp;

/**
 * 设置字体
 */
public class TypefaceFontUtils {

    public static void setAvenirLTStdBlackfont(TextView textView){
        // A new Typeface is loaded on every call, and createFromAsset throws if the asset path
        // does not exist.
        Typeface typeFace = Typeface.createFromAsset(ZhiJieNetApp.context.getAssets(), "fonts/AvenirLTStd-Black.otf");
        textView.setTypeface(typeFace);
    }

    public static void setHaettenfont(TextView textView){
        Typeface typeFace = Typeface.createFromAsset(ZhiJieNetApp.context.getAssets(), "fonts/Haettenschweiler.ttf");
        textView.setTypeface(typeFace);
    }
}
