package com.vector.ads;

final class VectorAds$3 implements Runnable {
    final/* synthetic */ float val$position;

    VectorAds$3(final float val$position) {
        this.val$position = val$position;
    }

    public void run() {
        // The captured position is passed unchanged to the manager.
        VectorAds.adsManager.showPopupAt(this.val$position);
    }
}
