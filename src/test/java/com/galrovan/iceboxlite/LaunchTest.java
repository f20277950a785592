package com.galrovan.iceboxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galrovan.iceboxlite.act.MainActivity;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void launcherStartsMainActivityWithBothPagesLoaded() throws Exception {
        launch();
        // Robolectric builds the Application class the manifest names.
        assertTrue(app instanceof FreezerApplication);
        assertTrue(activity instanceof MainActivity);
        // Page 0: the table is empty, so the "nothing frozen yet" layout shows.
        assertEquals(View.VISIBLE, view(R.id.content).getVisibility());
        assertEquals(View.GONE, view(R.id.frozen_app_list).getVisibility());
        assertEquals(View.GONE, view(R.id.unfreeze_button).getVisibility());
        // Page 1: the installed apps, with the freeze button shown once loaded.
        assertEquals("Cold Shelf", rows(R.id.list));
        // The button shows only once the list has loaded.
        assertEquals(View.VISIBLE, view(R.id.fab).getVisibility());
        assertEquals("Freeze", text(R.id.fab));
    }
}
