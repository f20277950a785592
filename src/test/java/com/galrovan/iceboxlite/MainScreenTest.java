/*
 * Covers the main screen's frame. The two tabs and the ViewPager stay in step, and the status bar
 * takes the action-bar colour. The popup menu's items start the running-services screen, a share
 * chooser and the market page, and the back key needs two presses within two seconds to exit. Each
 * menu test goes through pickMenuItem, which launches the app, opens the menu and clicks one item.
 * checkActivities(true) makes Robolectric throw when no activity resolves an intent, which
 * exercises the fall-back paths.
 */
package com.galrovan.iceboxlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsAndPagerMoveTogether() throws Exception {
        launch();
        ViewPager pager = view(R.id.main_viewpager);
        TextView frozenTab = view(R.id.firsttab_button);
        TextView appsTab = view(R.id.secondtab_button);
        // This is the text colour of an unselected tab. The selected one turns white.
        int dark = app.getResources().getColor(R.color.tab_textcolor_off);
        assertEquals(app.getResources().getColor(R.color.actionbar_bgcolor), activity.getWindow().getStatusBarColor());

        appsTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, appsTab.getCurrentTextColor());
        assertEquals(dark, frozenTab.getCurrentTextColor());
        assertEquals(R.drawable.tab_off_normal, shadowOf(appsTab.getBackground()).getCreatedFromResId());

        frozenTab.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, frozenTab.getCurrentTextColor());

        // Moving the pager directly recolours the tabs too, not only tab clicks.
        pager.setCurrentItem(1);
        assertEquals(Color.WHITE, appsTab.getCurrentTextColor());
        assertEquals(dark, frozenTab.getCurrentTextColor());
    }

    @Test
    public void runningAppsItemOpensTheRunningServicesScreen() throws Exception {
        PopupWindow menu = pickMenuItem(R.id.toprunapps_textview);
        // Picking a menu item dismisses the popup.
        assertFalse(menu.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.RunningServices", started.getComponent().getClassName());
        // The toast tells the user what to do on the settings screen that was opened.
        assertEquals("Pick a running app to stop it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void runningAppsItemWithoutTheScreenKeepsTheAppOpen() throws Exception {
        shadowOf(app).checkActivities(true);
        PopupWindow menu = pickMenuItem(R.id.toprunapps_textview);
        assertFalse(menu.isShowing());
        // The failed start must neither close the activity nor show the hint toast.
        assertFalse(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareItemSendsTheLauncherImageAndText() throws Exception {
        pickMenuItem(R.id.shareapp_textview);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream extra must point to a file that exists on disk.
        assertEquals("image/jpg", send.getType());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
        assertEquals("Cold Shelf", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Cold Shelf freezes the apps you rarely use. Give it a try!", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void marketItemOpensTheAppsMarketPage() throws Exception {
        pickMenuItem(R.id.showmarket_textview);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The market link carries this app's package name as its id.
        assertEquals("market://details?id=com.galrovan.iceboxlite", started.getDataString());
    }

    @Test
    public void marketItemWithoutAMarketShowsAToast() throws Exception {
        shadowOf(app).checkActivities(true);
        pickMenuItem(R.id.showmarket_textview);
        // With no activity to handle the market link, the start fails and a toast explains why.
        assertEquals("Couldn't launch the market !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        launch();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        launch();
        activity.onBackPressed();
        // The sleep is real because the activity reads the wall clock. 2100 ms lies just past the
        // two-second window.
        Thread.sleep(2100); // the activity reads the wall clock
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Each press outside the window only warns, so two presses give two toasts.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private PopupWindow pickMenuItem(int itemId) throws Exception {
        launch();
        view(R.id.menu_imageview).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(itemId).performClick();
        return menu;
    }
}
