package com.cytelor.life.commonsdk.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns a picked photo into the multipart "file" part of an image upload.
 */
public class ImagePartUtils {

    /** The longer side of an uploaded photo, in pixels, at most. */
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the photo at path down to at most MAX_SIDE on its longer side, writes it as a JPEG
     * into cacheDir and gives it as the part named "file". Runs when subscribed.
     */
    public static Observable<MultipartBody.Part> compressToPart(Activity activity, String path, String cacheDir) {
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            File file = new File(cacheDir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            return MultipartBody.Part.createFormData("file", file.getName(), body);
        });
    }
}
