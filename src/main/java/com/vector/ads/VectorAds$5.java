package com.vector.ads;

final class VectorAds$5 implements Runnable {
    VectorAds$5() {
    }

    public void run() {
        // Runs later on the posting thread, and initAds must come first.
        VectorAds.adsManager.loadNgs();
    }
}
