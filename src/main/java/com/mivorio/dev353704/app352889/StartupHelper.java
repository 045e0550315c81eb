package com.mivorio.dev353704.app352889;

import android.app.Activity;

/**
 * Counts each page start as one event for the interstitial countdown.
 */
final class StartupHelper {
    /**
     * One static controller shared by every page, so the countdown runs across all page starts.
     */
    static final InterstitialAdController interstitial = new InterstitialAdController();

    static void init(Activity activity) {
        interstitial.showAd(activity);
    }
}
