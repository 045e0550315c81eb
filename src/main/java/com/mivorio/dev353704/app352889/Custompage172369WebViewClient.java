package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172369 page's refresh spinner while a page loads.
 */
final class Custompage172369WebViewClient extends WebViewClient {
    final Custompage172369 page;

    private Custompage172369WebViewClient(Custompage172369 page) {
        super();
        this.page = page;
    }

    Custompage172369WebViewClient(Custompage172369 page, byte b) {
        // The byte argument is unused; this only forwards to the private constructor.
        this(page);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the spinner, so it is already true while the spinner shows.
        page.progressVisible = true;
        page.showLoadingIndicator();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        page.progressVisible = false;
        page.hideLoadingIndicator();
    }
}
