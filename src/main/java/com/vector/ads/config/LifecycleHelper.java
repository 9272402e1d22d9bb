/*
 * Logs an activity's resume and pause through ADlogout, naming the activity's class relative to
 * its package; it keeps no other state.
 */
package com.vector.ads.config;

import android.app.Activity;

import com.vector.ads.ADlogout;

public class LifecycleHelper {
    Activity activity;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
    }

    public void onResume() {
        ADlogout.info("onResume " + activity.getLocalClassName());
    }

    public void onPause() {
        ADlogout.info("onPause " + activity.getLocalClassName());
    }
}
