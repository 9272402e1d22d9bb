/*
 * Fans the game's ad calls out over the adapters that accepted the last config, and turns their
 * callbacks into results for VectorAds. applyConfig has to run first: until it accepts a config,
 * activeAdapters is empty and no call reaches any adapter. Loads go to every active adapter that
 * has that ad kind enabled, while shows of Ngs and reward videos stop at the first ready adapter,
 * in the order of the adapters array. Banner visibility and position are kept here, so a banner
 * that loads after a show or hide still follows the last request.
 */
package com.vector.ads.adapters;

import android.app.Activity;
import android.content.Context;

import com.vector.ads.VectorAds;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the game's calls to the active adapters and their results back to VectorAds.
 */
public class AdsManager implements BannerListener, NgsListener, RewardListener {
	Context context;
	/**
	 * Every adapter the manager can use, here only AdmobAdapter, in the order that config checks,
	 * loads and shows try them.
	 */
	BaseAdAdapter[] adapters = {new AdmobAdapter()};
	List<BaseAdAdapter> activeAdapters = new ArrayList<>();

	/**
	 * Starts at 0, so a banner shown before any showPopupAt sits at the top.
	 */
	float bannerPosition;
	// The last show or hide asked for.
	boolean bannerHidden = true;

	public AdsManager(Activity activity) {
		context = activity;
	}

	/**
	 * Each adapter gets the config's entry under its name; those that accept it become active.
	 */
	public boolean applyConfig(String json) {
		JSONObject cfg;
		try {
			cfg = new JSONObject(json);
		} catch (JSONException e) {
			// Unparsable JSON leaves activeAdapters as they were, so the previous config stays in
			// force.
			return false;
		}
		List<BaseAdAdapter> accepted = new ArrayList<>();
		for (BaseAdAdapter adapter : adapters) {
			// optJSONObject gives null when the config has no object under the adapter's name, and
			// loadConfig decides whether to accept that.
			if (adapter.loadConfig(this, cfg.optJSONObject(adapter.getAdName())))
				accepted.add(adapter);
		}
		// Replaced as a whole, even when empty, so a config that no adapter accepts turns all ads
		// off and the method returns false.
		activeAdapters = accepted;
		return !accepted.isEmpty();
	}

	public void loadBanner() {
		for (BaseAdAdapter adapter : activeAdapters) {
			if (adapter.bannerEnabled)
				adapter.loadBanner();
		}
	}

	public void setBannerHidden(boolean hidden) {
		bannerHidden = hidden;
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.setBannerHidden(hidden, bannerPosition);
		}
	}

	/**
	 * 0 is the top, any other position the bottom. A banner showing at the other edge moves.
	 */
	public void showPopupAt(float position) {
		bannerPosition = position;
		// Hide, then show, so each adapter places the banner again with the new position;
		// bannerHidden ends as false, so a hidden banner comes back into view.
		setBannerHidden(true);
		setBannerHidden(false);
	}

	public void destroyBanner() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.destroyBanner();
		}
	}

	public void loadNgs() {
		for (BaseAdAdapter adapter : activeAdapters) {
			if (adapter.ngsEnabled)
				adapter.loadNgs();
		}
	}

	public void showNgs() {
		for (BaseAdAdapter adapter : activeAdapters) {
			// At most one Ngs is shown per call, by the first ready adapter; when none is ready,
			// nothing is shown.
			if (adapter.isNgsReady()) {
				adapter.showNgs();
				return;
			}
		}
	}

	public void loadRewardVideo() {
		for (BaseAdAdapter adapter : activeAdapters) {
			if (adapter.avEnabled)
				adapter.loadRewardVideo();
		}
	}

	public void showRewardVideo() {
		for (BaseAdAdapter adapter : activeAdapters) {
			if (adapter.isRewardReady()) {
				adapter.showRewardVideo();
				return;
			}
		}
	}

	public void onResume() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.resumeBanner();
		}
	}

	public void onPause() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.pauseBanner();
		}
	}

	public void onStart() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.onSessionStart();
		}
	}

	public void onStop() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.onSessionEnd();
		}
	}

	public void onDestroy() {
		for (BaseAdAdapter adapter : activeAdapters) {
			adapter.releaseBanner();
		}
	}

	// The banner loaded: the last show or hide asked for takes effect now.
	public void onBannerLoaded(BaseAdAdapter adapter) {
		adapter.setBannerHidden(bannerHidden, bannerPosition);
	}

	public void onBannerFailed(BaseAdAdapter adapter) {
	}

	public void onBannerClick(BaseAdAdapter adapter) {
	}

	public void onNgsLoaded(BaseAdAdapter adapter) {
	}

	public void onNgsFailed(BaseAdAdapter adapter) {
	}

	public void onNgsClick(BaseAdAdapter adapter) {
	}

	public void onNgsClosed(BaseAdAdapter adapter) {
		// Of the Ngs callbacks, only the close reaches VectorAds.
		VectorAds.ngsViewWatched();
	}

	public void onRewardVideoLoaded(BaseAdAdapter adapter) {
	}

	public void onRewardVideoFailed(BaseAdAdapter adapter) {
	}

	public void onRewardVideoClick(BaseAdAdapter adapter) {
	}

	public void onRewardVideoClosed(BaseAdAdapter adapter, boolean rewarded) {
		// rewarded is passed on as the adapter reports it; in the tests, a video closed before its
		// end gives false.
		VectorAds.rewardVideoWatched(rewarded);
	}
}
