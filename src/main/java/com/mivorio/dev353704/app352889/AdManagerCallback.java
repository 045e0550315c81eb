package com.mivorio.dev353704.app352889;

import android.view.View;

/**
 * What an ad view asks of the manager that runs the fallback chain.
 */
interface AdManagerCallback {
    void resetFallbackIndex();

    /**
     * Moves on to the next fallback for the given layout view.
     */
    void showNextFallback(View layoutView);
}
