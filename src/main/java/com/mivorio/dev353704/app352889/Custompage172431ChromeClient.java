package com.mivorio.dev353704.app352889;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Same behaviour as Custompage172430ChromeClient, but bound to the Custompage172431 page and its
 * geolocation flag.
 */
final class Custompage172431ChromeClient extends WebChromeClient {
    final Custompage172431 page;

    private Custompage172431ChromeClient(Custompage172431 node) {
        super();
        this.page = node;
    }

    Custompage172431ChromeClient(Custompage172431 node, byte b) {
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
