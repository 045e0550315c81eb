package com.mivorio.dev353704.app352889;

/**
 * This app ships with no analytics service, so analytics is never enabled.
 */
final class AnalyticsInitializer {
    static boolean isEnabled() {
        // Constant false, so any branch guarded by this stays off.
        return false;
    }
}
