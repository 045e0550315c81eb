package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172421 page's refresh spinner while a page loads.
 */
final class Custompage172421WebViewClient extends WebViewClient {
    final Custompage172421 page;

    Custompage172421WebViewClient(Custompage172421 page) {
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
