/*
 * Posts a cell's tagged AppInfo to the default EventBus under TAG_UNFREEZE_ENTITY_ADD when its
 * checkbox is checked and TAG_UNFREEZE_ENTITY_REMOVE when unchecked.
 */
package com.galrovan.iceboxlite.adapter;

import android.widget.CompoundButton;

import com.galrovan.iceboxlite.util.Validator;
import com.galrovan.iceboxlite.model.AppInfo;

import org.simple.eventbus.EventBus;

class FrozenCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FrozenListAdapter adapter;

    FrozenCheckedListener(FrozenListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppInfo entity = (AppInfo)button.getTag();
        // A checkbox that carries no AppInfo tag yet posts nothing.
        if (!Validator.isNull(entity))
            if (isChecked) {
                EventBus.getDefault().post(entity, "TAG_UNFREEZE_ENTITY_ADD");
            }else{
                EventBus.getDefault().post(entity, "TAG_UNFREEZE_ENTITY_REMOVE");
            }
    }
}
