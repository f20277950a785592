package com.galrovan.iceboxlite.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * Decodes stored icon bytes; no bytes give no bitmap.
     */
    public static Bitmap toBitmap(byte[] bytes) {
        // Bytes that do not decode also give null.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
