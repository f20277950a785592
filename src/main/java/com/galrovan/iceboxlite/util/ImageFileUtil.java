package com.galrovan.iceboxlite.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtil {

    /**
     * Writes the bitmap as a JPEG into the app's external cache, where a share target can read
     * it, and returns its path, or null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        // The file name is always the same, so each share overwrites the image of the one before.
        File file = new File(context.getExternalCacheDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
