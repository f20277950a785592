package com.galrovan.iceboxlite.act;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab highlight in sync when the user swipes pages.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onPageScrollStateChanged(int paramInt) {
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public void onPageSelected(int paramInt) {
        // Only pages 0 and 1 exist; any other index is ignored.
        if (paramInt == 0)
            activity.showFirstTab();
        else if (paramInt == 1)
            activity.showSecondTab();
    }
}
