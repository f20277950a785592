/*
 * Feeds MainActivity's fragment list to the ViewPager; the count and each page come straight from
 * that list, held by reference, so its order sets the page order.
 */
package com.galrovan.iceboxlite.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    ArrayList fragments;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        return (Fragment)this.fragments.get(position);
    }
}
