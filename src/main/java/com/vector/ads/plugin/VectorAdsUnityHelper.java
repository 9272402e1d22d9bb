package com.vector.ads.plugin;

/**
 * The Unity game sets callBack to receive the results that VectorAds sends back.
 */
public class VectorAdsUnityHelper {

    public static CallBack callBack;

    public interface CallBack {
        void invokeGame(int key, String value);
    }
}
