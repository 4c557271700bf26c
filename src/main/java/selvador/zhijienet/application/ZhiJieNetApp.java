package selvador.zhijienet.application;

import android.app.Application;
import android.content.Context;

/**
 * Application class: keeps the app-wide context that adapters, holders and utils read.
 */
public class ZhiJieNetApp extends Application {

    public static Context context;

    private static ZhiJieNetApp instance;

    public static ZhiJieNetApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
