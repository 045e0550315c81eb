package com.mivorio.dev353704.app352889;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the Custompage172420 page to another app.
 */
final class Custompage172420DownloadListener implements DownloadListener {
    final Custompage172420 page;

    Custompage172420DownloadListener(Custompage172420 page) {
        super();
        this.page = page;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL reaches the other app; the user agent, content disposition, MIME type and
        // length are dropped here.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
