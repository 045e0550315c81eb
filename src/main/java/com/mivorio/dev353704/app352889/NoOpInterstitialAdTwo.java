/*
 * Second interstitial with no ad: isAdReady is false, so showAd stops at its first check, and
 * loadAd does nothing.
 */
package com.mivorio.dev353704.app352889;

import android.app.Activity;

public final class NoOpInterstitialAdTwo extends InterstitialAdManager {
    @Override
    protected final boolean isAdReadyFor(Activity activity) {
        return false;
    }

    @Override
    protected final void loadAd() {
    }

    @Override
    protected final boolean isAdReady() {
        return false;
    }
}
