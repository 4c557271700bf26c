package selvador.zhijienet.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Starts the push service after the device finishes booting.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
    String ACTION = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("------BootBroadcastReceiver----onReceive-----------");
        // The service is started only for the boot-completed action. Any other action does
        // nothing.
        if (intent.getAction().equals(ACTION)) {
            // Services can only be started by an explicit intent, so the push service's action is
            // resolved to its component first.
            Intent i = new Intent("cn.jpush.android.service.PushService");
            Intent explicitIntent = createExplicitFromImplicitIntent(context, i);
            if (explicitIntent != null) {
                context.startService(explicitIntent);
            }

        }
    }

    /**
     * 给隐式 Intent 加上 Component 信息，使其变成一个显式 Intent
     * 仅当隐式 Intent 只会被一个服务组件处理时才能成功，否则此方法返回 null。
     *
     * @param context        上下文
     * @param implicitIntent 隐式 intent
     * @return 显式 Intent，无法唯一匹配时为 null
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // 获取符合这个隐式 Intent 的所有 ServiceInfo
        PackageManager pm = context.getPackageManager();
        //此方法返回的是在 PackageManager 里注册的服务组件 ResolveInfo
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(implicitIntent, 0);

        // 保证只有一个 ServiceInfo 能够符合条件
        if (resolveInfos == null || resolveInfos.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfos.get(0);
        // 提取 Service 组件信息
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // The copy keeps the caller's implicit intent unchanged. Only the returned intent gets the
        // component.
        return new Intent(implicitIntent).setComponent(component);
    }

}
