/*
 * Reads every row of the AppInfo table off the main thread and shows them in the frozen grid,
 * animating the progress view meanwhile. No filter on the frozen flag is applied, so any stored
 * row appears.
 */
package com.galrovan.iceboxlite.applist;

import android.os.AsyncTask;

import com.activeandroid.query.Select;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.Validator;

import java.util.List;

class LoadFrozenTask extends AsyncTask<Void, Void, List> {

    final FrozenFragment fragment;

    LoadFrozenTask(FrozenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressView.startAnimation();
    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        return loadFrozenApps(params);
    }

    protected List loadFrozenApps(Void... params) {
        return new Select().from(AppInfo.class).execute();
    }

    @Override
    protected void onPostExecute(List list) {
        showFrozenApps(list);
    }

    protected void showFrozenApps(List list) {
        // The adapter is cleared first so that a reload replaces rather than appends; a null or
        // empty result leaves it empty and switches to the loading layout.
        fragment.adapter.clear();
        if (Validator.isNull(list) || list.size() == 0) {
            fragment.showLoading();
        } else {
            fragment.adapter.addItems(list);
            fragment.showContent();
        }
    }
}
