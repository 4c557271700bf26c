package selvador.zhijienet.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picture file at a bounded size and scales bitmaps down for preview.
 */
public class ImageUtils {

    private static final int MAX_DECODE_SIDE = 1280;
    private static final int MAX_PREVIEW_SIDE = 720;

    /** The picture at the path, sampled so its longer side stays near 1280 px; null if unreadable. */
    public static Bitmap getBitmapByPath(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A copy whose longer side is at most 720 px (the bitmap itself when already smaller). */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_PREVIEW_SIDE || longer == 0) {
            return bitmap;
        }
        float scale = (float) MAX_PREVIEW_SIDE / longer;
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
