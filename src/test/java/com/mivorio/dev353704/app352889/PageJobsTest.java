package com.mivorio.dev353704.app352889;

import static com.mivorio.dev353704.app352889.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test for each thing the pages do, through the pages as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {

    @Before
    public void forgetTheLastInterstitial() {
        // The controller is static and shared, so an ad left from an earlier test would break the
        // null checks below.
        StartupHelper.interstitial.interstitialAd = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherPageOpensWithItsContentUnderTheStyledBar() {
        Application app = RuntimeEnvironment.getApplication();
        // Started from the launch intent, so this also proves which page is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Custompage172366 page = Robolectric.buildActivity(Custompage172366.class, launch).setup().get();

        assertEquals(defaultUrl("Custompage172366"), loadedUrl(page));
        ActionBar bar = page.getSupportActionBar();
        assertEquals("Mivorio Pages", bar.getTitle().toString());
        // The launcher page shows no up button.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("Refresh", menuItem(page, R.id.refresh).getTitle().toString());
        assertEquals("About", menuItem(page, R.id.about).getTitle().toString());

        View decor = page.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        int classic = ((ColorDrawable) page.getResources().getDrawable(R.drawable.actionbar_classic)).getColor();
        // Two pixels down at mid-width lies inside the action bar, which must be drawn in the
        // classic colour.
        assertEquals(classic, screen.getPixel(decor.getWidth() / 2, 2));
    }

    @Test
    public void everyPageOpensWithItsOwnContent() throws Exception {
        for (String name : ALL) {
            Activity page = start(name);
            assertEquals(defaultUrl(name), loadedUrl(page));
            ShadowWebView web = shadowOf(webView(page));
            assertNotNull(name, web.getWebChromeClient());
            assertNotNull(name, web.getWebViewClient());
            assertNotNull(name, web.getDownloadListener());
        }
        Facebook38333 facebook = Robolectric.buildActivity(Facebook38333.class).setup().get();
        assertEquals("https://m.facebook.com/", loadedUrl(facebook));
        assertTrue(shadowOf(webView(facebook)).getWebChromeClient() instanceof FacebookChromeClient);
        assertTrue(webView(facebook).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void navigationExtraLoadsThatAssetPageUnlessItClimbsOut() throws Exception {
        assertEquals("file:///android_asset/Custompage172370/second.html",
                loadedUrl(controller("Custompage172370", "/second.html").get()));
        // Each page resolves the extra under its own asset folder, not another page's.
        assertEquals("file:///android_asset/Custompage172366/second.html",
                loadedUrl(controller("Custompage172366", "/second.html").get()));
        // A path that climbs out of the page's asset folder falls back to the page's index.
        assertEquals(defaultUrl("Custompage172366"), loadedUrl(controller("Custompage172366", "/../../data/x").get()));
    }

    @Test
    public void recreatedPageRestoresItsHistoryUnlessGivenAPage() throws Exception {
        for (String name : VARIANTS) {
            ActivityController<? extends Activity> controller = controller(name, null);
            shadowOf(webView(controller.get())).pushEntryToHistory(defaultUrl(name));
            shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/" + name + "/second.html");
            // Recreated without the extra, the page restores its history: the same current entry,
            // and back still works.
            controller.recreate();
            assertEquals(name, "file:///android_asset/" + name + "/second.html", webView(controller.get()).getUrl());
            assertTrue(name, webView(controller.get()).canGoBack());

            controller = controller(name, "/third.html");
            shadowOf(webView(controller.get())).pushEntryToHistory(defaultUrl(name));
            shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/" + name + "/second.html");
            controller.recreate();
            // With the extra, the given page wins over the saved state and history starts empty.
            assertEquals(name, "file:///android_asset/" + name + "/third.html", webView(controller.get()).getUrl());
            assertFalse(name, webView(controller.get()).canGoBack());
        }
    }

    @Test
    public void refreshReloadsTheWebView() throws Exception {
        Activity page = start("Custompage172420");
        assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
        // Exactly one reload per click.
        assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
    }

    @Test
    public void refreshShowsASpinnerWhileAPageLoads() throws Exception {
        for (String name : ALL) {
            Activity page = start(name);
            WebView webView = webView(page);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            client.onPageStarted(webView, defaultUrl(name), null);
            // While loading, the refresh item is replaced by a spinner. When loading finishes, the
            // action view is cleared.
            assertTrue(name, menuItem(page, R.id.refresh).getActionView() instanceof ProgressBar);
            client.onPageFinished(webView, defaultUrl(name));
            assertNull(name, menuItem(page, R.id.refresh).getActionView());
        }
    }

    @Test
    public void aboutShowsTheAboutDialogWhoseLogoOpensTheDeveloperPage() throws Exception {
        Activity page = start("Custompage172374");
        assertTrue(shadowOf(page).clickMenuItem(R.id.about));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio Pages", shadowOf(dialog).getTitle().toString());
        View content = shadowOf(dialog).getView();
        assertEquals("Version 1.0", text(content, R.id.app_version));
        assertEquals("Developed by Example Apps", text(content, R.id.app_developer));
        assertEquals(View.VISIBLE, content.findViewById(R.id.app_developer).getVisibility());
        assertEquals("Build 4.0.10/310", text(content, R.id.build_version));
        assertEquals("Copyright \u00A9 2014", text(content, R.id.copyright));
        assertEquals("Made with Mivorio.", text(content, R.id.about_mivorio));

        // The logo is the link to the developer page.
        content.findViewById(R.id.mivorio_logo).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.developer.example/profile", opened.getDataString());
    }

    @Test
    public void backGoesBackInHistoryThenClosesThePage() throws Exception {
        Activity page = start("Custompage172382");
        ShadowWebView web = shadowOf(webView(page));
        web.pushEntryToHistory(defaultUrl("Custompage172382"));
        web.pushEntryToHistory("file:///android_asset/Custompage172382/second.html");

        pressBack(page);
        // The first back goes back in history and the page stays open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());

        pressBack(page);
        // With no history left, back finishes the page instead of calling goBack again.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadOpensItsUrlInAnotherApp() throws Exception {
        for (String name : ALL) {
            Activity page = start(name);
            shadowOf(webView(page)).getDownloadListener()
                    .onDownloadStart("https://files.example/a.pdf", "agent", "attachment", "application/pdf", 10);
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, opened.getAction());
            assertEquals(name, "https://files.example/a.pdf", opened.getDataString());
        }
    }

    @Test
    public void chromeClientsAnswerGeolocationOnlyWhenEnabledAndDoubleTheQuota() throws Exception {
        for (String name : ALL) {
            checkChromeClient(start(name));
        }
        checkChromeClient(Robolectric.buildActivity(Facebook38333.class).setup().get());
    }

    private static void checkChromeClient(Activity page) throws Exception {
        String name = page.getClass().getSimpleName();
        WebChromeClient chrome = shadowOf(webView(page)).getWebChromeClient();
        String[] answer = new String[1];
        // Before geolocationEnabled is set, the callback must not be called at all.
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> answer[0] = origin + " " + allow + " " + retain);
        assertNull(name, answer[0]);
        // Set by reflection, so every page class, Facebook38333 included, must declare a field of
        // exactly this name.
        setField(page, "geolocationEnabled", true);
        chrome.onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> answer[0] = origin + " " + allow + " " + retain);
        // Granted for this origin and not retained.
        assertEquals(name, "https://maps.example true false", answer[0]);

        long[] quota = new long[1];
        chrome.onExceededDatabaseQuota("https://maps.example", "db", 100, 5000, 10000, newQuota -> quota[0] = newQuota);
        // Twice the estimate of 5000. The current quota of 100 and the total of 10000 play no
        // part.
        assertEquals(name, 10000, quota[0]);
    }

    @Test
    public void pauseAndResumeReachTheWebView() throws Exception {
        ActivityController<? extends Activity> controller = controller("Custompage172428", null);
        ShadowWebView web = shadowOf(webView(controller.get()));
        // setup() resumes the activity, so the WebView has seen onResume but not yet onPause.
        assertTrue(web.wasOnResumeCalled());
        assertFalse(web.wasOnPauseCalled());
        controller.pause();
        assertTrue(web.wasOnPauseCalled());
    }

    @Test
    public void adAreaAddsNothingWhenNoNetworkIsAvailableAndRestartsTheFallbackChain() throws Exception {
        // A stale index of 5 must be reset by the page, which then advances it once to 1.
        ReflectionHelpers.setStaticField(AdFallbackManager.class, "currentFallbackIndex", 5);
        Activity page = start("Custompage172376");
        LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
        // No network is available, so the web view stays the only child.
        assertEquals(1, content.getChildCount());
        assertSame(webView(page), content.getChildAt(0));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getStaticField(AdFallbackManager.class, "currentFallbackIndex"));
    }

    @Test
    public void interstitialShowsWhenTheCountdownRunsOutThenNotForTenMinutes() throws Exception {
        SharedPreferences prefs = start("Custompage172366").getSharedPreferences("com.mivorio.dev353704.app352889.interstitial", 0);
        int left = prefs.getInt("interstitialAdEventCount", -1);
        // The first start counts one event, so 1 to 3 remain of a countdown of 2 to 4.
        assertTrue("countdown of 2 to 4, one start counted: " + left, left >= 1 && left <= 3);
        for (int i = 0; i < left; i++) {
            start("Custompage172367");
            // Starts that leave the countdown above zero create no ad.
            assertNull(StartupHelper.interstitial.interstitialAd);
        }
        // This start takes the countdown to zero and creates the ad.
        start("Custompage172368");
        InterstitialAd shown = StartupHelper.interstitial.interstitialAd;
        assertNotNull(shown);
        assertFalse("loaded, then shown", shown.isLoaded());
        assertTrue(StartupHelper.interstitial.isAdReady());

        StartupHelper.interstitial.interstitialAd = null;
        // A zero countdown alone is not enough while the ten-minute lockout runs.
        prefs.edit().putInt("interstitialAdEventCount", 0).commit();
        start("Custompage172369");
        assertNull(StartupHelper.interstitial.interstitialAd);

        long lockout = prefs.getLong("interstitialAdExpiration", -1) - System.currentTimeMillis();
        // The lockout is 600000 ms. The lower bound of 590000 allows for time spent in the test.
        assertTrue("ten minutes: " + lockout, lockout > 590000 && lockout <= 600000);
        // Moving the expiry 1 ms into the past lets the next start show an ad.
        prefs.edit().putLong("interstitialAdExpiration", System.currentTimeMillis() - 1).commit();
        start("Custompage172369");
        assertNotNull(StartupHelper.interstitial.interstitialAd);
    }

    private static String text(View content, int id) {
        return ((TextView) content.findViewById(id)).getText().toString();
    }

    private static void pressBack(Activity page) {
        // A full key press, down then up.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
