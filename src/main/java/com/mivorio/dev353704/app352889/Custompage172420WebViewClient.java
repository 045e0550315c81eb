package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172420 page's refresh spinner while a page loads.
 */
final class Custompage172420WebViewClient extends WebViewClient {
    final Custompage172420 page;

    Custompage172420WebViewClient(Custompage172420 page) {
        super();
        this.page = page;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // One flag, not a counter: if loads overlap, the first onPageFinished clears it while
        // another is still loading.
        page.showProgress = true;
        page.startProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        page.showProgress = false;
        page.stopProgress();
    }
}
