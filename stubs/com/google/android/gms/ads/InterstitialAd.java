/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app
 * calls. It fills every request at once with a blank ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad: loaded once its request is filled, no longer loaded once shown.
 */
public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Whether an ad has loaded and not been shown yet.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad.
     */
    public void show() {
        // Displays nothing here; the SDK opens a full-screen ad.
        loaded = false;
    }
}
