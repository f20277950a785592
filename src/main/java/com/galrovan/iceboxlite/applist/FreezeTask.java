/*
 * Freezes every app in the unfrozen screen's selection on a background thread, then removes those
 * apps from that screen's list and posts them on the event bus for the frozen screen. setContext
 * must be called before execute, because onPreExecute builds the progress dialog from it. The
 * success flag, set from root availability, decides in showResult whether the lists change or a
 * root-denied toast is shown.
 */
package com.galrovan.iceboxlite.applist;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.activeandroid.query.Update;
import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.FreezeController;
import com.galrovan.iceboxlite.util.ToastUtil;

import java.util.ArrayList;

import eu.chainfire.libsuperuser.Shell;

import org.simple.eventbus.EventBus;

class FreezeTask extends AsyncTask<Void, Void, Void> {

    final UnfrozenFragment fragment;
    private Context context = null;
    private boolean success = false;
    private ProgressDialog progressDialog = null;

    FreezeTask(UnfrozenFragment fragment) {
        this.fragment = fragment;
    }

    public FreezeTask setContext(Context context){
        this.context = context;
        return this;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.freeze_progress_title));
        progressDialog.setMessage(context.getString(R.string.freeze_progress_message));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        success = Shell.SU.available();
        if (success) {
            // The raw selection list is cast to AppInfo; it holds whatever the TAG_APP_ENTITY_ADD
            // subscriber added.
            for (AppInfo app : (ArrayList<AppInfo>) fragment.selectedApps) {
                FreezeController.freeze(app.getPackageName());
                try {
                    new Update(AppInfo.class)
                            .set("IsFreeze = ?", true)
                            .where("PackageName = ?", app.getPackageName());
                    // A half-second pause follows each app, so freezing n apps takes at least n ×
                    // 0.5 s; three apps hold the dialog open for at least 1.5 s.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        progressDialog.dismiss();
        if (success) {
            ToastUtil.show(R.string.freeze_success);
            // The frozen apps leave the adapter's list here on the main thread, before the view is
            // told below.
            fragment.adapter.getItems().removeAll(fragment.selectedApps);
            // The list is posted before RefreshRunnable clears the selection after the 1500 ms
            // delay.
            EventBus.getDefault().post(fragment.selectedApps, "TAG_FREEZE_LIST");
            fragment.adapter.notifyDataSetChanged();
            fragment.handler.postDelayed(new RefreshRunnable(this), 1500);
        } else {
            ToastUtil.show(fragment.context.getString(R.string.root_denied));
        }
    }
}
