/*
 * Measures or empties two cache folders: the internal cache always, and the external cache only
 * while external storage is mounted. Sizing walks each tree recursively, adds up file lengths and
 * formats the total into a unit string. Clearing removes everything inside the folders but keeps
 * the folders themselves.
 */
package selvador.zhijienet.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheManagerUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null. getFolderSize counts null as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        // The long total is widened to double for formatting.
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A null directory or a plain file is left alone.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied first, because File.delete fails on a non-empty
                // directory. Failed deletes are ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a directory adds 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** e.g. 0 gives "0K", 1536 gives "1.5KB", 3 145 728 gives "3MB". */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Any size under 1024 bytes, including a nonzero one, gives "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        // Each unit step is 1024. For example, 1 048 575 bytes is 1023.999 KB, which is under 1 MB
        // and so formats as "1024KB".
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString rounds the short decimal form, so 1.005 gives 1.01 rather
        // than 1.00. stripTrailingZeros turns 1.50 into 1.5, and toPlainString keeps 10.00 as "10"
        // instead of "1E+1".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
