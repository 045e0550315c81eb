package com.mivorio.dev353704.app352889;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the Custompage172383 page's refresh spinner while a page loads.
 */
final class Custompage172383WebViewClient extends WebViewClient {
    final Custompage172383 page;

    private Custompage172383WebViewClient(Custompage172383 page) {
        super();
        this.page = page;
    }

    /**
     * The byte argument is ignored; it only routes to the private constructor.
     */
    Custompage172383WebViewClient(Custompage172383 page, byte b) {
        this(page);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // One flag, not a counter: with overlapping loads, the first onPageFinished clears it.
        page.showProgressOnMenu = true;
        page.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        page.showProgressOnMenu = false;
        page.hideProgress();
    }
}
