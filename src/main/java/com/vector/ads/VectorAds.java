/*
 * Static entry point that keeps a single AdsManager and the host activity, forwards lifecycle
 * events and ad commands to that manager, and sends ad results back to the game. initAds must run
 * before any other call, because it is the only place where the activity and manager are set. Ad
 * commands are posted to the UI thread. Results go to the GL thread when a GLSurfaceView was
 * given, and to the UI thread otherwise. RemoteConfigManager may later replace the ad config
 * through reInitAdsPkg.
 */
package com.vector.ads;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import com.vector.ads.adapters.AdsManager;
import com.vector.ads.config.LifecycleHelper;
import com.vector.ads.config.RemoteConfigManager;
import com.vector.ads.plugin.VectorAdsUnityHelper;
import com.vector.plugin.Utility;

public class VectorAds {

    static AdsManager adsManager;
    private static Activity activity;
    private static GLSurfaceView glView;
    private static LifecycleHelper lifecycleHelper;
    private static RemoteConfigManager remoteConfig;

    /**
     * The manager is built and configured before RemoteConfigManager is created. The remote fetch
     * that RemoteConfigManager starts ends in reInitAdsPkg, and that call dereferences adsManager.
     * glv may be null, and then results fall back to the UI thread.
     */
    public static void initAds(Activity act, String androidConfig, String remoteKey, GLSurfaceView glv) {
        activity = act;
        glView = glv;
        adsManager = new AdsManager(activity);
        String config = Utility.readPlatConfig(activity, "LC_TACTICS", androidConfig);
        adsManager.applyConfig(config);
        lifecycleHelper = new LifecycleHelper(act);
        remoteConfig = new RemoteConfigManager(act, remoteKey);
    }

    /**
     * Returns the manager's applyConfig verdict. RemoteConfigManager writes the config to storage
     * only when this returns true.
     */
    public static boolean reInitAdsPkg(String jsonStr) {
        return adsManager.applyConfig(jsonStr);
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The lifecycle helper is notified before the ad manager, and onPause keeps the same order.
     */
    public static void onResume() {
        lifecycleHelper.onResume();
        adsManager.onResume();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {

    }

    public static void onPause() {
        lifecycleHelper.onPause();
        adsManager.onPause();
    }

    public static void onStart() {
        adsManager.onStart();
    }

    public static void onStop() {
        adsManager.onStop();
    }

    public static void onDestroy() {
        adsManager.onDestroy();
    }

    public static void showBanner() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.setBannerHidden(false);
            }
        });
    }

    public static void hideBanner() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.setBannerHidden(true);
            }
        });
    }

    /**
     * 0 pins the banner to the top, any other position to the bottom.
     */
    public static void showBannerAt(final float position) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.showPopupAt(position);
            }
        });
    }

    public static void destroyBanner() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.destroyBanner();
            }
        });
    }

    public static void loadNgs() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.loadNgs();
            }
        });
    }

    public static void loadBanner() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.loadBanner();
            }
        });
    }

    public static void showNgs() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.showNgs();
            }
        });
    }

    public static void loadRewardVideo() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.loadRewardVideo();
            }
        });
    }

    public static void showRewardVideo() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adsManager.showRewardVideo();
            }
        });
    }

    /**
     * Ignores both arguments and always returns "VectorAds".
     */
    public static String invokeAds(int key, String value) {
        return "VectorAds";
    }

    /**
     * Implemented in native code. It is the route for game callbacks when no Unity callback is
     * registered.
     */
    public static native String adsInvokeGame(int key, String value);

    /**
     * Key 0 reports a finished interstitial, with an empty value.
     */
    public static void ngsViewWatched(){
        invokeGameInMainLooper(0, "");
    }

    /**
     * Key 1 reports a closed rewarded video, with the value "true" or "false" taken from whether a
     * reward was earned.
     */
    public static void rewardVideoWatched(boolean rewarded){
        invokeGameInMainLooper(1, rewarded?"true":"false");
    }

    /**
     * Needs initAds to have set activity. A null runnable is dropped without being posted.
     */
    static void runOnMainThread(Runnable runnable) {
        if (runnable != null)
            activity.runOnUiThread(runnable);
    }

    /**
     * queueEvent runs the runnable on the GLSurfaceView's render thread. Without a view, the UI
     * thread is used instead.
     */
    static void runOnGlThread(Runnable runnable){
        if(glView==null){
            if (runnable != null)
                activity.runOnUiThread(runnable);
        }else{
            if (runnable != null)
                glView.queueEvent(runnable);
        }
    }

    /**
     * Despite the name, this runs on the GL thread when a view exists.
     * VectorAdsUnityHelper.callBack is read when the runnable executes, not when it is posted, so
     * a callback registered in between is still used.
     */
    public static void invokeGameInMainLooper(final int key, final String value) {
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (VectorAdsUnityHelper.callBack != null) {
                    VectorAdsUnityHelper.callBack.invokeGame(key, value);
                }else{
                    adsInvokeGame(key, value);
                }
            }
        });
    }

}
