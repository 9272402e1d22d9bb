/*
 * Fetches Firebase Remote Config at construction. When a fetch succeeds, it activates the values
 * and replaces the ad config with the string stored under configKey, unless the app's version code
 * appears under configKey + "_maskvers". A config accepted by VectorAds.reInitAdsPkg is written to
 * local storage under "LC_TACTICS", the same key that initAds reads. The context must be an
 * Activity, because the completion listener is scoped to it.
 */
package com.vector.ads.config;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.vector.ads.ADlogout;
import com.vector.ads.VectorAds;
import com.vector.plugin.Utility;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteConfigManager {
    FirebaseAnalytics analytics;
    FirebaseRemoteConfig remoteConfig;
    Context context;
    String configKey="";

    /**
     * FirebaseApp is initialized before any Firebase instance is requested. The fetch starts right
     * away, so the result can arrive at any later point.
     */
    public RemoteConfigManager(Context context, String configKey) {
        this.context = context;
        this.configKey = configKey;

        FirebaseApp.initializeApp(context);

        analytics = FirebaseAnalytics.getInstance(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);
        fetchConfig();
    }

    void fetchConfig() {
        // Developer mode is set to false in the constructor, so the one-hour cache applies and a
        // fetch within that hour is served from the cache.
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that
        // each fetch goes to the server.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener((Activity)context, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed fetch leaves both the active values and the ad config
                        // unchanged.
                        if(task.isSuccessful()){
                            remoteConfig.activateFetched();
                            applyMaskVersion();
                        }
                    }
                });
    }

    public String getString(String name) {
        return remoteConfig.getString(name);
    }

    void applyMaskVersion(){
        // Versions listed under "<key>_maskvers" keep their local config
        try {
            // For example, "_maskvers" = ["12","15"] with version code "15" returns early and
            // keeps the local config. Malformed JSON prints a trace and falls through, so the
            // remote config is still applied.
            String maskVers = remoteConfig.getString(configKey+"_maskvers");
            if(!TextUtils.isEmpty(maskVers)) {
                JSONArray maskVersJa = new JSONArray(maskVers);
                String currVersion = Utility.getVersionCode(context);
                for(int i=0; i<maskVersJa.length(); i++) {
                    if(maskVersJa.getString(i).equals(currVersion))
                        return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty key skips applying entirely. Any exception during apply is printed and the
        // stored config is kept.
        if(!TextUtils.isEmpty(configKey)) {
            try {
                String config = remoteConfig.getString(configKey);
                if (!TextUtils.isEmpty(config)) {
                    boolean applied = VectorAds.reInitAdsPkg(config);
                    // Only a config the ad manager accepted is persisted, so a rejected one never
                    // overwrites the stored copy.
                    if(applied) {
                        ADlogout.info("read from firebase:");
                        ADlogout.info(config);
                        Utility.writePlatConfig(context, "LC_TACTICS", config);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
