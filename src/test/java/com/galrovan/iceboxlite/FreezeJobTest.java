/*
 * Drives the apps page end to end. Two fake packages are installed, picked through their row
 * checkboxes, frozen with the floating button, and then looked for on the frozen page, both at
 * once and after a relaunch. The button's label counts the picked apps and is disabled at zero,
 * and a row rebound to another app must drop its old app from the pick.
 */
package com.galrovan.iceboxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class FreezeJobTest extends AppTestCase {

    @Before
    public void installApps() {
        install("com.example.notes", "Notes", false);
        install("com.example.clock", "Clock", true);
    }

    @Test
    public void picksTwoAppsFreezesThemAndKeepsThemFrozenAfterRestart() throws Exception {
        launch();
        // The list also holds the app under test, labelled Cold Shelf, because Robolectric
        // installs its package. The names are sorted because the list order is not asserted.
        assertEquals("Clock, Cold Shelf, Notes", sorted(rows(R.id.list)));
        check(R.id.list, "Notes");
        check(R.id.list, "Clock");
        // The label shows the pick count in brackets.
        assertEquals("Freeze (2)", text(R.id.fab));

        view(R.id.fab).performClick();
        idle();
        assertEquals("Apps frozen", ShadowToast.getTextOfLatestToast());
        // Frozen apps leave the apps list and appear in the page 0 grid instead.
        assertEquals("Cold Shelf", rows(R.id.list));
        assertEquals("Clock, Notes", sorted(rows(R.id.frozen_app_list)));
        TextView title = row(R.id.frozen_app_list, "Notes").findViewById(R.id.app_title);
        // Index 0 is the left compound drawable, which marks a frozen app's title.
        assertNotNull(title.getCompoundDrawables()[0]);

        // The test expects the button to reset only after 1.5 seconds of main-looper time have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Freeze", text(R.id.fab));
        assertFalse(view(R.id.fab).isEnabled());

        // The relaunch shows that the frozen state is read back from the database, not kept in
        // memory.
        controller.pause().stop().destroy();
        launch();
        assertEquals("Clock, Notes", sorted(rows(R.id.frozen_app_list)));
        assertEquals("Cold Shelf", rows(R.id.list));
    }

    @Test
    public void buttonCountsPickedAppsUpAndDown() throws Exception {
        launch();
        CheckBox notes = row(R.id.list, "Notes").findViewById(R.id.app_checkbox);
        CheckBox clock = row(R.id.list, "Clock").findViewById(R.id.app_checkbox);
        notes.setChecked(true);
        clock.setChecked(true);
        clock.setChecked(false);
        // Three checkbox changes leave one app picked: Notes on, Clock on, Clock off.
        assertEquals("Freeze (1)", text(R.id.fab));
        assertTrue(view(R.id.fab).isEnabled());
        notes.setChecked(false);
        assertEquals("Freeze", text(R.id.fab));
        assertFalse(view(R.id.fab).isEnabled());
    }

    @Test
    public void aRecycledRowDropsItsAppFromThePick() throws Exception {
        launch();
        View notes = row(R.id.list, "Notes");
        ((CheckBox) notes.findViewById(R.id.app_checkbox)).setChecked(true);
        // Passing the Notes row as the used view rebinds it to Clock, as list recycling does. The
        // pick count must fall back to zero.
        row(R.id.list, "Clock", notes);
        assertEquals("Freeze", text(R.id.fab));
    }

    /**
     * Splitting an empty string gives one empty name, so an empty list still sorts to "".
     */
    private static String sorted(String rows) {
        String[] names = rows.split(", ");
        java.util.Arrays.sort(names);
        return String.join(", ", names);
    }
}
