// Plain stand-in for Firebase, which is not served here: only what the project calls.
// It also stands for the Remote Config server: publish puts a parameter there, as a console would.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final Map<String, String> server = new HashMap<>();
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Info info = new Info();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static void publish(String key, String value) {
        server.put(key, value);
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info.configSettings = settings;
    }

    public Info getInfo() {
        return info;
    }

    // Every fetch reaches the server; it completes later on the main looper.
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            fetched = new HashMap<>(server);
            task.complete(true);
        });
        return task;
    }

    public boolean activateFetched() {
        if (fetched == null)
            return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public static class Info {
        private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

        public FirebaseRemoteConfigSettings getConfigSettings() {
            return configSettings;
        }
    }
}
