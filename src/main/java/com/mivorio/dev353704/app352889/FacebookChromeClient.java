package com.mivorio.dev353704.app352889;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * Same behaviour as the custom page clients, but reads the geolocation flag from Facebook38333.
 */
final class FacebookChromeClient extends WebChromeClient {
    final Facebook38333 facebook;

    private FacebookChromeClient(Facebook38333 node) {
        super();
        this.facebook = node;
    }

    FacebookChromeClient(Facebook38333 node, byte b) {
        this(node);
    }

    @Override
    public final void onExceededDatabaseQuota(String str, String str2, long j, long j2, long j3, WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(j2 * 2);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // When geolocation is off, the callback is never invoked and the request gets no answer.
        if (this.facebook.geolocationEnabled) {
            // Grants access for this origin only, and the grant is not remembered across prompts.
            callback.invoke(str, true, false);
        }
    }
}
