/*
 * Freezes one app in the background under a blocking progress dialog, then reports the outcome and
 * reloads the frozen grid. The caller must call setup before execute, because onPreExecute builds
 * the dialog from the context and the background step reads the app. The success flag is written
 * on the worker thread and read afterwards on the main thread in showResult.
 */
package com.galrovan.iceboxlite.applist;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.FreezeController;
import com.galrovan.iceboxlite.util.ToastUtil;

import eu.chainfire.libsuperuser.Shell;

class FreezeSingleTask extends AsyncTask<Void, Void, Void> {

    final FrozenFragment fragment;
    private Context context = null;
    private boolean success = false;
    private AppInfo app;
    private ProgressDialog progressDialog = null;


    FreezeSingleTask(FrozenFragment fragment) {
        this.fragment = fragment;
    }

    public FreezeSingleTask setup(Context context, AppInfo app) {
        this.context = context;
        this.app = app;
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
        return freezeApp(params);
    }

    protected Void freezeApp(Void... params) {
        // Root availability doubles as the outcome: without it nothing is frozen or saved, and
        // showResult shows the root-denied toast.
        success = Shell.SU.available();
        if (success) {
            FreezeController.freeze(app.getPackageName());
            app.setFrozen(true);
            app.save();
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
            fragment.selectedApps.clear();
            fragment.updateButtonState();
        } else {
            ToastUtil.show(fragment.context.getString(R.string.root_denied));
        }
        // The reload runs on both outcomes, so the grid is re-read from the table even when root
        // was denied.
        new LoadFrozenTask(fragment).execute();
    }

}
