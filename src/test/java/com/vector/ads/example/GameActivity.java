/*
 * An example host activity. It registers the Unity callback, starts VectorAds with an AdMob config
 * and the remote config key game_tactics, and hands each lifecycle step on to VectorAds after the
 * superclass call. Results sent back are printed and kept in received, so tests can compare them.
 */
package com.vector.ads.example;

import android.app.Activity;
import android.os.Bundle;

import com.vector.ads.VectorAds;
import com.vector.ads.plugin.VectorAdsUnityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The example game: the host's part, as a Unity game does it.
 */
public class GameActivity extends Activity {
    static final String AD_CONFIG = "{\"am\":{\"kp\":1,\"ids\":[\"banner-id\",\"ngs-id\",\"av-id\"],\"appId\":\"app-id\"}}";

    final List<String> received = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is set before initAds, so it is in place for any result sent from then on.
        VectorAdsUnityHelper.callBack = new VectorAdsUnityHelper.CallBack() {
            @Override
            public void invokeGame(int key, String value) {
                System.out.println("game received key " + key + " value \"" + value + "\"");
                received.add(key + ":" + value);
            }
        };
        VectorAds.initAds(this, AD_CONFIG, "game_tactics", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        VectorAds.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VectorAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VectorAds.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VectorAds.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VectorAds.onDestroy();
    }
}
