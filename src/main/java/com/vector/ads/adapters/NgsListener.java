package com.vector.ads.adapters;

/**
 * Callbacks an ad adapter makes about an Ngs ad: loaded, failed, clicked, closed.
 */
public interface NgsListener {
	void onNgsLoaded(BaseAdAdapter adapter);

	void onNgsFailed(BaseAdAdapter adapter);

	void onNgsClick(BaseAdAdapter adapter);

	void onNgsClosed(BaseAdAdapter adapter);
}
