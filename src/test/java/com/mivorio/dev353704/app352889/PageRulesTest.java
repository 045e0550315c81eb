package com.mivorio.dev353704.app352889;

import static com.mivorio.dev353704.app352889.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the pages' jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest {

    @Test
    public void navigationPathIsCheckedAfterDecodingAndNormalizing() throws Exception {
        String base = "file:///android_asset/Custompage172367";
        // A .. that stays inside the folder is kept and the path loads as given.
        assertEquals(base + "/sub/../second.html", loadedUrl(controller("Custompage172367", "/sub/../second.html").get()));
        // Backslashes count as separators, so this path climbs out and falls back.
        assertEquals(defaultUrl("Custompage172367"), loadedUrl(controller("Custompage172367", "/..\\..\\data\\x").get()));
        // Percent-encoded dots are decoded before the check, so this path also climbs out and
        // falls back.
        assertEquals(defaultUrl("Custompage172367"), loadedUrl(controller("Custompage172367", "/%2e%2e/%2e%2e/data/x").get()));
    }

    @Test
    public void menuItemNobodyHandlesIsLeftUnhandledOnEveryVariant() throws Exception {
        for (String name : VARIANTS) {
            SherlockActivity page = (SherlockActivity) start(name);
            // An item that no page defines.
            MenuItem other = new MenuBuilder(page).add(0, 0x7f0fffff, 0, "Other");
            assertFalse(name, page.onOptionsItemSelected(other));
        }
    }

    @Test
    public void spinnerComesBackWhenTheMenuIsRebuiltWhileLoading() throws Exception {
        for (String name : VARIANTS) {
            Activity page = start(name);
            WebView webView = webView(page);
            shadowOf(webView).getWebViewClient().onPageStarted(webView, defaultUrl(name), null);
            // Rebuilding the menu mid-load must bring the spinner back from the page's own flag.
            page.invalidateOptionsMenu();
            // Idle so the rebuilt menu exists before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name, menuItem(page, R.id.refresh).getActionView() instanceof ProgressBar);

            shadowOf(webView).getWebViewClient().onPageFinished(webView, defaultUrl(name));
            page.invalidateOptionsMenu();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(name, menuItem(page, R.id.refresh).getActionView());
        }
    }
}
