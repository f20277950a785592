package com.galrovan.iceboxlite.util;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colours the status bar with the given colour resource.
     */
    public static void setColor(Activity activity, int colorRes) {
        // Without this flag the window ignores the status bar colour.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
