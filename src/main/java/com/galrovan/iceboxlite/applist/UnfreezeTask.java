/*
 * Unfreezes each app selected on the frozen screen and clears its frozen flag in the table,
 * grouping all the saves in one ActiveAndroid transaction. setContext must come before execute so
 * that the progress dialog can be built. Afterwards showResult clears the selection on success and
 * reloads the frozen grid in either case.
 */
package com.galrovan.iceboxlite.applist;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.FreezeController;
import com.galrovan.iceboxlite.util.ToastUtil;

import java.util.ArrayList;

import eu.chainfire.libsuperuser.Shell;

class UnfreezeTask extends AsyncTask<Void, Void, Void> {

    final FrozenFragment fragment;
    private Context context = null;
    private boolean success = false;
    private ProgressDialog progressDialog = null;

    UnfreezeTask(FrozenFragment fragment) {
        this.fragment = fragment;
    }

    public UnfreezeTask setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.unfreeze_progress_title));
        progressDialog.setMessage(context.getString(R.string.unfreeze_progress_message));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        success = Shell.SU.available();
        if (success) {
            try {
                ActiveAndroid.beginTransaction();
                for (AppInfo app : (ArrayList<AppInfo>) fragment.selectedApps) {
                    FreezeController.unfreeze(app.getPackageName());
                    // A failed save is only printed, so the loop continues and the transaction can
                    // still be marked successful.
                    try {
                        app.setFrozen(false);
                        app.save();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } finally {
                // endTransaction runs in finally so the transaction begun above is closed on every
                // path.
                ActiveAndroid.endTransaction();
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
            ToastUtil.show(R.string.unfreeze_success);
            fragment.selectedApps.clear();
            fragment.updateButtonState();
        } else {
            ToastUtil.show(fragment.context.getString(R.string.root_denied));
        }
        new LoadFrozenTask(fragment).execute();
    }

}
