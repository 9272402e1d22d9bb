/*
 * Reads and writes string settings in the app's private platform config preferences, and reports
 * the app's version code.
 */
package com.vector.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The platform config lives in one SharedPreferences file of the app.
 */
public class Utility {

    static final String PLAT_CONFIG = "vector_plat_config";

    static SharedPreferences platConfig(Context context) {
        return context.getSharedPreferences(PLAT_CONFIG, Context.MODE_PRIVATE);
    }

    public static String readPlatConfig(Context context, String key, String defaultValue) {
        return platConfig(context).getString(key, defaultValue);
    }

    public static void writePlatConfig(Context context, String key, String value) {
        // apply writes to disk in the background, but the next read sees the new value at once.
        platConfig(context).edit().putString(key, value).apply();
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string when the package cannot be found, so callers get no exception.
            return "";
        }
    }
}
