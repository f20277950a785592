/*
 * Binds AppInfo items into grid cells showing icon, name and checkbox, reusing cells through a
 * FrozenViewHolder kept as the view tag. Each bind resets the checkbox to unchecked and tags it
 * with the cell's AppInfo, so FrozenCheckedListener knows which app to post. Frozen apps get a
 * marker drawable left of the name and a visible checkbox; other apps get neither, so only frozen
 * apps can be picked.
 */
package com.galrovan.iceboxlite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.util.BitmapUtil;
import com.galrovan.iceboxlite.util.Validator;
import com.galrovan.iceboxlite.model.AppInfo;

public class FrozenListAdapter extends ItemListAdapter {

    /**
     * One listener instance serves every cell; it tells them apart only by the checkbox tag.
     */
    private CompoundButton.OnCheckedChangeListener listener = new FrozenCheckedListener(this);
    private Context context;
    private LayoutInflater inflater;

    public FrozenListAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View  convertView, ViewGroup parent) {
        FrozenViewHolder appViewHolder;
        if (Validator.isNull(convertView)) {
            appViewHolder = new FrozenViewHolder(this);
            convertView = this.inflater.inflate(R.layout.griditem_frozen_app, parent, false);
            appViewHolder.icon = (ImageView)convertView.findViewById(R.id.app_icon);
            appViewHolder.title = (TextView)convertView.findViewById(R.id.app_title);
            appViewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.app_checkbox);
            convertView.setTag(appViewHolder);
        } else {
            appViewHolder = (FrozenViewHolder)convertView.getTag();
        }
        AppInfo appEntity = (AppInfo)getItem(position);
        appViewHolder.title.setText(appEntity.getAppName());
        appViewHolder.icon.setImageBitmap(BitmapUtil.toBitmap(appEntity.getIcon()));
        // As in AppListAdapter, the listener is attached before the reset below, so unchecking a
        // reused row posts a remove event for the app it showed before, still in its tag.
        appViewHolder.checkBox.setOnCheckedChangeListener(this.listener);
        appViewHolder.checkBox.setChecked(false);
        appViewHolder.checkBox.setTag(appEntity);
        // Both branches set the drawable and the visibility, because a recycled cell may still
        // show the previous app's frozen state.
        if (appEntity.isFrozen()) {
            Drawable frozenDrawable = this.context.getResources().getDrawable(R.drawable.frozen_tag);
            appViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(frozenDrawable, null, null, null);
            appViewHolder.checkBox.setVisibility(View.VISIBLE);
        }else{
            appViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the cell.
            appViewHolder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
