package com.mivorio.dev353704.app352889;

import android.os.Bundle;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The app's Facebook page in a WebView.
 */
public class Facebook38333 extends SherlockActivity {
    /**
     * Starts false, so geolocation prompts get no answer until it is set. PageJobsTest sets it by
     * reflection under this exact name.
     */
    boolean geolocationEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook38333);

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new FacebookChromeClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getString(R.string.Facebook38333_url));
    }
}
