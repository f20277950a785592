/*
 * Runs 1500 ms after FreezeTask succeeds: it redraws the unfrozen list, clears the selection and
 * resets the freeze button.
 */
package com.galrovan.iceboxlite.applist;

class RefreshRunnable implements Runnable {

    final FreezeTask task;

    RefreshRunnable(FreezeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.adapter.notifyDataSetChanged();
        task.fragment.selectedApps.clear();
        task.fragment.updateButtonState();
    }
}
