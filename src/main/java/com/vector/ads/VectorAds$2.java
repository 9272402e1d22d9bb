package com.vector.ads;

final class VectorAds$2 implements Runnable {
    VectorAds$2() {
    }

    public void run() {
        // Requires initAds to have created adsManager before this runs.
        VectorAds.adsManager.setBannerShown(true);
    }
}
