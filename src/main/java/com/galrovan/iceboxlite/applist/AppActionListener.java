/*
 * Handles the per-app bottom sheet opened from the frozen grid. A pick either launches the app,
 * starts a single-app freeze task, or deletes the app's stored row and reloads the grid; showing
 * and dismissing the sheet need no handling.
 */
package com.galrovan.iceboxlite.applist;

import android.view.MenuItem;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.AppManager;
import com.kennyc.bottomsheet.BottomSheetListener;

class AppActionListener implements BottomSheetListener {

    final FrozenFragment fragment;
    final AppInfo app;

    AppActionListener(FrozenFragment fragment, AppInfo app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onSheetShown() {

    }

    @Override
    public void onSheetDismissed(int pickedId) {

    }

    @Override
    public void onSheetItemSelected(MenuItem item) {
        // Item ids come from the app_actions menu, and any other id does nothing.
        if (item.getItemId() == R.id.action_start) {
            AppManager.launchApp(fragment.context, app.getPackageName());
        } else if (item.getItemId() == R.id.action_unfreeze) {
            new FreezeSingleTask(fragment).setup(fragment.context, app).execute();
        } else if (item.getItemId() == R.id.action_remove) {
            // The row is deleted before the reload so that LoadFrozenTask no longer reads it from
            // the table.
            app.delete();
            new LoadFrozenTask(fragment).execute();
        }
    }

}
