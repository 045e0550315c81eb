package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172428 page's refresh spinner while a page loads.
 */
final class Custompage172428WebViewClient extends WebViewClient {
    final Custompage172428 page;

    private Custompage172428WebViewClient(Custompage172428 page) {
        super();
        this.page = page;
    }

    /**
     * The byte argument is ignored; it only routes to the private constructor.
     */
    Custompage172428WebViewClient(Custompage172428 page, byte b) {
        this(page);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // One flag, not a counter: with overlapping loads, the first onPageFinished clears it.
        page.showProgress = true;
        page.showProgressIndicator();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        page.showProgress = false;
        page.hideProgressIndicator();
    }
}
