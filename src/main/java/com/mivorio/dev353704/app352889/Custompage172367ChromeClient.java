package com.mivorio.dev353704.app352889;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Same behaviour as Custompage172430ChromeClient, bound to the Custompage172367 page and its geolocation flag.
 */
final class Custompage172367ChromeClient extends WebChromeClient {
    final Custompage172367 page;

    private Custompage172367ChromeClient(Custompage172367 page) {
        super();
        this.page = page;
    }

    /**
     * The byte argument is unused; this only forwards to the private constructor.
     */
    Custompage172367ChromeClient(Custompage172367 page, byte b) {
        this(page);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size and ignores the requested quota; an estimate of 5 MB
        // yields a 10 MB quota.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // When geolocation is off, the request gets no answer.
        if (this.page.geolocationEnabled) {
            // Grants access for this origin only, and the grant is not remembered.
            callback.invoke(origin, true, false);
        }
    }
}
