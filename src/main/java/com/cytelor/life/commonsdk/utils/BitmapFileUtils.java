package com.cytelor.life.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Saving images: to the system album (pictures folder, then made known to the gallery) and the
 * share picture of the current screen.
 */
public class BitmapFileUtils {

    public interface BitmapSaveCallback {
        void onSaveSucceed(String path);

        void onSaveFailed(Exception e);
    }

    /**
     * The album folder, or "" when shared storage is not available.
     */
    public static String getSaveDir(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG file named by the time into dir and tells the gallery about it.
     * The callback may be null.
     */
    public static void saveBitmap(Context context, String dir, Bitmap bitmap, BitmapSaveCallback callback) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(bitmap, file);
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            if (callback != null) {
                callback.onSaveSucceed(file.getAbsolutePath());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onSaveFailed(e);
            }
        }
    }

    /**
     * Saves a picture of the activity's current screen into the app's cache and returns its path;
     * null when the context is not an activity or the picture cannot be written.
     */
    public static String saveShareImage(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir()
                : context.getCacheDir(), "share_image.jpg");
        try {
            writeJpeg(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The app's cache folder for photos prepared for upload (made when missing); the caller
     * deletes it when the upload is done.
     */
    public static String getPhotoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Whether the url names an image file (by its extension, query ignored).
     */
    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.ROOT);
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }
}
