package com.vector.ads;

final class VectorAds$4 implements Runnable {
    VectorAds$4() {
    }

    public void run() {
        // Throws NullPointerException if adsManager is still null.
        VectorAds.adsManager.destroyBanner();
    }
}
