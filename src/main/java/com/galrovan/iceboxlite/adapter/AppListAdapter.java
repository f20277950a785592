package com.galrovan.iceboxlite.adapter;

import android.content.Context;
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

/**
 * Lists apps with a checkbox each; checking or unchecking posts the app on the event bus through
 * one shared listener.
 */
public class AppListAdapter extends ItemListAdapter {

    private CompoundButton.OnCheckedChangeListener listener = new AppCheckedListener(this);
    private Context context;
    private LayoutInflater inflater;

    public AppListAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View  convertView, ViewGroup parent) {
        AppViewHolder appViewHolder;
        // A recycled row keeps its holder in the view tag, so lookups happen only when the row is
        // first inflated.
        if (Validator.isNull(convertView)) {
            appViewHolder = new AppViewHolder(this);
            convertView = this.inflater.inflate(R.layout.listlayout_app, parent, false);
            appViewHolder.icon = (ImageView)convertView.findViewById(R.id.app_icon);
            appViewHolder.title = (TextView)convertView.findViewById(R.id.app_title);
            appViewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.app_checkbox);
            convertView.setTag(appViewHolder);
        } else {
            appViewHolder = (AppViewHolder)convertView.getTag();
        }
        AppInfo appEntity = (AppInfo)getItem(position);
        appViewHolder.title.setText(appEntity.getAppName());
        appViewHolder.icon.setImageBitmap(BitmapUtil.toBitmap(appEntity.getIcon()));
        // The listener is set before setChecked(false), so resetting a recycled row that was
        // checked posts a remove event for the app still in its tag.
        appViewHolder.checkBox.setOnCheckedChangeListener(this.listener);
        // The tag takes this row's app only after the reset, so that remove event names the app
        // the row showed before.
        appViewHolder.checkBox.setChecked(false);
        appViewHolder.checkBox.setTag(appEntity);
        return convertView;
    }
}
