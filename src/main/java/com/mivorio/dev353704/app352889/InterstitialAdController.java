package com.mivorio.dev353704.app352889;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob interstitial behind InterstitialAdManager's countdown. When the countdown runs out it
 * loads a new interstitial for the activity, and AdEventListener shows it once it has loaded.
 */
public final class InterstitialAdController extends InterstitialAdManager {
    InterstitialAd interstitialAd;
    private boolean loading = false;

    /**
     * Ends the ad cycle that isAdReadyFor began, whether the ad loaded or not.
     */
    static void onAdFinished(InterstitialAdController controller) {
        controller.loading = false;
    }

    @Override
    protected final boolean isAdReady() {
        // No new cycle starts while one is loading. loading is cleared only through onAdFinished.
        return enabled && !loading;
    }

    @Override
    protected final boolean isAdReadyFor(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdEventListener(this));
        loading = true;
        loadAd();
        // Returns true as soon as the load starts, before the ad has loaded.
        return true;
    }

    @Override
    protected final void loadAd() {
        interstitialAd.loadAd();
    }
}
