package com.vector.ads;

final class VectorAds$1 implements Runnable {
    VectorAds$1() {
    }

    public void run() {
        // Uses the static manager, so initAds must have run first.
        VectorAds.adsManager.setBannerShown(false);
    }
}
