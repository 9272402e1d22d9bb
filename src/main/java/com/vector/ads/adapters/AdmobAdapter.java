/*
 * AdMob implementation of the adapter contract. loadConfig reads three ad unit ids and an optional
 * app id. The load methods create SDK objects lazily and issue requests. The SDK listener objects
 * at the end set the loaded flags and forward each event to the manager, which base loadConfig
 * installed as the listener. The banner sits in a PopupWindow that loadBanner builds but does not
 * show, and setBannerHidden shows it once bannerLoaded is true. For rewarded videos, avRewarded is
 * cleared on show, set by onRewarded and reported on close.
 */
package com.vector.ads.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vector.ads.ADlogout;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdmobAdapter extends BaseAdAdapter {
	String bannerId;
	AdView bannerView;
	String interstitialId;
	InterstitialAd interstitial;
	String rewardId;
	RewardedVideoAd rewardedVideo;

	PopupWindow bannerPopup;
	boolean bannerLoaded = false;
	boolean ngsLoaded = false;
	boolean avLoaded = false;
	/**
	 * avLoading blocks duplicate rewarded requests until the load succeeds or fails. avRewarded
	 * records whether a reward arrived during the current showing.
	 */
	boolean avLoading, avRewarded;

	@Override
	public String getAdName() {
		return "am";
	}

	/**
	 * Any live banner is torn down before reconfiguring. If the base rejects cfg, the method
	 * returns false without touching the ids. If "ids" is missing or has a length other than 3, it
	 * returns false after the enable flags have already been set.
	 */
	public boolean loadConfig(AdsManager manager, JSONObject cfg) {
		if (bannerView != null) {
			destroyBanner();
		}
		boolean ret = super.loadConfig(manager, cfg);
		if (ret) {
			bannerView = null;
			interstitial = null;
			// All three ad types are switched on here whenever the base accepts the config, which
			// overrides the false that the base set.
			bannerEnabled = true;
			ngsEnabled = true;
			avEnabled = true;
			JSONArray jaAdIds = cfg.optJSONArray("ids");
			if (jaAdIds == null || jaAdIds.length() != 3)
				return false;
			// The order is fixed: banner, interstitial, rewarded. A missing entry becomes "", so
			// ["b","i"] is rejected by the length check, and ["b","i",""] is accepted with an
			// empty rewardId.
			bannerId = jaAdIds.optString(0, "");
			interstitialId = jaAdIds.optString(1, "");
			rewardId = jaAdIds.optString(2, "");

			// Initialize the Mobile Ads SDK.
			String appId = cfg.optString("appId");
			// The SDK is initialized with an app id only when one is configured.
			if (!TextUtils.isEmpty(appId)) {
				MobileAds.initialize(context, appId);
			}
		}
		return ret;
	}

	/**
	 * Each call replaces the previous banner. bannerLoaded stays false until
	 * bannerListenerAd.onAdLoaded fires, so the banner cannot be shown before then.
	 */
	public void loadBanner() {
		destroyBanner();
		bannerLoaded = false;
		bannerView = new AdView(context);
		bannerView.setAdSize(AdSize.SMART_BANNER);
		bannerView.setAdListener(this.bannerListenerAd);
		bannerView.setAdUnitId(this.bannerId);
		bannerView.loadAd(new AdRequest.Builder().build());
		// The popup is built but not shown. It appears through setBannerHidden once the ad has
		// loaded.
		showBannerPopup();
		bannerView.setFocusable(true);
		bannerView.setBackgroundColor(Color.TRANSPARENT);
		ADlogout.info("Admob Banner request");
	}

	private void showBannerPopup() {
		// A smart banner stretches to the window width. Other sizes use their pixel width, and the
		// height always comes from the ad size in pixels.
		int w = bannerView.getAdSize().equals(AdSize.SMART_BANNER) ? FrameLayout.LayoutParams.MATCH_PARENT :
				bannerView.getAdSize().getWidthInPixels(context);
		int h = bannerView.getAdSize().getHeightInPixels(context);
		bannerPopup = new PopupWindow(bannerView, w, h);

		int windowFlags = ((Activity) context).getWindow().getAttributes().flags;
		bannerPopup.getContentView().setSystemUiVisibility(windowFlags);
		// Sets a sub-panel window type through the base class's reflective helper. If the
		// reflection fails, the popup keeps its default type.
		setWindowType(bannerPopup, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
	}

	/**
	 * Uses an exact float comparison, so only 0.0 places the banner at the top; 0.5 or 1.0 both
	 * place it at the bottom.
	 */
	private void showPopupAt(float position) {
		if (position == 0.0F)
			bannerPopup.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
		else
			bannerPopup.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
	}

	public boolean isBannerLoaded() {
		return bannerLoaded;
	}

	/**
	 * Does nothing until a banner has loaded. Hiding acts only while the popup is showing, and
	 * showing acts only while it is not, so repeated calls with the same flag change nothing. The
	 * banner view is paused while hidden and resumed when shown.
	 */
	public void setBannerHidden(final boolean hidden, final float position) {
		if (bannerLoaded)
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					if (hidden && bannerPopup != null && bannerPopup.isShowing()) {
						bannerView.setVisibility(View.GONE);
						bannerPopup.dismiss();
						bannerView.pause();
					} else if (!hidden && bannerPopup != null && !bannerPopup.isShowing()) {
						showPopupAt(position);
						bannerView.resume();
						bannerView.setVisibility(View.VISIBLE);
						bannerView.requestLayout();
						bannerView.requestFocus();
					}
				}
			});
	}

	/**
	 * Every step is null-checked, so this can run with no banner loaded. Afterwards bannerLoaded
	 * is false, and setBannerHidden is inert until the next loadBanner.
	 */
	public void destroyBanner() {
		if (bannerPopup != null) {
			bannerPopup.dismiss();
		}
		if (bannerView != null) {
			bannerView.destroy();
			android.view.ViewParent parent = bannerView.getParent();
			if (parent != null && parent instanceof android.view.ViewGroup) {
				((android.view.ViewGroup) parent).removeView(bannerView);
			}
		}
		bannerLoaded = false;
		bannerView = null;
		bannerPopup = null;
	}

	public boolean isNgsReady() {
		// Readiness needs both an interstitial object and a completed load.
		return interstitial == null ? false : ngsLoaded;
	}

	public void loadNgs() {
		if (interstitial == null) {
			interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(interstitialId);
			interstitial.setAdListener(this.ngsListenerAd);
		}
		// If a request is already in flight, no new one is made. Only the ready flag is cleared,
		// and ngsListenerAd.onAdLoaded sets it again.
		if (!interstitial.isLoading()) {
			ngsLoaded = false;
			interstitial.loadAd(new AdRequest.Builder().build());
			ADlogout.info("Admob NGS request");
		} else {
			ngsLoaded = false;
		}
		ADlogout.info("Admob NGS loading");
	}

	public void showNgs() {
		if (isNgsReady()) {
			interstitial.show();
		}
	}

	public boolean isRewardReady() {
		return rewardedVideo==null?false:avLoaded;
	}

	public void loadRewardVideo() {
		if (rewardedVideo == null) {
			rewardedVideo = MobileAds.getRewardedVideoAdInstance(context);
			rewardedVideo.setRewardedVideoAdListener(this.rewardListenerAd);
		}
		// avLoading is set here and cleared only by the loaded or failed callback. Calls made in
		// between issue no request.
		if (!avLoading) {
			avLoaded = false;
			avLoading = true;
			Bundle bundle = new Bundle();
			bundle.putBoolean("_noRefresh", true);
			AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
			rewardedVideo.loadAd(this.rewardId, adRequest);
			ADlogout.info("Admob AV Requested");
		}
		ADlogout.info("Admob AV Loading");
	}

	public void showRewardVideo() {
		if (isRewardReady()) {
			// Cleared before show so that the close callback reports a reward only from this
			// showing.
			avRewarded = false;
			rewardedVideo.show();
		}
	}

	public void pauseBanner() {
		if (bannerView != null) {
			bannerView.pause();
		}
	}

	public void resumeBanner() {
		if (bannerView != null) {
			bannerView.resume();
		}
	}

	/**
	 * Unlike destroyBanner, this only destroys the view. The popup, the view reference and
	 * bannerLoaded are left as they are.
	 */
	public void releaseBanner() {
		if (bannerView != null) {
			bannerView.destroy();
		}
	}


	AdListener bannerListenerAd = new AdListener() {
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			bannerListener.onBannerFailed(AdmobAdapter.this);
			ADlogout.info("Admob Banner Received Failed");
		}

		// Leaving the app is reported to the manager as a click, both here and in the interstitial
		// and rewarded listeners.
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
			bannerListener.onBannerClick(AdmobAdapter.this);
			ADlogout.info("Admob Banner Click");
		}

		public void onAdLoaded() {
			super.onAdLoaded();
			bannerLoaded = true;
			bannerListener.onBannerLoaded(AdmobAdapter.this);
			ADlogout.info("Admob Banner Received");
		}
	};

	AdListener ngsListenerAd = new AdListener() {
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			ngsListener.onNgsFailed(AdmobAdapter.this);
			ADlogout.info("Admob NGS Received Failed");
		}

		public void onAdClosed() {
			super.onAdClosed();
			ngsListener.onNgsClosed(AdmobAdapter.this);
			ADlogout.info("Admob NGS Dismiss");
		}

		public void onAdLeftApplication() {
			super.onAdLeftApplication();
			ngsListener.onNgsClick(AdmobAdapter.this);
			ADlogout.info("Admob NGS Click");
		}

		public void onAdLoaded() {
			super.onAdLoaded();
			ngsListener.onNgsLoaded(AdmobAdapter.this);
			ADlogout.info("Admob NGS Received");
			ngsLoaded = true;
		}
	};

	RewardedVideoAdListener rewardListenerAd = new RewardedVideoAdListener() {
		public void onRewardedVideoAdLoaded() {
			ADlogout.info("Admob AV Received");
			avLoading = false;
			rewardListener.onRewardVideoLoaded(AdmobAdapter.this);
			avLoaded = true;
		}

		public void onRewardedVideoAdOpened() {
		}

		public void onRewardedVideoStarted() {
		}

		public void onRewardedVideoAdClosed() {
			ADlogout.info("Admob AV Dismiss");
			// Reports whether onRewarded arrived before the close. A video closed early passes
			// false.
			rewardListener.onRewardVideoClosed(AdmobAdapter.this, avRewarded);
		}

		public void onRewarded(RewardItem rewardItem) {
			ADlogout.info("Admob AV Reward");
			avRewarded = true;
		}

		public void onRewardedVideoAdLeftApplication() {
			ADlogout.info("Admob AV Click");
			rewardListener.onRewardVideoClick(AdmobAdapter.this);
		}

		// Clearing avLoading lets the next loadRewardVideo retry. avLoaded stays false, so
		// isRewardReady stays false.
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			ADlogout.info("Admob AV Received Failed");
			avLoading = false;
			rewardListener.onRewardVideoFailed(AdmobAdapter.this);
		}
	};
}
