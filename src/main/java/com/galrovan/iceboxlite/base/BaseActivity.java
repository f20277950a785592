/*
 * Reports each subclassing activity's pause and resume to the MobclickAgent analytics agent, after
 * the framework's own lifecycle handling.
 */
package com.galrovan.iceboxlite.base;

import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
