/*
 * Opens the action sheet for a long-pressed grid item, but only when that item's frozen flag is
 * false.
 */
package com.galrovan.iceboxlite.applist;

import android.view.View;
import android.widget.AdapterView;

import com.galrovan.iceboxlite.model.AppInfo;

class FrozenLongClickListener implements AdapterView.OnItemLongClickListener {

    final FrozenFragment fragment;

    FrozenLongClickListener(FrozenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo entity = (AppInfo) fragment.adapter.getItem(position);
        if (!entity.isFrozen()) {
            fragment.showActionSheet(entity);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
