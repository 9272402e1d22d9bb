package com.vector.ads.adapters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdapterTest {
	@Test
	public void interstitialIsNotReadyWhileItsRequestIsInFlight() throws Exception {
		AdsManager manager = new AdsManager(Robolectric.buildActivity(Activity.class).setup().get());
		AdmobAdapter adapter = new AdmobAdapter();
		assertTrue(adapter.loadConfig(manager, new JSONObject("{\"kp\":1,\"ids\":[\"banner-id\",\"ngs-id\",\"av-id\"]}")));
		adapter.loadNgs();
		adapter.loadNgs();
		assertFalse(adapter.isNgsReady());
		// Runs the posted load answer; until then the interstitial is still loading.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adapter.isNgsReady());
	}
}
