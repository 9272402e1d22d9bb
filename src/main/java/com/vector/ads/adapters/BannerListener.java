package com.vector.ads.adapters;

/**
 * Callbacks an ad adapter makes about its banner: loaded, failed, clicked.
 */
public interface BannerListener {
	void onBannerLoaded(BaseAdAdapter adapter);

	void onBannerFailed(BaseAdAdapter adapter);

	void onBannerClick(BaseAdAdapter adapter);
}
