/*
 * Base adapter whose defaults report nothing as loaded or ready and do nothing, so a subclass
 * overrides only the ad types it supports. loadConfig binds the adapter to the manager's context
 * and installs the manager as the listener for banner, interstitial and rewarded events. It then
 * accepts the config only when "kp" equals 1.
 */
package com.vector.ads.adapters;

import android.content.Context;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

import org.json.JSONObject;

public abstract class BaseAdAdapter {
	Context context;
	JSONObject adConfig;
	BannerListener bannerListener;
	NgsListener ngsListener;
	RewardListener rewardListener;

	public boolean bannerEnabled = false;
	public int bannerWaitTime;
	public boolean ngsEnabled = false;
	public int ngsWaitTime;
	public boolean avEnabled = false;
	public int avWaitTime;

	public String getAdName(){
		return "nil";
	}

	/**
	 * The context and listeners are assigned before the check, so they are set even when the
	 * config is rejected. A null cfg or a "kp" other than 1 returns false. Wait times that are
	 * absent default to -1.
	 */
	public boolean loadConfig(AdsManager manager, JSONObject cfg) {
		context = manager.context;
		adConfig = cfg;
		bannerListener = manager;
		ngsListener = manager;
		rewardListener = manager;
		if (adConfig == null || adConfig.optInt("kp", 0) != 1)
			return false;

		bannerEnabled = false;
		ngsEnabled = false;
		avEnabled = false;

		bannerWaitTime = adConfig.optInt("bawt", -1);
		ngsWaitTime = adConfig.optInt("ngswt", -1);
		avWaitTime = adConfig.optInt("avwt", -1);
		return true;
	}

	public void loadBanner() {
	}

	public boolean isBannerLoaded() {
		return false;
	}

	public void setBannerHidden(boolean hidden, float position) {
	}

	/**
	 * setWindowLayoutType is looked up reflectively. Any exception is swallowed, so the popup
	 * simply keeps its current window type.
	 */
	public void setWindowType(PopupWindow popupWindow, int windowType){
		try{
			Method m = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", int.class);
			m.setAccessible(true);
			m.invoke(popupWindow, windowType);
		} catch(Exception ignored){}
	}

	public void destroyBanner() {
	}

	public boolean isNgsReady() {
		return false;
	}

	public void loadNgs() {
	}

	public void showNgs() {
	}

	public boolean isRewardReady() {
		return false;
	}

	public void loadRewardVideo() {
	}

	public void showRewardVideo() {
	}

	public void pauseBanner() {
	}

	public void resumeBanner() {
	}

	public void releaseBanner() {
	}

	public void onSessionStart(){}

	public void onSessionEnd(){}
}
