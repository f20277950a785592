/*
 * Turns checkbox changes on app rows into EventBus posts of the row's tagged AppInfo, under
 * TAG_APP_ENTITY_ADD when checked and TAG_APP_ENTITY_REMOVE when unchecked, so subscribers to
 * those tags can track the selection.
 */
package com.galrovan.iceboxlite.adapter;

import android.widget.CompoundButton;

import com.galrovan.iceboxlite.model.AppInfo;

import org.simple.eventbus.EventBus;

class AppCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppListAdapter adapter;

    AppCheckedListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppInfo info = (AppInfo)button.getTag();
        if (isChecked) {
            EventBus.getDefault().post(info, "TAG_APP_ENTITY_ADD");
        }else{
            EventBus.getDefault().post(info, "TAG_APP_ENTITY_REMOVE");
        }
    }
}
