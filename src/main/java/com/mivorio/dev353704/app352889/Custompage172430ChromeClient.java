package com.mivorio.dev353704.app352889;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Lets the page's WebView store more data offline and decides whether its sites get the device
 * location.
 */
final class Custompage172430ChromeClient extends WebChromeClient {
    final Custompage172430 page;

    private Custompage172430ChromeClient(Custompage172430 page) {
        super();
        this.page = page;
    }

    /**
     * The byte argument is ignored; it only routes to the private constructor.
     */
    Custompage172430ChromeClient(Custompage172430 page, byte b) {
        this(page);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Asks for twice the estimated size, whatever the current and total quota are; an estimate
        // of 5 MB requests 10 MB.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // When geolocation is off, the callback is never invoked and the request gets no answer.
        if (this.page.geolocationEnabled) {
            // Grants access for this origin only, and the grant is not remembered across prompts.
            callback.invoke(origin, true, false);
        }
    }
}
