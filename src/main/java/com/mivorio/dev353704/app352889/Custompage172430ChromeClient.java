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

    private Custompage172430ChromeClient(Custompage172430 node) {
        super();
        this.page = node;
    }

    Custompage172430ChromeClient(Custompage172430 node, byte b) {
        this(node);
    }

    @Override
    public final void onExceededDatabaseQuota(String str, String str2, long j, long j2, long j3, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(j2 * 2);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // When geolocation is off, the callback is never invoked and the request gets no answer.
        if (this.page.geolocationEnabled) {
            // Grants access for this origin only, and the grant is not remembered across prompts.
            callback.invoke(str, true, false);
        }
    }
}
