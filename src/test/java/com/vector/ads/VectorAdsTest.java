package com.vector.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vector.ads.example.GameActivityTest;
import com.vector.ads.plugin.VectorAdsUnityHelper;
import com.vector.plugin.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VectorAdsTest {
    /**
     * An accepted AdMob config: kp 1 and three ad unit ids, for the banner, the Ngs and the reward
     * video.
     */
    static final String CONFIG = "{\"am\":{\"kp\":1,\"ids\":[\"banner-id\",\"ngs-id\",\"av-id\"],\"appId\":\"app-id\"}}";
    /**
     * The same config with an empty banner id, so its banner never shows; the tests use this to
     * tell which config is in force.
     */
    static final String NO_BANNER_CONFIG = "{\"am\":{\"kp\":1,\"ids\":[\"\",\"ngs-id\",\"av-id\"]}}";

    Activity activity;
    List<String> received = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each result reaches received as key:value, for example 1:true for a rewarded video.
        VectorAdsUnityHelper.callBack = (key, value) -> received.add(key + ":" + value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    PopupWindow banner() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    // Loads and shows the banner of the config that is in force.
    boolean bannerShows() {
        VectorAds.loadBanner();
        VectorAds.showBanner();
        idle();
        // banner() is null when no popup was ever made, so both checks are needed; false means the
        // config in force has no usable banner.
        return banner() != null && banner().isShowing();
    }

    @Test
    public void initAdsAppliesStoredConfigElseGivenOne() {
        VectorAds.initAds(activity, CONFIG, "", null);
        assertTrue(bannerShows());

        // A config stored under LC_TACTICS wins over the one passed in: the second init gets
        // NO_BANNER_CONFIG, yet the banner still shows.
        Utility.writePlatConfig(activity, "LC_TACTICS", CONFIG);
        VectorAds.initAds(activity, NO_BANNER_CONFIG, "", null);
        assertTrue(bannerShows());
    }

    @Test
    public void reInitAdsPkgAcceptsOnlyGoodConfig() {
        VectorAds.initAds(activity, CONFIG, "", null);
        assertTrue(VectorAds.reInitAdsPkg(CONFIG));
        // A kp other than 1, only two ids, and no am entry are each rejected.
        assertFalse(VectorAds.reInitAdsPkg(CONFIG.replace("\"kp\":1", "\"kp\":2")));
        assertFalse(VectorAds.reInitAdsPkg("{\"am\":{\"kp\":1,\"ids\":[\"banner-id\",\"ngs-id\"]}}"));
        assertFalse(VectorAds.reInitAdsPkg("{}"));

        assertTrue(VectorAds.reInitAdsPkg(CONFIG));
        // Unparsable JSON is rejected, but the last good config stays active, so the banner still
        // shows.
        assertFalse(VectorAds.reInitAdsPkg("not json"));
        assertTrue(bannerShows());
    }

    @Test
    public void remoteConfigIsAppliedAndPersisted() {
        FirebaseRemoteConfig.publish("tactics_applied", CONFIG);
        // The remote value under the key passed to initAds replaces the local config once the
        // fetch finishes, and is stored under LC_TACTICS.
        VectorAds.initAds(activity, NO_BANNER_CONFIG, "tactics_applied", null);
        idle();
        assertEquals(CONFIG, Utility.readPlatConfig(activity, "LC_TACTICS", null));
        assertTrue(bannerShows());
    }

    @Test
    public void maskedVersionKeepsLocalConfig() {
        FirebaseRemoteConfig.publish("tactics_masked", CONFIG);
        // The masked versions list contains this build's version code, so the remote config is
        // neither applied nor stored.
        FirebaseRemoteConfig.publish("tactics_masked_maskvers", "[\"7\",\"" + Utility.getVersionCode(activity) + "\"]");
        VectorAds.initAds(activity, NO_BANNER_CONFIG, "tactics_masked", null);
        idle();
        assertNull(Utility.readPlatConfig(activity, "LC_TACTICS", null));
        assertFalse(bannerShows());
    }

    @Test
    public void rejectedRemoteConfigIsNotPersisted() {
        // A remote config with kp 0 fails to apply, so it is never written to LC_TACTICS.
        FirebaseRemoteConfig.publish("tactics_rejected", CONFIG.replace("\"kp\":1", "\"kp\":0"));
        VectorAds.initAds(activity, CONFIG, "tactics_rejected", null);
        idle();
        assertNull(Utility.readPlatConfig(activity, "LC_TACTICS", null));
    }

    @Test
    public void bannerShownBeforeLoadMovesAndIsDestroyed() {
        VectorAds.initAds(activity, CONFIG, "", null);
        // The show comes before the load: the manager remembers it and shows the banner once the
        // load finishes.
        VectorAds.showBanner();
        VectorAds.loadBanner();
        idle();
        assertTrue(banner().isShowing());
        VectorAds.hideBanner();
        // Hiding, then showing at position 1, brings the banner back at the bottom.
        VectorAds.showBannerAt(1);
        idle();
        assertTrue(banner().isShowing());
        assertEquals(Gravity.BOTTOM, GameActivityTest.gravity(banner()));

        VectorAds.destroyBanner();
        // After destroyBanner, a show without a new load shows nothing.
        VectorAds.showBanner();
        idle();
        assertFalse(banner().isShowing());

        VectorAds.initAds(activity, NO_BANNER_CONFIG, "", null);
        assertFalse(bannerShows());
    }

    @Test
    public void pauseAndResumeReachTheBannerView() {
        VectorAds.initAds(activity, CONFIG, "", null);
        assertTrue(bannerShows());
        AdView view = (AdView) banner().getContentView();
        VectorAds.onPause();
        // onPause and onResume reach the banner's AdView through the adapter; the stub's paused
        // flag shows this.
        assertTrue(view.isPaused());
        VectorAds.onResume();
        assertFalse(view.isPaused());
    }

    @Test
    public void videoClosedBeforeItsEndGivesNoReward() {
        VectorAds.initAds(activity, CONFIG, "", null);
        // One video is watched to its end and one closed early, so key 1 carries true, then false.
        for (boolean closedBeforeEnd : new boolean[]{false, true}) {
            RewardedVideoAd.closedBeforeEnd = closedBeforeEnd;
            VectorAds.loadRewardVideo();
            idle();
            VectorAds.showRewardVideo();
            idle();
        }
        // Reset, because the static flag would otherwise carry into other tests.
        RewardedVideoAd.closedBeforeEnd = false;
        assertEquals(Arrays.asList("1:true", "1:false"), received);
    }
}
