/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app
 * calls.
 */
package com.google.android.gms.ads;

/**
 * Hears how an ad request ends. Both callbacks do nothing until overridden.
 */
public abstract class AdListener {
    /**
     * An ad has loaded.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
