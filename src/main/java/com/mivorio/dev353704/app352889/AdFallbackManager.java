/*
 * Keeps one static slot per ad network and forwards each activity lifecycle event (create, resume,
 * pause) to every slot that is not null, in the same fixed order for all three events. Through
 * AdManagerCallback it also steps along a fallback chain. resetFallbackIndex moves the shared
 * index back to 0. Each showNextFallback call advances the index, tries to select a network, makes
 * this manager that network's callback, marks it visible and gives it its view found inside the
 * caller's layout. All of this state is static, so every instance and every caller share one index
 * and one set of networks.
 */
package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements AdManagerCallback {



    /**
     * A compile-time constant. It gates the network selection inside showNextFallback and the
     * lower bound used for maxFallbackIndex.
     */
    private static final boolean testMode = false;
    private static final boolean debugMode = false;
    private static int requestId = -1;
    private static int retryCount = -1;
    private static int impressionCount = -1;
    private static int clickCount = -1;
    private static int loadCount = -1;
    private static int errorCount = -1;
    private static int pendingAdId = -1;
    private static int shownAdId = -1;
    private static int clickAdId = -1;
    private static int loadAdId = -1;
    private static int nextAdId = -1;
    private static int prevAdId = -1;
    private static int popupAdId = -1;
    private static int exitAdId = -1;
    private static int splashAdId = -1;
    private static int offerAdId = -1;
    private static int bannerAdId = -1;
    private static int interstitialAdId = -1;
    private static int rewardAdId = -1;
    private static int nativeAdId = -1;
    private static int videoAdId = -1;
    private static int startIndex = -1;
    private static int currentFallbackIndex = 0;  // set as each fallback ad is selected

    private static int fallbackStage = 0;

    /**
     * Evaluates to 7 in both cases: max(0, 7) when testMode is false and max(1, 7) when it is
     * true. It is the last index showNextFallback scans.
     */
    private static final int maxFallbackIndex = Math.max(testMode ? 1 : 0, 7);

    private static int maxRetries = -1;
    private static boolean adsEnabled = false;

    /**
     * Network slots start as null. Every lifecycle method checks each slot for null before calling
     * it, so a network that was never created is skipped.
     */
    private static AdMobNetwork adMobNetwork;
    private static NoOpSplashAd splashNetwork;
    private static NoOpRewardedAd rewardedNetwork;
    private static EmptyAdView emptyNetwork;
    private static NoOpNativeAd nativeNetwork;
    private static NoOpBannerAd leadBoltNetwork;
    private static StartAppNetwork startAppNetwork;
    private static BlankAdView blankNetwork;
    private static VungleNetwork vungleNetwork;
    private static PlaceholderAdView placeholderNetwork;
    private static FacebookNetwork facebookNetwork;

    private static MillennialNetwork millennialNetwork;

    /**
     * Passes the activity to each created network in turn; a network that keeps BaseAdView's
     * default for this hook does nothing.
     */
    static void onActivityCreate(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityCreate(activity);
        }
        if (splashNetwork != null) {
            splashNetwork.onActivityCreate(activity);
        }
        if (rewardedNetwork != null) {
            rewardedNetwork.onActivityCreate(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onActivityCreate(activity);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onActivityCreate(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityCreate(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onActivityCreate(activity);
        }
        if (blankNetwork != null) {
            blankNetwork.onActivityCreate(activity);
        }
        if (vungleNetwork != null) {
            vungleNetwork.onActivityCreate(activity);
        }
        if (placeholderNetwork != null) {
            placeholderNetwork.onActivityCreate(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityCreate(activity);
        }

        if (millennialNetwork != null) {
            millennialNetwork.onActivityCreate(activity);
        }

    }

    static void peekNetworks() {
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (splashNetwork != null) {
            NoOpSplashAd network = splashNetwork;
        }
        if (rewardedNetwork != null) {
            NoOpRewardedAd network = rewardedNetwork;
        }
        if (emptyNetwork != null) {
            EmptyAdView network = emptyNetwork;
        }
        if (nativeNetwork != null) {
            NoOpNativeAd network = nativeNetwork;
        }
        if (leadBoltNetwork != null) {
            NoOpBannerAd network = leadBoltNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (blankNetwork != null) {
            BlankAdView network = blankNetwork;
        }
        if (vungleNetwork != null) {
            VungleNetwork network = vungleNetwork;
        }
        if (placeholderNetwork != null) {
            PlaceholderAdView network = placeholderNetwork;
        }
        if (facebookNetwork != null) {
            FacebookNetwork network = facebookNetwork;
        }

        if (millennialNetwork != null) {
            MillennialNetwork network = millennialNetwork;
        }

    }

    /**
     * Uses the same fan-out and the same order as onActivityCreate, so networks see resume events
     * in the sequence they saw create.
     */
    static void onActivityResume(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityResume(activity);
        }
        if (splashNetwork != null) {
            splashNetwork.onActivityResume(activity);
        }
        if (rewardedNetwork != null) {
            rewardedNetwork.onActivityResume(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onActivityResume(activity);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onActivityResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityResume(activity);
        }

        if (startAppNetwork != null) {
            startAppNetwork.onActivityResume(activity);
        }
        if (blankNetwork != null) {
            blankNetwork.onActivityResume(activity);
        }
        if (vungleNetwork != null) {
            vungleNetwork.onActivityResume(activity);
        }
        if (placeholderNetwork != null) {
            placeholderNetwork.onActivityResume(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityResume(activity);
        }

        if (millennialNetwork != null) {
            millennialNetwork.onActivityResume(activity);
        }

    }

    static void reset() {
    }

    /**
     * Mirrors onActivityResume for pause events, again in the same network order.
     */
    static void onActivityPause(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityPause(activity);
        }
        if (splashNetwork != null) {
            splashNetwork.onActivityPause(activity);
        }
        if (rewardedNetwork != null) {
            rewardedNetwork.onActivityPause(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onActivityPause(activity);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onActivityPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPause(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onActivityPause(activity);
        }
        if (blankNetwork != null) {
            blankNetwork.onActivityPause(activity);
        }
        if (vungleNetwork != null) {
            vungleNetwork.onActivityPause(activity);
        }
        if (placeholderNetwork != null) {
            placeholderNetwork.onActivityPause(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onActivityPause(activity);
        }

        if (millennialNetwork != null) {
            millennialNetwork.onActivityPause(activity);
        }

    }

    // Restarts the fallback chain from the beginning
    @Override
    public final void resetFallbackIndex() {
        // After this, the next showNextFallback call scans starting at index 1.
        currentFallbackIndex = 0;
    }



    // Advances the fallback index, picks the next fallback network and hands it its view from the layout
    @Override
    public final void showNextFallback(View layoutView) {
        // Stays null unless the loop selects a network; both blocks after the loop do nothing in
        // that case.
        BaseAdView adView = null;

        // The method returns before the index is advanced, so a call without a layout does not use
        // up a fallback step.
        if (layoutView == null)
            return;



        // The pre-increment advances the shared index on every call that has a layout, even when
        // nothing is selected. From 0 the loop scans 1 through 7; from 7 the index becomes 8 and
        // the loop body does not run.
        for (int index = ++currentFallbackIndex; index <= maxFallbackIndex; index++) {
            if (testMode && index == -1) {
                if (leadBoltNetwork == null) {
                    // Created the first time it is selected and reused on later selections, since
                    // the slot is then no longer null.
                    leadBoltNetwork = new NoOpBannerAd();
                }
                adView = leadBoltNetwork;
                // The first matching index wins, and the scan stops there.
                break;

            }
        }

        if (adView != null) {
            // Makes this manager the view's callback and flags the view as visible before its view
            // is looked up.
            adView.manager = this;
            adView.visible = true;

        }

        if (adView != null) {
            // Find the ad's view in the existing layout and pass it on
            View adLayout = ViewLookup.findView(layoutView, adView.getLayoutId());
            // The lookup can find nothing when the caller's layout lacks the network's layout id.
            // The view is then left marked visible but receives no onViewCreated call.
            if (adLayout != null) {
                // The existing view is reused instead of being inflated through createView, so
                // isAvailable is not checked on this path.
                adView.onViewCreated(adLayout);
            }
        }

    }

}
