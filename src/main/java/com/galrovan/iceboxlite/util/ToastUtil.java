package com.galrovan.iceboxlite.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, which the Application hands in at start.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context appContext) {
        // The application context is kept, not the activity, so no activity is held by the static
        // field.
        context = appContext.getApplicationContext();
    }

    public static void show(String text) {
        // init must have run first, or the context is null.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }
}
