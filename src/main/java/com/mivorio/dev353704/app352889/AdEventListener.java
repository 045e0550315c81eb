package com.mivorio.dev353704.app352889;

import com.google.android.gms.ads.AdListener;

/* package-private */
final class AdEventListener extends AdListener {
    final InterstitialAdController owner;

    AdEventListener(InterstitialAdController controller) {
        owner = controller;
    }

    /**
     * Once an ad has loaded it notifies the controller first, then shows the interstitial only
     * when it exists and reports itself loaded.
     */
    @Override
    public final void onAdLoaded() {
        InterstitialAdController.onAdFinished(owner);
        if (owner.interstitialAd != null && owner.interstitialAd.isLoaded()) {
            owner.interstitialAd.show();
        }
    }

    /**
     * A failed load ends the ad cycle the same way as a load does, minus the showing; the error
     * code is ignored.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        InterstitialAdController.onAdFinished(owner);
    }
}
