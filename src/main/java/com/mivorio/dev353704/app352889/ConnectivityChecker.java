package com.mivorio.dev353704.app352889;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
final class ConnectivityChecker {
    /**
     * True when there is an active network and it is connected.
     */
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active at all.
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network may still be connecting, so isConnected is checked too.
        return info != null && info.isConnected();
    }
}
