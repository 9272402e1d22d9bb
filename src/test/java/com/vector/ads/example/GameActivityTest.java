package com.vector.ads.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.vector.ads.VectorAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Runs the game's calls in the order a game makes them and prints what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int gravity(PopupWindow banner) {
        return ((WindowManager.LayoutParams) banner.getContentView().getRootView().getLayoutParams()).gravity;
    }

    @Test
    public void gamePlaysThroughItsAds() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();

        VectorAds.loadBanner();
        idle();
        VectorAds.showBanner();
        idle();
        PopupWindow banner = shadowOf(game.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        VectorAds.showBannerAt(1);
        idle();
        assertEquals(Gravity.BOTTOM, gravity(banner));
        VectorAds.showBannerAt(0);
        idle();
        assertEquals(Gravity.TOP, gravity(banner));
        VectorAds.hideBanner();
        idle();
        assertFalse(banner.isShowing());
        VectorAds.destroyBanner();

        VectorAds.loadNgs();
        idle();
        VectorAds.showNgs();
        VectorAds.loadRewardVideo();
        idle();
        VectorAds.showRewardVideo();
        idle();
        controller.pause().resume();

        // 0 with an empty value is the Ngs closing; 1:true is the reward video watched to its end.
        assertEquals(Arrays.asList("0:", "1:true"), game.received);
    }
}
