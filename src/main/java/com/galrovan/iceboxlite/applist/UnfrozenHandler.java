/*
 * Handler bound to the unfrozen screen that passes each message to the default handling;
 * FreezeTask uses it to post RefreshRunnable with a delay.
 */
package com.galrovan.iceboxlite.applist;

import android.os.Handler;
import android.os.Message;

class UnfrozenHandler extends Handler {

    final UnfrozenFragment fragment;

    UnfrozenHandler(UnfrozenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
