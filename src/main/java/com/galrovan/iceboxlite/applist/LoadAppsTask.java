/*
 * Builds the list of installed apps whose packages are not already stored in the AppInfo table and
 * appends it to the unfrozen screen's adapter. The database read and the installed-app scan run on
 * a worker thread. The adapter, empty view and freeze button are touched only in onPostExecute on
 * the main thread.
 */
package com.galrovan.iceboxlite.applist;

import android.os.AsyncTask;
import android.view.View;

import com.activeandroid.query.Select;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.AppManager;
import com.galrovan.iceboxlite.util.Validator;

import java.util.ArrayList;
import java.util.List;

class LoadAppsTask extends AsyncTask<Void, Void, List> {

    final UnfrozenFragment fragment;

    LoadAppsTask(UnfrozenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        List<AppInfo> savedApps = new Select().from(AppInfo.class).execute();
        List<AppInfo> apps = AppManager.getInstalledApps(fragment.context);
        if (Validator.isNotEmpty(savedApps)) {
            List<AppInfo> res = new ArrayList<>();
            for (AppInfo app : apps) {
                for (AppInfo dbApp : savedApps) {
                    // Matching is by package name because stored rows and scanned apps are
                    // different objects; an app that matches twice is added to res twice.
                    if (app.getPackageName().equals(dbApp.getPackageName())) {
                        res.add(app);
                    }
                }
            }
            if (res.size() != 0) {
                apps.removeAll(res);
            }
        } else {
            apps = AppManager.getInstalledApps(fragment.context);
        }
        return apps;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressView.startAnimation();
    }

    @Override
    protected void onPostExecute(List appList) {
        showApps(appList);
    }

    protected void showApps(List appList) {
        fragment.adapter.addItems(appList);
        fragment.emptyView.setVisibility(View.GONE);
        // The freeze button becomes visible here but stays disabled until a selection exists.
        fragment.freezeButton.setVisibility(View.VISIBLE);
    }
}
