/*
 * Drives the frozen page, the grid on page 0 that shows the rows saved in the AppInfo table.
 * saveRow writes rows to the database before launch, so the page loads them at start. Picks go
 * through the cell checkboxes and the unfreeze button. A long press on an unfrozen app opens a
 * sheet with start, freeze-again and remove actions, while a long press on a frozen app opens
 * nothing.
 */
package com.galrovan.iceboxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.galrovan.iceboxlite.model.AppInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FrozenPageTest extends AppTestCase {

    @Test
    public void unfreezesPickedAppsAndKeepsTheirRows() throws Exception {
        // These packages are never installed; the grid lists them anyway because it reads the
        // table.
        saveRow("com.example.notes", "Notes", true);
        saveRow("com.example.clock", "Clock", true);
        launch();
        check(R.id.frozen_app_list, "Notes");
        check(R.id.frozen_app_list, "Clock");
        assertEquals("Unfreeze (2)", text(R.id.unfreeze_button));

        view(R.id.unfreeze_button).performClick();
        idle();
        assertEquals("Apps unfrozen", ShadowToast.getTextOfLatestToast());
        // After unfreezing, the rows stay in the grid in the order they were saved, Notes before
        // Clock.
        assertEquals("Notes, Clock", rows(R.id.frozen_app_list));
        // An unfrozen cell hides its checkbox, and its title loses the left drawable that a frozen
        // app shows.
        assertEquals(View.GONE, row(R.id.frozen_app_list, "Notes").findViewById(R.id.app_checkbox).getVisibility());
        assertNull(title("Clock").getCompoundDrawables()[0]);
        assertEquals("Unfreeze", text(R.id.unfreeze_button));
        assertFalse(view(R.id.unfreeze_button).isEnabled());
        // The transaction was committed: the table holds the rows unfrozen.
        List<AppInfo> saved = new Select().from(AppInfo.class).execute();
        // Both rows are still in the table, now with frozen false, so unfreezing updates the rows
        // rather than deleting them.
        assertEquals(2, saved.size());
        assertFalse(saved.get(0).isFrozen() || saved.get(1).isFrozen());
    }

    @Test
    public void aRecycledCellDropsItsAppFromThePick() throws Exception {
        saveRow("com.example.notes", "Notes", true);
        saveRow("com.example.clock", "Clock", true);
        launch();
        View notes = row(R.id.frozen_app_list, "Notes");
        ((CheckBox) notes.findViewById(R.id.app_checkbox)).setChecked(true);
        // Rebinding the checked Notes cell to Clock must clear the pick, leaving the button
        // without a count.
        row(R.id.frozen_app_list, "Clock", notes);
        assertEquals("Unfreeze", text(R.id.unfreeze_button));
    }

    @Test
    public void sheetStartsAnUnfrozenApp() throws Exception {
        saveRow("com.example.notes", "Notes", false);
        // This gives the package a launcher activity that the package manager can resolve a launch
        // intent to.
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.notes";
        main.activityInfo.name = "com.example.notes.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"), main);
        launch();
        ShadowAlertDialog sheet = longPress("Notes");
        assertEquals("Notes", sheet.getTitle());
        // The item indices used below follow this order: 0 starts the app, 1 freezes it again, 2
        // removes it.
        assertEquals("Start | Freeze again | Remove from the list", String.join(" | ", sheet.getItems()));

        sheet.clickOnItem(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.notes.Main", started.getComponent().getClassName());
    }

    @Test
    public void sheetFreezesAnUnfrozenAppAgain() throws Exception {
        saveRow("com.example.notes", "Notes", false);
        launch();
        longPress("Notes").clickOnItem(1);
        idle();
        assertEquals("Apps frozen", ShadowToast.getTextOfLatestToast());
        assertNotNull(title("Notes").getCompoundDrawables()[0]);
        AppInfo saved = new Select().from(AppInfo.class).<AppInfo>execute().get(0);
        // The row saved as unfrozen is stored frozen again after item 1 runs.
        assertEquals(true, saved.isFrozen());
    }

    @Test
    public void sheetRemovesTheRowAndTheAppsPageListsItAgain() throws Exception {
        // The package is both installed and saved in the table. While its row exists, the apps
        // page leaves it out and shows only Cold Shelf.
        install("com.example.notes", "Notes", false);
        saveRow("com.example.notes", "Notes", false);
        launch();
        assertEquals("Cold Shelf", rows(R.id.list));
        longPress("Notes").clickOnItem(2);
        idle();
        assertEquals("", rows(R.id.frozen_app_list));
        // Removing the last row empties the grid and brings back the empty-page layout.
        assertEquals(View.VISIBLE, view(R.id.content).getVisibility());

        controller.pause().stop().destroy();
        launch();
        // Once the row is gone, the apps page lists Notes again after a relaunch.
        assertEquals("Cold Shelf, Notes", rows(R.id.list));
    }

    @Test
    public void longPressOnAFrozenAppOpensNothing() throws Exception {
        saveRow("com.example.notes", "Notes", true);
        launch();
        // A frozen app's long press shows no dialog, so longPress returns null.
        assertNull(longPress("Notes"));
    }

    private void saveRow(String packageName, String name, boolean frozen) {
        AppInfo row = new AppInfo();
        row.setPackageName(packageName);
        row.setAppName(name);
        row.setFrozen(frozen);
        // Model.save inserts the row, creating the table on first use.
        row.save();
    }

    private TextView title(String appName) {
        return row(R.id.frozen_app_list, appName).findViewById(R.id.app_title);
    }

    /** Long-presses the named app's cell and returns the sheet that opened, if any. */
    private ShadowAlertDialog longPress(String appName) {
        GridView grid = view(R.id.frozen_app_list);
        int position = position(R.id.frozen_app_list, appName);
        // The listener is called directly with the bound cell, passing the position as the item id
        // as well.
        grid.getOnItemLongClickListener().onItemLongClick(grid, row(R.id.frozen_app_list, appName), position, position);
        idle();
        // This is null when no alert dialog has been shown during the current test.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }
}
