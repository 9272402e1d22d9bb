package com.vector.ads;

final class VectorAds$6 implements Runnable {
    VectorAds$6() {
    }

    public void run() {
        // Likewise depends on adsManager being set by initAds.
        VectorAds.adsManager.loadBanner();
    }
}
