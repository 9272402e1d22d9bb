package com.vector.ads.adapters;

/**
 * Callbacks an ad adapter makes about a reward video; the close also says whether the reward was
 * earned.
 */
public interface RewardListener {
	void onRewardVideoLoaded(BaseAdAdapter adapter);

	void onRewardVideoFailed(BaseAdAdapter adapter);

	void onRewardVideoClick(BaseAdAdapter adapter);

	void onRewardVideoClosed(BaseAdAdapter adapter, boolean rewarded);
}
