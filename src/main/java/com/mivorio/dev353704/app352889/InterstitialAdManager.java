/*
 * Gates interstitial display with two values kept in a private preferences file: a countdown of
 * events and an expiry time. Subclasses report readiness; showAd allows a show only outside the
 * ten-minute cooldown and after the countdown reaches zero, then resets both.
 */
package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialAdManager {
    boolean enabled = true;

    private static void saveEventCount(Activity activity, int val) {
        SharedPreferences.Editor edit = activity.getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", Context.MODE_PRIVATE).edit();
        edit.putInt("interstitialAdEventCount", val);
        edit.commit();
    }

    /**
     * Draws a new countdown of 2, 3 or 4, since nextInt(3) gives 0 to 2, and saves it.
     */
    private static int initEventCount(Activity activity) {
        Random r = new Random();
        int count = r.nextInt(3) + 2;
        saveEventCount(activity, count);
        return count;
    }

    protected abstract boolean isAdReady();

    protected abstract boolean isAdReadyFor(Activity activity);

    protected abstract void loadAd();

    public final boolean showAd(Activity activity) {
        if (activity == null || !isAdReady()) {
            return false;
        }
        // An unset expiry reads as -1, so the first call is never blocked here.
        long expiration = activity.getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", Context.MODE_PRIVATE).getLong("interstitialAdExpiration", -1);
        if (System.currentTimeMillis() <= expiration) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", Context.MODE_PRIVATE);
        int count = 0;
        if (prefs != null) {
            count = prefs.getInt("interstitialAdEventCount", -1);
            if (count == -1) {
                count = initEventCount(activity);
            }
        }
        // A positive count is decremented and the call is refused, e.g. 3 is saved as 2.
        if (count > 0) {
            saveEventCount(activity, count - 1);
            return false;
        }
        // The result is not used: once the countdown runs out the ad counts as shown.
        isAdReadyFor(activity);
        SharedPreferences.Editor edit = activity.getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", Context.MODE_PRIVATE).edit();
        // Blocks further shows for 600000 ms, ten minutes from now.
        edit.putLong("interstitialAdExpiration", System.currentTimeMillis() + 600000);
        edit.commit();
        // Arms the next countdown.
        initEventCount(activity);
        return true;
    }
}
