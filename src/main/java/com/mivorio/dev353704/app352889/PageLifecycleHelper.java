package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * What every page does at each step of its life: sets up its ad area and tells the ad networks.
 */
final class PageLifecycleHelper {

    /**
     * Tells the networks of the new activity, then shows the primary network in the layout; when
     * it shows nothing, the fallback chain starts again from its beginning.
     */
    static void setupLayout(Activity activity, LinearLayout layout, LayoutMode layoutMode) {
        // Runs first, so the networks know the new activity before any view is shown in it.
        AdFallbackManager.onActivityCreate(activity);
        AdFallbackManager manager = new AdFallbackManager();
        AdMobNetwork network = new AdMobNetwork();
        network.manager = manager;
        if (!network.showIn(activity, layout, layoutMode)) {
            // The index restarts at 0 before the next fallback is shown, so an index left over
            // from an earlier page never skips fallbacks. Starting from 5, it ends at 1.
            manager.resetFallbackIndex();
            manager.showNextFallback(layout);
        }
    }

    static void onStart(Activity activity) {
        // Nothing to do on start.
    }

    static void onResume(Activity activity) {
        AdFallbackManager.onActivityResume(activity);
    }

    static void pauseSession() {
        // No session to pause.
    }

    static void onPause(Activity activity) {
        AdFallbackManager.onActivityPause(activity);
    }

    static void stopSession() {
        // No session to stop.
    }

    static void onBackPressed(Activity activity) {
        // Nothing to do on back.
    }

    static void onDestroy(Activity activity) {
        AdFallbackManager.reset();
    }
}
