/*
 * Stand-in for the BottomSheet library, which no registry here serves: the sheet's builder. The
 * sheet is a dialog with the title that lists the menu's items.
 */
package com.kennyc.bottomsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;

/**
 * Items appear in a plain AlertDialog list filled from a PopupMenu's menu, unlike the library,
 * whose sheet is its own dialog that rises from the bottom of the screen.
 */
public class BottomSheet {

    public static class Builder {

        private final Activity activity;
        private Menu menu;
        private String title;
        private BottomSheetListener listener;
        private int pickedId = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The menu resource whose items the sheet lists. */
        public Builder setSheet(int menuRes) {
            menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
            activity.getMenuInflater().inflate(menuRes, menu);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            CharSequence[] titles = new CharSequence[menu.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = menu.getItem(i).getTitle();
            }
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setItems(titles, (dialog, which) -> {
                        pickedId = menu.getItem(which).getItemId();
                        listener.onSheetItemSelected(menu.getItem(which));
                    })
                    .setOnDismissListener(dialog -> listener.onSheetDismissed(pickedId))
                    .show();
            listener.onSheetShown();
        }
    }
}
