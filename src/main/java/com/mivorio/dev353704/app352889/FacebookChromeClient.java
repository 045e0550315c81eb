/*
 * Chrome client for a WebView tied to a Facebook38333 object: it enlarges the web database quota
 * and answers geolocation prompts according to that object's flag.
 */
package com.mivorio.dev353704.app352889;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class FacebookChromeClient extends WebChromeClient {
    final Facebook38333 facebook;

    private FacebookChromeClient(Facebook38333 facebook) {
        super();
        this.facebook = facebook;
    }

    /**
     * The byte argument is unused; this only calls the private constructor.
     */
    FacebookChromeClient(Facebook38333 facebook, byte b) {
        this(facebook);
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Doubles the estimate, e.g. 5000 bytes estimated becomes a 10000 quota.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.facebook.geolocationEnabled) {
            callback.invoke(origin, true, false);
        }
    }
}
