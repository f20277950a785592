/*
 * Marks a page start on resume and a page end on pause with MobclickAgent, using the subclass's
 * simple class name as the page name, for example FrozenFragment.
 */
package com.galrovan.iceboxlite.base;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

}
