/*
 * Launches the camera, the gallery picker or a crop app, then turns their results into file paths
 * for an OnResultListener. One shared instance keeps the output paths between the launch and the
 * result. The activity must therefore forward results to that same instance, and only the latest
 * photo path and crop path are kept. All output files go under pictureDir with timestamped names.
 * On Android N and later, files are passed as FileProvider content Uris, with a file Uri as the
 * fallback.
 */
package selvador.zhijienet.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, album and crop through system intents. Results come back to the activity's
 * onActivityResult with REQUEST_TAKE_PHOTO, REQUEST_OPEN_ALBUM or REQUEST_CROP and are handed on
 * by onActivityResult(...). Files are shared with other apps through the app's FileProvider.
 */
public class CropImageUtils {

    /**
     * The request codes tell onActivityResult which flow a result belongs to.
     */
    public static final int REQUEST_TAKE_PHOTO = 11111;
    public static final int REQUEST_OPEN_ALBUM = 11112;
    public static final int REQUEST_CROP = 11113;

    /**
     * Must match the authority of a FileProvider the app declares, because getUriForFile maps
     * paths through that provider's roots.
     */
    private static final String AUTHORITY = "selvador.zhijienet.fileprovider";
    /**
     * Width and height, in pixels, of the square crop output.
     */
    private static final int CROP_SIZE = 300;

    private static CropImageUtils sInstance;

    /** Path of the last photo taken (the camera writes it; its result carries no data). */
    public String photo_image;

    /**
     * Output file chosen before the crop launches. The crop result is reported as this path.
     */
    private String mCropImage;

    /**
     * The lazily created instance is synchronized so that concurrent first calls still share one
     * instance and its stored paths.
     */
    public static synchronized CropImageUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CropImageUtils();
        }
        return sInstance;
    }

    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }

    public void takePhoto(Activity activity) {
        // A timestamp makes each photo a new file. The path is stored before launch because the
        // camera's result carries no data to read.
        File file = new File(pictureDir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        photo_image = file.getAbsolutePath();
        Uri uri = uriFor(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grant flags cover only an intent's data and clip Uris, not its extras. Putting the
        // output Uri in the clip is what lets the camera app write to it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_TAKE_PHOTO);
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The picked item comes back as a content Uri in the result data, and onActivityResult
        // resolves it to a path.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(activity, intent, REQUEST_OPEN_ALBUM);
    }

    /** Opens a square crop of the picture at the path; the result is written to a new file. */
    public void cropPicture(Activity activity, String path) {
        // With a null path, nothing is launched and no result follows.
        if (path == null) {
            return;
        }
        File output = new File(pictureDir(activity), "crop_" + System.currentTimeMillis() + ".jpg");
        mCropImage = output.getAbsolutePath();
        Uri source = uriFor(activity, new File(path));
        // On N and later, sending a file Uri in an intent throws. A source outside the provider
        // roots is copied into pictureDir first, and the copy's Uri is used whatever its scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "file".equals(source.getScheme())) {
            File copy = copyToPictureDir(activity, new File(path));
            // If the copy fails, nothing is launched.
            if (copy == null) {
                return;
            }
            source = uriFor(activity, copy);
        }
        Uri target = uriFor(activity, output);

        // If no installed app handles this action, start catches the failure and shows a toast.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        // With return-data false, the crop app writes to the EXTRA_OUTPUT file instead of
        // returning a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        // The clip carries the output Uri so the write grant reaches the crop app as well.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, target));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CROP);
    }

    /** Hands a successful camera, album or crop result to the listener; others are ignored. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled results and a null listener are dropped, and the stored paths stay as they
        // were.
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // Reports the path stored in takePhoto. The file's existence is not checked.
                if (photo_image != null) {
                    listener.takePhotoFinish(photo_image);
                }
                break;
            case REQUEST_OPEN_ALBUM:
                if (data != null && data.getData() != null) {
                    // Album Uris may resolve to a copy in the cache. An unresolved path reports
                    // nothing.
                    String path = GetPathFromUri.getPath(activity, data.getData());
                    if (path != null) {
                        listener.selectPictureFinish(path);
                    }
                }
                break;
            case REQUEST_CROP:
                if (mCropImage != null) {
                    listener.cropPictureFinish(mCropImage);
                }
                break;
            default:
                break;
        }
    }

    private static File pictureDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable. In that case
        // pictures go to a folder in internal storage. The result of mkdirs is not checked.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static Uri uriFor(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, AUTHORITY, file);
            } catch (IllegalArgumentException e) {
                // A path outside the provider's roots: fall back to a file Uri.
            }
        }
        // Below N, and after the provider refuses, a plain file Uri is used.
        return Uri.fromFile(file);
    }

    private static File copyToPictureDir(Context context, File src) {
        // The copy gets its own timestamped name, so it never overwrites the source.
        File dst = new File(pictureDir(context), "source_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return dst;
        } catch (IOException e) {
            // A read or write failure gives null, and the caller then abandons the crop.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            // An intent with no matching app would throw here. This method catches that.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Hands the activity and a fixed message to ToastUtil.ToastFalse.
            new ToastUtil().ToastFalse(activity, "没有可用的应用");
        }
    }
}
