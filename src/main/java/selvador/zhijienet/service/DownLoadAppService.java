/*
 * Downloads an APK in the background and hands it to the system package installer.
 * startDownLoadAppService saves the caller's context in a static field, skips starting when this
 * service is already running, and passes apkName and url as extras. onHandleIntent shows a
 * progress notification, fetches the URL synchronously through RetrofitUtil, streams the body into
 * the app's external files directory while updating the notification, cancels it, then either
 * calls installApk or shows a failure toast.
 */
package selvador.zhijienet.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import selvador.zhijienet.R;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DownLoadAppService extends IntentService {
  
    private  static   String TAG = "UpdataAppThread";
    
    /**
     * Set only by startDownLoadAppService and read by installApk for the FileProvider lookup and
     * startActivity, so the service must be started through that method.
     */
    private static Context context;
    /**
     * Static so onDestroy can drop it; onHandleIntent recreates it when an earlier run left it
     * null.
     */
    private static ToastUtil mToastUtil = new ToastUtil();
    /**
     * One fixed id shared by showNotification, updateProgress and cancel, so all three act on the
     * same notification.
     */
    private int notifiId = 789;
    private NotificationManager manager;
     private int progress = 0;
    /**
     * Keeps each shown Notification by id so updateProgress can reach its RemoteViews; rebuilt
     * empty at the start of every intent.
     */
    private Map<Integer, Notification> map = null;
    private String apkName;


    public DownLoadAppService() {
        super("DownLoadAppService");
    }


    public static void startDownLoadAppService(Context cxt,  String apkName, String url) {
        context = cxt;
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // A running instance matched by full class name means a download is already under way, so
        // a second request is dropped, not queued.
        List<ActivityManager.RunningServiceInfo> mRunningService = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : mRunningService) {
            if (DownLoadAppService.class.getName().equals(service.service.getClassName())) {
                //正在运行
                System.out.println("---------------->不再启动服务，已经在下载更新了");
                return;
            }
        }
        // start service
        Intent startServiceIntent = new Intent(cxt, DownLoadAppService.class);
        Bundle bundle = new Bundle();
        bundle.putString("apkName", apkName);
        bundle.putString("url", url);
        startServiceIntent.putExtras(bundle);
        System.out.println("---------------->启动了下载服务");
        cxt.startService(startServiceIntent);
    }
    


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs on the IntentService worker thread, which is why the blocking call.execute() is allowed
     * here and why the write-failure and IOException toasts are posted to the main looper.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        map = new HashMap<>();
        if (null == mToastUtil) {
            mToastUtil = new ToastUtil();
        }
    
        apkName = intent.getExtras().getString("apkName");
    
        String url = intent.getExtras().getString("url");
    
        showNotification(notifiId);
        System.out.println("---------------->同步下载开始");
        Call<ResponseBody> call = RetrofitUtil.createHttpApiInstance().downloadFileWithDynamicUrlSync(url);
        try {
            Response<ResponseBody> response =  call.execute();
            if (response.isSuccessful()) {
                LogUtil.d(TAG, "server contacted and has file");
                boolean writtenToDisk = writeResponseBodyToDisk(response.body());
                LogUtil.d(TAG, "file download was a success? " + writtenToDisk);
                
                // The progress notification is removed before installing or reporting failure, on
                // each of the three outcomes of the request.
                cancel(notifiId);
                if (writtenToDisk){
                    installApk();
                }else {
                    
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mToastUtil.ToastFalse(DownLoadAppService.this,"更新失败");
    
                        }
                    });
                }
            } else {
                LogUtil.d(TAG, "server contact failed");
                cancel(notifiId);
                mToastUtil.ToastFalse(DownLoadAppService.this,"更新失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancel(notifiId);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mToastUtil.ToastFalse(DownLoadAppService.this,"更新失败");
                }
            });
        }

        System.out.println("---------------->同步下载结束");
    }
    
    
    
    
    
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // apkName comes straight from the caller, so the resolved path is checked to lie
            // inside the external files directory before anything is written.
            File apkFile = new File(getExternalFilesDir(null) + File.separator + apkName);
            System.out.println("apkFile================" + apkFile);
            if (!isInFilesDir(apkFile)) {
                return false;
            }
            
            InputStream inputStream = null;
            OutputStream outputStream = null;
            
            try {
                byte[] buffer = new byte[4096];
                
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apkFile);
                
                while (true) {
                    int read = inputStream.read(buffer);
                    
                    if (read == -1) {
                        break;
                    }
                    
                    outputStream.write(buffer, 0, read);
                    
                    fileSizeDownloaded += read;
    
                    // Multiplying before dividing keeps integer precision: 512000 bytes of 2048000
                    // gives 51200000 / 2048000 = 25, and the notification is redrawn only when
                    // this value exceeds the last one.
                    int pro = (int) (fileSizeDownloaded * 100 / fileSize);
    
                    // only refresh the notification when the percentage grows
                    if (pro > progress) {
    
                        progress = pro;
                        updateProgress(notifiId, pro);
        
                        System.out.println("---------------->file download: " + fileSizeDownloaded + " of " + fileSize);
                    }
                    
                }
    
                // Reached only after read returns -1, so true means the whole stream was copied;
                // an IOException inside the loop returns false instead.
                outputStream.flush();
                
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
    
    
    /**
     * Builds an ACTION_VIEW intent for the downloaded file; FLAG_ACTIVITY_NEW_TASK is needed
     * because the activity is launched from outside an activity.
     */
    public void installApk() {
        

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
            File apkfile = new File(getExternalFilesDir(null) + File.separator , apkName);
            if (!isInFilesDir(apkfile)) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        
    
                Uri apkUri = FileProvider.getUriForFile(context,"selvador.zhijienet.fileprovider", apkfile);
        
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        
            } else {
    
                intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
    
            }
    
            context.startActivity(intent);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Compares canonical paths so .. segments and symlinks are resolved first; appending the
     * separator stops a sibling such as /x/filesX from matching the base /x/files.
     */
    private boolean isInFilesDir(File file) {
        try {
            String base = new File(getExternalFilesDir(null) + File.separator).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * Creates the notification only once per id, using the notification_contentview layout whose
     * progress bar updateProgress later changes.
     */
    public void  showNotification(int notifiId)
    {
        if (!map.containsKey(notifiId)) {
            Notification notification = new Notification();
            notification.tickerText = "正在开始下载文件...";//设置滚动文本
            notification.when = System.currentTimeMillis();
            notification.icon = R.mipmap.app_start;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_contentview);
          notification.contentView = remoteViews;
            manager.notify(notifiId, notification);
            map.put(notifiId, notification);
        }
    }
    
    
    public void cancel(int notifiId) {
        manager.cancel(notifiId);
        map.remove(notifiId);
        
       
    }
    /**
     * Sets pBar to the given value out of 100 and re-posts under the same id, replacing the shown
     * notification; does nothing once cancel has removed the entry.
     */
    public void updateProgress(int notifiId, int progress) {
        this.progress = progress;
        Notification notify = map.get(notifiId);
        if (null != notify) {
            notify.contentView.setProgressBar(R.id.pBar, 100, progress, false);
            manager.notify(notifiId, notify);
        }
        
        
    }


    @Override
    public void onDestroy() {

        // Dropping the shared ToastUtil here is why onHandleIntent checks it for null before use.
        if (null != mToastUtil){
            mToastUtil = null;
        }
        super.onDestroy();
    }
}
