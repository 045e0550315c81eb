package com.mivorio.dev353704.app352889;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The rules the ad area and the interstitial rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /** An ad view that is available, as a network whose SDK is present would be. */
    static final class AvailableAdView extends BaseAdView {
        @Override
        protected int getLayoutId() {
            // A real layout so the view can be built. Its content is not checked.
            return R.layout.actionbar_indeterminate_progress;
        }

        @Override
        protected boolean isAvailable() {
            return true;
        }

        @Override
        protected boolean onViewCreated(View view) {
            return true;
        }
    }

    private static int fallbackIndex() {
        // Read by reflection because the index is a private static field shared by every test.
        return ReflectionHelpers.<Integer>getStaticField(AdFallbackManager.class, "currentFallbackIndex");
    }

    @Test
    public void fallbackChainAdvancesOnlyWithALayoutAndRestartsAtZero() {
        AdFallbackManager manager = new AdFallbackManager();
        // Reset first, because the index is static and may be left over from another test.
        manager.resetFallbackIndex();
        // A null layout must not advance the index.
        manager.showNextFallback(null);
        assertEquals(0, fallbackIndex());
        // Each call with a layout advances the index by one: 0, then 1, then 2.
        View layout = new FrameLayout(Robolectric.buildActivity(Activity.class).get());
        manager.showNextFallback(layout);
        manager.showNextFallback(layout);
        assertEquals(2, fallbackIndex());
        manager.resetFallbackIndex();
        assertEquals(0, fallbackIndex());
    }

    @Test
    public void showInAddsAnAvailableViewAndSlidesItOutOnlyWhenOnline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        activity.setContentView(parent);
        BaseAdView ad = new AvailableAdView();
        // A null layout or activity is refused and adds nothing.
        assertFalse(ad.showIn(activity, null, LayoutMode.UP));
        assertFalse(ad.showIn(null, parent, LayoutMode.UP));
        assertEquals(0, parent.getChildCount());

        assertTrue(ad.showIn(activity, parent, LayoutMode.UP));
        assertTrue(ad.showIn(activity, parent, LayoutMode.NONE));
        // From here on there is no active network, so the DOWN view below is added while offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(ad.showIn(activity, parent, LayoutMode.DOWN));
        assertEquals(3, parent.getChildCount());

        // 21 seconds lets any pending slide-out run. Only the UP view, added while online, is
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("slid up", View.GONE, parent.getChildAt(0).getVisibility());
        assertEquals("no slide", View.VISIBLE, parent.getChildAt(1).getVisibility());
        assertEquals("offline", View.VISIBLE, parent.getChildAt(2).getVisibility());
    }

    @Test
    public void interstitialWaitsWhileDisabledOrLoadingUntilTheLoadEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", 0);
        prefs.edit().putInt("interstitialAdEventCount", 0).commit();
        InterstitialAdController controller = new InterstitialAdController();
        // A null activity never starts a cycle.
        assertFalse(controller.showAd(null));

        controller.enabled = false;
        assertFalse(controller.showAd(activity));
        controller.enabled = true;
        // Stands for a load in progress without a real ad.
        ReflectionHelpers.setField(controller, "loading", true);
        assertFalse(controller.showAd(activity));
        // Refused calls do not count down and create no ad.
        assertEquals("countdown untouched", 0, prefs.getInt("interstitialAdEventCount", -1));
        assertNull(controller.interstitialAd);

        // A failed load ends the cycle just as a finished one does, so the next call is accepted.
        new AdEventListener(controller).onAdFailedToLoad(3);
        assertTrue(controller.showAd(activity));
        int next = prefs.getInt("interstitialAdEventCount", -1);
        // The countdown ran out at 0, so a new one between 2 and 4 is stored.
        assertTrue("a new countdown of 2 to 4: " + next, next >= 2 && next <= 4);
    }
}
