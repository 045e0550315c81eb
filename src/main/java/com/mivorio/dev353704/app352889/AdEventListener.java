package com.mivorio.dev353704.app352889;

import com.google.android.gms.ads.AdListener;

/* package-private */
final class AdEventListener extends AdListener {
    final InterstitialAdController owner;

    AdEventListener(InterstitialAdController controller) {
        owner = controller;
    }

    /**
     * On the a() callback it notifies the controller first, then calls b() only when the
     * interstitial exists and a() reports true.
     */
    @Override
    public final void a() {
        InterstitialAdController.onAdFinished(owner);
        if (owner.interstitialAd != null && owner.interstitialAd.a()) {
            owner.interstitialAd.b();
        }
    }

    /**
     * A failed load ends the ad cycle the same way as a()'s path, minus the b() call; the error
     * code is ignored.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        InterstitialAdController.onAdFinished(owner);
    }
}
