/*
 * Caches one app row's icon, title and checkbox views; stored as the row's tag so recycled rows
 * skip findViewById.
 */
package com.galrovan.iceboxlite.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    ImageView icon;
    TextView title;
    CheckBox checkBox;

    final AppListAdapter adapter;

    AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
