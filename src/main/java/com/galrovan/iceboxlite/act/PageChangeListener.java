/*
 * Keeps the tab labels in step with swipes: when page 0 or 1 is selected it calls the matching
 * show method on MainActivity; scroll callbacks do nothing.
 */
package com.galrovan.iceboxlite.act;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        if (position == 0)
            activity.showFirstTab();
        else if (position == 1)
            activity.showSecondTab();
    }
}
