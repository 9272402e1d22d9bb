/*
 * Writes info-level messages to the Android log under one shared tag.
 */
package com.vector.ads;

import android.util.Log;

public class ADlogout {

    static final String TAG = "VectorAds";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
