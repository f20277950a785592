package com.galrovan.iceboxlite;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.galrovan.iceboxlite.util.ToastUtil;

/**
 * Opens the database and hands the application context to the toasts.
 */
public class FreezerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both run before any activity starts, because model saves and every toast depend on them.
        ActiveAndroid.initialize(this);
        ToastUtil.init(this);
    }
}
