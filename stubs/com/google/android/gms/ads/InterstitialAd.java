// Plain stand-in for the Google Mobile Ads SDK, which is not served here: only what the project calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        request.answerLater(adUnitId, () -> {
            loading = false;
            loaded = true;
            adListener.onAdLoaded();
        }, errorCode -> {
            loading = false;
            adListener.onAdFailedToLoad(errorCode);
        });
    }

    // Opens the loaded ad, which the viewer then closes.
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
