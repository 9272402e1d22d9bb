// Plain stand-in for the Google Mobile Ads SDK, which is not served here: only what the project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The stub answers on the main looper from the ad unit id alone, with no network, unlike the
     * real AdView, which requests an ad from the server.
     */
    public void loadAd(AdRequest request) {
        request.answerLater(adUnitId, () -> {
            if (!destroyed)
                adListener.onAdLoaded();
        }, errorCode -> {
            if (!destroyed)
                adListener.onAdFailedToLoad(errorCode);
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        destroyed = true;
    }
}
