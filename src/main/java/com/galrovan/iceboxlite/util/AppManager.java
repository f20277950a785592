/*
 * Reads every installed package from the package manager into a new AppInfo entry and launches a
 * package through its launch intent. Each icon is drawn into a bitmap and stored as PNG bytes, so
 * the entry carries a plain byte array that BitmapUtil can decode again.
 */
package com.galrovan.iceboxlite.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.galrovan.iceboxlite.model.AppInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppManager {

    /**
     * One new entry per installed package, with its label, icon as PNG bytes and system flag.
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flags 0 ask for no extra package data, because only the packageName and applicationInfo
        // are read.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo appInfo = info.applicationInfo;
            AppInfo app = new AppInfo();
            app.setPackageName(info.packageName);
            app.setAppName(appInfo.loadLabel(pm).toString());
            app.setIcon(toBytes(appInfo.loadIcon(pm)));
            // This tests the FLAG_SYSTEM bit. AppTestCase.install sets flags to exactly
            // FLAG_SYSTEM when system is true, so such an entry reads back as a system app.
            app.setSystem((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            apps.add(app);
        }
        return apps;
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher activity gives a null intent, and then nothing is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    private static byte[] toBytes(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below
            // 1. The max gives such a drawable a 1x1 bitmap.
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the canvas, or draw would paint at the drawable's old bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
