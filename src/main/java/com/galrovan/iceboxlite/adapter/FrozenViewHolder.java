/*
 * Caches one grid cell's icon, title and checkbox views; stored as the cell's tag so reuse skips
 * findViewById.
 */
package com.galrovan.iceboxlite.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class FrozenViewHolder {
    ImageView icon;
    TextView title;
    CheckBox checkBox;

    final FrozenListAdapter adapter;

    FrozenViewHolder(FrozenListAdapter adapter) {
        this.adapter = adapter;
    }
}
