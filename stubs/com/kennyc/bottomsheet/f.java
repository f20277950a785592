/*
 * Stand-in for the BottomSheet library, which no registry here serves: the sheet's builder. The
 * sheet is a dialog with the title that lists the menu's items.
 */
package com.kennyc.bottomsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;

public class f {

    private final Activity activity;
    private Menu menu;
    private String title;
    private h listener;
    private int pickedId = -1;

    public f(Activity activity) {
        this.activity = activity;
    }

    /** The menu resource whose items the sheet lists. */
    public f a(int menuRes) {
        menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
        return this;
    }

    public f a(String title) {
        this.title = title;
        return this;
    }

    public f a(h listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the sheet. */
    public void b() {
        CharSequence[] titles = new CharSequence[menu.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = menu.getItem(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(titles, (dialog, which) -> {
                    pickedId = menu.getItem(which).getItemId();
                    listener.a(menu.getItem(which));
                })
                .setOnDismissListener(dialog -> listener.a(pickedId))
                .show();
        listener.a();
    }
}
