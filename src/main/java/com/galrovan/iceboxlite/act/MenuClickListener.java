/*
 * Handles taps on the three entries of MainActivity's popup menu: each dismisses
 * activity.menuPopup first, then opens the running services screen, shares the app or opens its
 * market page.
 */
package com.galrovan.iceboxlite.act;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.util.ToastUtil;

class MenuClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toprunapps_textview:
                // menuPopup is always set here, since these entries exist only inside the popup
                // that showMenu stored in it.
                activity.menuPopup.dismiss();
                Intent intent = new Intent();
                // Opens the system Settings running services screen by explicit component; on a
                // device without it nothing opens and no tip is shown.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.RunningServices"));
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    activity.startActivity(intent);
                    // The tip is shown only when startActivity returned without throwing.
                    ToastUtil.show(activity.getString(R.string.tip_goruningapp));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.shareapp_textview:
                activity.menuPopup.dismiss();
                // shareApp writes the launcher icon to a file before building the share intent.
                activity.shareApp();
                break;
            case R.id.showmarket_textview:
                activity.menuPopup.dismiss();
                activity.openMarket();
                break;
        }
    }
}
