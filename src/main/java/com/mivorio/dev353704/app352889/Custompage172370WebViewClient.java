package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172370 page's refresh spinner while a page loads.
 */
final class Custompage172370WebViewClient extends WebViewClient {
    final Custompage172370 page;

    Custompage172370WebViewClient(Custompage172370 page) {
        super();
        this.page = page;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before startProgress, so it is already true once progress runs.
        page.showProgress = true;
        page.startProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Cleared before stopProgress, in the same order as the start.
        page.showProgress = false;
        page.stopProgress();
    }
}
